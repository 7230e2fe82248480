package com.garrevio.whitelabel.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

/**
 * View holder displaying a single category.
 */
final class CategoryViewHolder extends RecyclerView.ViewHolder
{
    private final ImageView imageView;
    private final TextView labelView;
    private final Picasso picasso;
    private final AppConfig placeholders;

    private CategoryModel category;

    CategoryViewHolder(View itemView, MenuItemListener listener,
                       Picasso picasso, AppConfig placeholders)
    {
        super(itemView);
        this.picasso = picasso;
        this.placeholders = placeholders;

        imageView = itemView.findViewById(R.id.ivIcon);
        labelView = itemView.findViewById(R.id.label);

        itemView.setOnClickListener(v -> onItemClicked(listener, v));
    }

    /**
     * Passes whichever category was bound last, which is null before the first bind.
     */
    private void onItemClicked(MenuItemListener listener, View v)
    {
        listener.onCategoryClick(category);
    }

    public void bind(CategoryModel category)
    {
        this.category = category;

        // Only a null URL falls back to a placeholder. The key comes from an integer resource and
        // is looked up in imageUrls, so the config needs an entry for that key.
        if (category.imageUrl != null) {
            picasso.load(category.imageUrl)
                    .into(imageView);
        } else {
            int placeholderId = imageView.getResources().getInteger(R.integer.menuItemPlaceholderId);
            picasso.load(placeholders.imageUrls.get(placeholderId))
                    .into(imageView);
        }
        labelView.setText(category.name);
    }
}
