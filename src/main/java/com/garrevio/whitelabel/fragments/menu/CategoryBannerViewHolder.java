/*
 * RecyclerView row holder for a tappable category banner. Tapping the row reports the currently
 * bound category to the MenuItemListener. bind loads the banner image, or a placeholder URL from
 * imageCache when there is no banner, and sets the title and an optional subtitle in the banner
 * text colour. It then sets the row height from the row's width, as the header holder does.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

final class CategoryBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root)
    FrameLayout root;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.textViewSubtitle)
    TextView textViewSubtitle;

    @BindView(R.id.llMenuBannerTextContainer)
    LinearLayout llMenuBannerTextContainer;

    CategoryModel item;

    final Picasso picasso;

    final AppConfig imageCache;

    CategoryBannerViewHolder(View itemView, MenuItemListener actions, Picasso picasso, AppConfig imageCache) {
        super(itemView);

        this.picasso = picasso;
        this.imageCache = imageCache;

        ButterKnife.bind(this, itemView);
        // The lambda reads the item field when tapped, not when it was created, so it always
        // reports the item from the latest bind.
        itemView.setOnClickListener(v -> handleClick(actions, v));
    }

    private void handleClick(MenuItemListener actions, View v) {
        actions.onCategoryClick(item);
    }

    void bind(CategoryModel item) {

        this.item = item;

        // With no banner URL, the image view still gets an image, so a recycled row never shows
        // the previous category's banner.
        if(item.bannerImageUrl != null) {
            picasso.load(item.bannerImageUrl).into(imageView);
        } else {
            // The integer resource is used as an index into imageCache.imageUrls, so it
            // must be within that list's range.
            int index= imageView.getResources().getInteger(R.integer.image_banner_placeholder);
            picasso.load(imageCache.imageUrls.get(index)).into(imageView);
        }

        // The title is always shown, unlike the subtitle, and uses the same banner text colour.
        textViewTitle.setTextColor(item.bannerTextColor);
        textViewTitle.setText(item.name);

        // An empty subtitle is treated the same as a missing one.
        if(item.subtitle != null && !item.subtitle.isEmpty()) {
            textViewSubtitle.setVisibility(View.VISIBLE);
            textViewSubtitle.setTextColor(item.bannerTextColor);
            textViewSubtitle.setText(item.subtitle);
        } else {
            textViewSubtitle.setVisibility(View.GONE);
        }

        // Resizes at once if the row already has a width; otherwise it keeps reposting until
        // layout gives it one.
        resizeRunnable.run();
    }

    final Runnable resizeRunnable = new Runnable() {
        @Override
        public void run() {
            int newW = itemView.getWidth();
            if (newW == 0) {
                itemView.post(this);
            } else {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // A width of 720 gives 2 + (int)226.55 = 228 pixels.
                lp.height = 2 + (int) (0.31466D * newW);
                itemView.setLayoutParams(lp);
                itemView.requestLayout();
            }
        }
    };
}
