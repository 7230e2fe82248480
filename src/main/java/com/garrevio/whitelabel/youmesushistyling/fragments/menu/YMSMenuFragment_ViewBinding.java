/*
 * Butter Knife binding that looks up the fragment's views in the inflated layout, assigns them to
 * its @BindView fields, and wires the basket panel's click to onBasketPanelClicked. unbind
 * reverses this once, nulling the fields and removing the click listener; a second call throws
 * because target is already cleared.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.views.MenuToggleButton;
import com.youmesushi.app.R;

public class YMSMenuFragment_ViewBinding implements Unbinder {
  private YMSMenuFragment target;

  private View view;

  public YMSMenuFragment_ViewBinding(final YMSMenuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, so the layout
    // must keep every id used here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llMenuToggle = Utils.findRequiredViewAsType(source, R.id.llMenuToggle, "field 'llMenuToggle'", LinearLayout.class);
    target.btnMenuAll = Utils.findRequiredViewAsType(source, R.id.btnMenuAll, "field 'btnMenuAll'", MenuToggleButton.class);
    target.btnMenuByCategory = Utils.findRequiredViewAsType(source, R.id.btnMenuByCategory, "field 'btnMenuByCategory'", MenuToggleButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlSwipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'recyclerView'", RecyclerView.class);
    // The basket panel view is kept in the view field so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.llBasketPanel, "field 'llBasketPanel' and method 'onBasketPanelClicked'");
    target.llBasketPanel = Utils.castView(view, R.id.llBasketPanel, "field 'llBasketPanel'", LinearLayout.class);
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a burst of taps
    // calls onBasketPanelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasketPanelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YMSMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llMenuToggle = null;
    target.btnMenuAll = null;
    target.btnMenuByCategory = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.llBasketPanel = null;

    view.setOnClickListener(null);
    view = null;
  }
}
