/*
 * Connects MyOrdersFragment's view fields to the views found by id in its layout, and routes
 * clicks on the basket panel to onBasketPanelClicked through a debouncing listener. The
 * constructor does all the binding; unbind nulls the fields and removes the click listener. unbind
 * may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  private View basketPanelView;

  public MyOrdersFragment_ViewBinding(final MyOrdersFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'recycler'", RecyclerView.class);
    View view;
    // One view serves both as the llBasketPanel field and as the click target, so it is also kept
    // in basketPanelView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.llBasketPanel, "field 'llBasketPanel' and method 'onBasketPanelClicked'");
    target.llBasketPanel = Utils.castView(view, R.id.llBasketPanel, "field 'llBasketPanel'", LinearLayout.class);
    basketPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBasketPanelClicked();
      }
    });
    target.tvItemsAddedCount = Utils.findRequiredViewAsType(source, R.id.tvItemsAddedCount, "field 'tvItemsAddedCount'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvViewBasket = Utils.findRequiredViewAsType(source, R.id.tvViewBasket, "field 'tvViewBasket'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlSwipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrdersFragment target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so repeating the
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.llBasketPanel = null;
    target.tvItemsAddedCount = null;
    target.tvOrderPrice = null;
    target.tvViewBasket = null;
    target.swipeRefreshLayout = null;

    basketPanelView.setOnClickListener(null);
    basketPanelView = null;
  }
}
