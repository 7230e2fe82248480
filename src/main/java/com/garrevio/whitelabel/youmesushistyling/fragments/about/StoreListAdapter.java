/*
 * Shows each store of a BusinessProfile as one row in a RecyclerView and reports taps through an
 * AboutStoreListener. Row count and order come from config.stores, read by index at each bind. For
 * each row, the store's delivery option from StoreSelection supplies a distance in metres. The row
 * shows the formatted distance, or just the store name when there is no option or the profile
 * hides distances.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.about;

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

final class StoreListAdapter extends RecyclerView.Adapter {

  private final LayoutInflater inflater;
  private final AboutStoreListener listener;
  private final BusinessProfile config;
  private final StoreSelection storeStatusProvider;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return createStoreViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // The cast holds because createStoreViewHolder is the only place this adapter makes holders.
    bindViewHolder((StoreViewHolder) holder, position);
  }

  StoreListAdapter(final Context context,
      final BusinessProfile config,
      final StoreSelection storeStatusProvider,
      final AboutStoreListener listener) {
    inflater = LayoutInflater.from(context);
    this.listener = listener;
    this.config = config;
    this.storeStatusProvider = storeStatusProvider;
  }

  public StoreViewHolder createStoreViewHolder(final ViewGroup parent, final int viewType) {
    final View itemView = inflater.inflate(R.layout.about_store_viewholder, parent, false);
    return new StoreViewHolder(itemView, listener, config);
  }

  public void bindViewHolder(final StoreViewHolder holder, final int position) {
    // position is always below getItemCount(), which is config.stores.size(), so valueAt stays in
    // range.
    final StoreProfile store = config.stores.valueAt(position);
    final StoreDeliveryOption deliveryOption = storeStatusProvider.getOptionById(store.storeId);
    // With no option, -1 is passed but never read, because ignoreDistance true makes the row show
    // the bare name. An option with distanceMetres 850 goes to formatDistance(850) instead, unless
    // hideStoreDistances is set.
    if (deliveryOption != null) {
      holder.bind(store, deliveryOption.distanceMetres, false);
    } else {
      holder.bind(store, -1, true);
    }
  }

  @Override
  public int getItemCount() {
    return config.stores.size();
  }

  static final class StoreViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by each bind, so a recycled row reports the store it currently shows.
     */
    private StoreProfile store;
    private final TextView nameView;
    private final BusinessProfile config;

    StoreViewHolder(final View itemView,
        final AboutStoreListener listener,
        final BusinessProfile config) {
      super(itemView);
      nameView = (TextView) itemView.findViewById(R.id.tvStore);
      this.config = config;
      itemView.setOnClickListener((view) -> onItemClicked(listener, view));
    }

    private void onItemClicked(final AboutStoreListener listener, final View view) {
      listener.onStoreSelected(store);
    }

    public void bind(final StoreProfile store,
        final Integer distanceMetres,
        final boolean ignoreDistance) {
      this.store = store;
      if (config.hideStoreDistances || ignoreDistance) {
        nameView.setText(store.name);
      } else {
        nameView.setText(store.formatDistance(distanceMetres));
      }
    }
  }
}
