/*
 * Binds the eight views of the cash-owed fragment layout to its fields. The constructor looks each
 * one up by id in the root view and casts it to the field's type, except the toolbar divider,
 * which stays a plain View. unbind() sets the same eight fields back to null.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class DriverCashOwedFragment_ViewBinding implements Unbinder {
  private DriverCashOwedFragment target;

  /**
   * Every lookup is required, so an id missing from the layout fails here rather than later as a
   * null field.
   */
  public DriverCashOwedFragment_ViewBinding(DriverCashOwedFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only the divider's visibility is changed, so it needs no cast.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.ivDriverIcon, "field 'ivDriverIcon'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.ivDriverLocation = Utils.findRequiredViewAsType(source, R.id.ivDriverLocation, "field 'ivDriverLocation'", ImageView.class);
    target.llDriverToolbar = Utils.findRequiredViewAsType(source, R.id.llDriverToolbar, "field 'llDriverToolbar'", LinearLayout.class);
    target.rvCashOwedList = Utils.findRequiredViewAsType(source, R.id.rvCashOwedList, "field 'rvCashOwedList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DriverCashOwedFragment target = this.target;
    // Target is nulled on the first call, so calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, fields such as srlRefresh, which the refresh callbacks use,
    // read as null.
    target.toolbar = null;
    target.toolbarDivider = null;
    target.ivDriverIcon = null;
    target.tvDriverName = null;
    target.ivDriverLocation = null;
    target.llDriverToolbar = null;
    target.rvCashOwedList = null;
    target.srlRefresh = null;
  }
}
