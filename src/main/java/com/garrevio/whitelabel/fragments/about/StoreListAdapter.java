/*
 * Adapts the business profile's store collection to a list of one-line rows, pairing each store
 * with the distance from its matching delivery option when one exists. The adapter creates holders
 * that carry the click listener and the profile. Binding records the store on the holder, so a
 * later tap reports that store to the listener.
 */
package com.garrevio.whitelabel.fragments.about;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.youmesushi.app.R;

final class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {

    private final OnStoreClickListener listener;
    private final BusinessProfile storeManager;
    private final StoreSelection storeStatusProvider;
    private final LayoutInflater inflater;

    StoreListAdapter(Context context, BusinessProfile storeManager, StoreSelection storeStatusProvider, OnStoreClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.storeManager = storeManager;
        this.storeStatusProvider = storeStatusProvider;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.about_store_viewholder, parent, false);
        return new StoreViewHolder(view, listener, storeManager);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        // Rows follow the collection's index order through valueAt, so position 0 is the first
        // stored entry, not the store whose id is 0.
        StoreProfile store = storeManager.stores.valueAt(position);

        StoreDeliveryOption option = storeStatusProvider.getOptionById(store.storeId);
        // A store with no delivery option gets -1 as its distance.
        if (option != null)
            holder.bind(store, option.distanceMetres);
        else
            holder.bind(store, -1);
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the profile's store collection on each call.
        return storeManager.stores.size();
    }

    static final class StoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final BusinessProfile storeManager;
        private StoreProfile store;

        StoreViewHolder(View view, OnStoreClickListener listener, BusinessProfile storeManager) {
            super(view);

            nameView = view.findViewById(R.id.tvStore);
            this.storeManager = storeManager;

            view.setOnClickListener(v -> onItemClick(listener, v));
        }

        /**
         * Reports whatever store was last bound; before the first bind that store is null.
         */
        private void onItemClick(OnStoreClickListener listener, View view) {
            listener.onStoreSelected(store);
        }

        public void bind(StoreProfile store, Integer distanceM) {
            this.store = store;

            // With distances hidden only the name is shown. Otherwise formatDistance builds the
            // text, and it also receives the -1 value for stores without a delivery option.
            if (storeManager.hideStoreDistances)
                nameView.setText(store.name);
            else {
                nameView.setText(store.formatDistance(distanceM));
            }
        }
    }
}
