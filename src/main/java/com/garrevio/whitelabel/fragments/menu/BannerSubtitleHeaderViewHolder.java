/*
 * RecyclerView row holder for a category list header. ButterKnife binds the views in the
 * constructor. Each bind loads the header image with Picasso and shows the subtitle only when an
 * image URL exists, the banner-subtitle flag is set and the subtitle is not empty. It then sets
 * the row height from the row's width.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public class BannerSubtitleHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root)
    FrameLayout root;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.textViewSubtitle)
    TextView textViewSubtitle;

    CategoryModel item;

    final Picasso picasso;

    final AppConfig imageCache;

    BannerSubtitleHeaderViewHolder(View itemView, Picasso picasso, AppConfig imageCache) {
        super(itemView);

        this.picasso = picasso;
        this.imageCache = imageCache;

        ButterKnife.bind(this, itemView);
    }

    /**
     * Stores the item and sets the subtitle's visibility on every call, so a recycled row does not
     * keep the previous item's subtitle.
     */
    void bind(CategoryModel item) {
        this.item = item;

        // With no header image URL, the subtitle stays hidden even when one is present.
        if(item.listHeaderImageUrl != null) {
            picasso.load(item.listHeaderImageUrl).into(imageView);

            if(item.showBannerSubtitleInListHeader && item.subtitle != null && !item.subtitle.isEmpty()) {
                textViewSubtitle.setVisibility(View.VISIBLE);
                textViewSubtitle.setTextColor(item.bannerTextColor);
                textViewSubtitle.setText(item.subtitle);
            } else {
                textViewSubtitle.setVisibility(View.GONE);
            }
        } else {
            textViewSubtitle.setVisibility(View.GONE);
        }

        // Called directly, so a row that already has a width is resized at once; otherwise the
        // runnable defers itself.
        resizeRunnable.run();
    }

    /**
     * While the row has not been laid out its width is 0, so the runnable posts itself back to the
     * view's queue until a width is known. Once it is, the runnable sets the height.
     */
    final Runnable resizeRunnable = new Runnable() {
        @Override
        public void run() {
            int newW = itemView.getWidth();
            if (newW == 0) {
                itemView.post(this);
            } else {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // For a width of 1080, the height is 2 + (int)(0.31466 * 1080) = 2 + 339 = 341
                // pixels.
                lp.height = 2 + (int) (0.31466D * newW);
                itemView.setLayoutParams(lp);
                itemView.requestLayout();
            }
        }
    };
}
