/*
 * Supplies RecyclerView rows for an array of offers that is taken by reference from
 * OffersSubject.offers each time updateOffers() runs; until then the list is empty. Each row is
 * inflated from one layout and handed the click listener, the image loader and a pink color
 * resolved from the parent's context.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.youmesushistyling.cache.Offer;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

/**
 * RecyclerView.Adapter to manage list of offers
 */
public class YMSOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OffersSubject offersData;
    private final OfferClickListener clickListener;
    private final Picasso picasso;
    /**
     * Null until updateOffers(); getItemCount() and getItemId() treat null as no data.
     */
    private Offer[] offers;

    public YMSOffersAdapter(OffersSubject offersData, OfferClickListener clickListener, Picasso imageLoader) {
        this.offersData = offersData;
        this.clickListener = clickListener;
        picasso = imageLoader;
        // Ids come from getItemId(), which uses the row position itself, so position 2 always has
        // id 2.
        setHasStableIds(true);
    }

    public void updateOffers() {
        offers = offersData.offers;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOfferViewHolder(parent, viewType);
    }

    public YMSOfferItemViewHolder createOfferViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yms_list_item_27, parent, false);
        // The holder receives the array reference that is current when the holder is created.
        return new YMSOfferItemViewHolder(v, clickListener, offers, picasso,
                android.support.v4.content.ContextCompat.getColor(parent.getContext(), R.color.yms_pink));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Not null-checked: it runs only for positions below getItemCount(), which is 0 while
        // offers is null.
        final Offer offer = offers[position];
        if (holder instanceof YMSOfferItemViewHolder) {
            ((YMSOfferItemViewHolder)holder).bindOffer(offer);
        }
    }

    @Override
    public int getItemCount() {
        return offers != null ? offers.length : 0;
    }

    @Override
    public long getItemId(int position) {
        return offers != null ? position : -1;
    }
}
