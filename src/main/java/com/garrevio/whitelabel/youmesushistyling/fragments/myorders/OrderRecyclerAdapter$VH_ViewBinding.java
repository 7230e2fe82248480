/*
 * Connects a row holder's text fields to views found by id in the row layout, and sends clicks on
 * the view-order button to the holder's viewOrder through a debouncing listener. The constructor
 * binds everything; unbind clears the fields and the listener and throws IllegalStateException if
 * called twice.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class OrderRecyclerAdapter$VH_ViewBinding implements Unbinder {
    private OrderRecyclerAdapter.VH target;
    private View viewOrderButton;

    public OrderRecyclerAdapter$VH_ViewBinding(final OrderRecyclerAdapter.VH target, View view) {
        this.target = target;

        target.tvOrderDate = Utils.findRequiredViewAsType(view, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPostCode = Utils.findRequiredViewAsType(view, R.id.tv_order_postcode, "field 'tvOrderPostCode'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(view, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(view, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        // The button is found but not stored on the holder; only this binding keeps it, so unbind
        // can remove its listener.
        View view2 = Utils.findRequiredView(view, R.id.btn_view_order, "method 'viewOrder'");
        viewOrderButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOrder(v);
            }
        });
    }

    public void unbind() {
        OrderRecyclerAdapter.VH target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderDate = null;
        target.tvOrderTime = null;
        target.tvOrderPostCode = null;
        target.tvOrderPrice = null;
        target.tvOrderStatus = null;

        viewOrderButton.setOnClickListener(null);
        viewOrderButton = null;
    }
}
