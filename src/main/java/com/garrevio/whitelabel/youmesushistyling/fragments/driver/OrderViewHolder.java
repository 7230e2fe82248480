/*
 * Caches the child views of one driver order row, looked up once by id. OrderSection can then fill
 * the address and time, set the shimmer and pulse the background on every bind without searching
 * the tree again.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.youmesushi.app.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;

    private final ViewGroup dataContainer;

    private final TextView addressView;

    private final TextView deliveryTimeView;

    private final ShimmerFrameLayout shimmerContainer;


    public OrderViewHolder(View itemView) {
        super(itemView);

        this.rootView = itemView;

        // The casts are unchecked. A view with the wrong type fails construction, while a missing
        // id leaves the field null.
        this.dataContainer = (ViewGroup) itemView.findViewById(R.id.layoutOrderItemData);
        this.addressView = (TextView) itemView.findViewById(R.id.tvOrderItemAddress);
        this.deliveryTimeView = (TextView) itemView.findViewById(R.id.tvOrderItemDeliveryTime);
        this.shimmerContainer = (ShimmerFrameLayout) itemView.findViewById(R.id.shimmerViewContainer);
    }

    public TextView getAddressView() {
        return addressView;
    }

    public TextView getDeliveryTimeView() {
        return deliveryTimeView;
    }


    public ViewGroup getDataContainer() {
        return dataContainer;
    }

    public ShimmerFrameLayout getShimmerContainer() {
        return shimmerContainer;
    }
}
