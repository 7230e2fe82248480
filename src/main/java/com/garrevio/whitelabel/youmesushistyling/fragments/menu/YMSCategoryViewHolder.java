/*
 * Shows one menu category as a clickable row. bind stores the category, loads its picture through
 * Picasso, or a placeholder when imageUrl is null, and sets its name. A click on the row passes
 * the most recently bound category to MenuListener.dispatch.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public class YMSCategoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_menu_item_name)
    TextView nameView;
    @BindView(R.id.iv_menu_item_pic)
    RoundedImageView imageView;

    private final Picasso picasso;
    private final AppConfig menuData;
    private CategoryModel category;

    public YMSCategoryViewHolder(View itemView, final MenuListener listener, Picasso picasso, AppConfig menuData) {
        super(itemView);
        this.picasso = picasso;
        this.menuData = menuData;
        ButterKnife.bind(this, itemView);
        // The listener is set once per holder but reads the category field at click time, so a
        // recycled holder dispatches whatever it last bound.
        itemView.setOnClickListener((view) -> this.onCategoryClick(listener, view));
    }

    private void onCategoryClick(MenuListener listener, View view) {
        listener.dispatch(category);
    }

    public void bind(CategoryModel category){
        this.category = category;

        if (category.imageUrl != null) {
            picasso.load(category.imageUrl).into(imageView);
        } else {
            // An integer resource supplies the key passed to menuData.imageUrls.get for the
            // placeholder picture.
            int placeholderId = imageView.getResources().getInteger(R.integer.menuItemPlaceholderId);
            picasso.load(menuData.imageUrls.get(placeholderId)).into(imageView);
        }

        nameView.setText(category.name);
    }

}
