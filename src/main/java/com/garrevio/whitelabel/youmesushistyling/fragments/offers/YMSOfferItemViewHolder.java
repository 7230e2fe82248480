/*
 * RecyclerView row that shows an offer's name and image, drawing special offers in a highlight
 * color. The constructor binds the views, remembers the title's original colors and installs one
 * click listener for the row's lifetime. bindOffer then updates the row each time it is reused.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.youmesushistyling.cache.Offer;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

/**
 * Row for one offer. A click delivers the offer last bound to the row.
 */
public class YMSOfferItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title_item)
    TextView tv_title_item;

    @BindView(R.id.iv_image_item)
    ImageView iv_image_item;

    Picasso imageLoader;

    private int highlightColor;

    private ColorStateList defaultTextColors;

    private Offer boundOffer;

    YMSOfferItemViewHolder(View itemView, final OfferClickListener clickListener, final Offer[] items,
            Picasso imageLoader, int highlightColor) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.highlightColor = highlightColor;
        ButterKnife.bind(this, itemView);
        // Captured before any bind, so non-special offers can restore the layout's colors on a
        // reused row that was highlighted.
        this.defaultTextColors = tv_title_item.getTextColors();
        itemView.setOnClickListener(view -> onItemClicked(items, clickListener, view));
    }

    private void onItemClicked(Offer[] items, OfferClickListener clickListener, View view) {
        // Reads the offer at click time, so the listener follows each rebind.
        Offer offer = boundOffer;
        clickListener.onOfferClicked(offer);
    }

    public void bindOffer(Offer offer) {
        boundOffer = offer;
        tv_title_item.setText(offer.name);
        if (offer.special) {
            tv_title_item.setTextColor(highlightColor);
        } else {
            tv_title_item.setTextColor(defaultTextColors);
        }
        // A null or empty URL loads the bundled placeholder instead.
        if (offer.imageUrl == null || offer.imageUrl.isEmpty()) {
            imageLoader.load(R.drawable.ymsofferplaceholder).into(iv_image_item);
        } else {
            imageLoader.load(offer.imageUrl).into(iv_image_item);
        }
    }
}
