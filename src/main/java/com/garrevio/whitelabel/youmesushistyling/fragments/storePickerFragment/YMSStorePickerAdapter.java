package com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the stores a customer can collect from: the active stores of the business profile that
 * take collections, nearest first when the distances of a postcode search are known. One adapter
 * is shared by every picker, so the picker that shows sets the listener and the checked store.
 */
public class YMSStorePickerAdapter extends RecyclerView.Adapter<YMSStorePickerAdapter.StoreHolder> {

    public interface OnStoreClickListener {
        void onStoreClicked(StoreProfile store);
    }

    private final StoreSelection storeSelection;
    private final BusinessProfile businessProfile;
    private final FontCache fontCache;
    private final List<StoreProfile> stores = new ArrayList<>();
    private OnStoreClickListener listener;
    /**
     * The store id whose row shows checked, or -1 for none.
     */
    private int checkedStoreId = -1;

    public YMSStorePickerAdapter(StoreSelection storeSelection, BusinessProfile businessProfile, FontCache fontCache) {
        this.storeSelection = storeSelection;
        this.businessProfile = businessProfile;
        this.fontCache = fontCache;
    }

    public void setListener(OnStoreClickListener listener) {
        this.listener = listener;
    }

    public void setCheckedStore(StoreProfile store) {
        checkedStoreId = store != null ? store.storeId : -1;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from the business profile and the current delivery options.
     */
    public void refresh() {
        stores.clear();
        SparseArray<StoreProfile> all = businessProfile.stores;
        if (all != null) {
            for (int i = 0; i < all.size(); i++) {
                StoreProfile store = all.valueAt(i);
                if (store.isActive && store.hasCollections) {
                    stores.add(store);
                }
            }
        }
        // The sort is stable: stores without a known distance keep the profile's order, after
        // those with one.
        Collections.sort(stores, (s1, s2) -> Integer.compare(distanceOf(s1), distanceOf(s2)));
        notifyDataSetChanged();
    }

    private int distanceOf(StoreProfile store) {
        StoreDeliveryOption option = storeSelection.getOptionById(store.storeId);
        return option != null ? option.distanceMetres : Integer.MAX_VALUE;
    }

    @Override
    public StoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yms_store_picker_item, parent, false);
        return new StoreHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StoreHolder holder, int position) {
        holder.bind(stores.get(position));
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    final class StoreHolder extends RecyclerView.ViewHolder {
        private final TextView tvStoreName;
        private final TextView tvStoreAddress;
        private final RadioButton radioPicked;
        /**
         * Reassigned on every bind, so a recycled row reports the store it currently shows.
         */
        private StoreProfile store;

        StoreHolder(View itemView) {
            super(itemView);
            tvStoreName = (TextView) itemView.findViewById(R.id.tvStoreName);
            tvStoreAddress = (TextView) itemView.findViewById(R.id.tvStoreAddress);
            radioPicked = (RadioButton) itemView.findViewById(R.id.radioPicked);
            tvStoreName.setTypeface(fontCache.getTypeface("Roboto-Medium.ttf"));
            tvStoreAddress.setTypeface(fontCache.getTypeface("Roboto-Regular.ttf"));
            itemView.setOnClickListener(this::onRowClicked);
        }

        private void onRowClicked(View view) {
            if (listener != null) {
                listener.onStoreClicked(store);
            }
        }

        void bind(StoreProfile store) {
            this.store = store;
            // The name alone is shown when the business hides distances or none is known.
            StoreDeliveryOption option = storeSelection.getOptionById(store.storeId);
            if (businessProfile.hideStoreDistances || option == null) {
                tvStoreName.setText(store.name);
            } else {
                tvStoreName.setText(store.formatDistance(option.distanceMetres));
            }
            tvStoreAddress.setText(formatAddress(store));
            radioPicked.setChecked(store.storeId == checkedStoreId);
        }
    }

    /**
     * Empty and null parts are skipped, e.g. "40 Piccadilly", null, "Manchester", "M1 2BP" gives
     * "40 Piccadilly, Manchester, M1 2BP".
     */
    private static String formatAddress(StoreProfile store) {
        StringBuilder address = new StringBuilder();
        for (String part : new String[] {store.address1, store.address2, store.address3, store.city, store.postcode}) {
            if (part != null && !part.isEmpty()) {
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part);
            }
        }
        return address.toString();
    }
}
