/*
 * Butter Knife binding for DriverOrderListFragment: the constructor fills the fragment's eleven
 * @BindView fields from the inflated root view, and unbind sets them back to null. A missing or
 * wrongly typed view makes the constructor throw with the quoted field description, so the layout
 * must contain every id used here.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class DriverOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and is rejected.
   */
  private DriverOrderListFragment target;

  /**
   * ButterKnife.bind(this, view) in the fragment's onViewCreated leads here. The fragment's view
   * fields are usable only after this returns, which is why binding precedes every other step
   * there.
   */
  public DriverOrderListFragment_ViewBinding(DriverOrderListFragment target, View source) {
    this.target = target;

    target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.ivDriverIcon, "field 'ivDriverIcon'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.ivDriverLocation = Utils.findRequiredViewAsType(source, R.id.ivDriverLocation, "field 'ivDriverLocation'", ImageView.class);
    target.llDriverToolbar = Utils.findRequiredViewAsType(source, R.id.llDriverToolbar, "field 'llDriverToolbar'", LinearLayout.class);
    target.llOrdersLayout = Utils.findRequiredViewAsType(source, R.id.llOrdersLayout, "field 'llOrdersLayout'", LinearLayout.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.btnCash = Utils.findRequiredViewAsType(source, R.id.btnCash, "field 'btnCash'", Button.class);
    target.btnFinishShift = Utils.findRequiredViewAsType(source, R.id.btnFinishShift, "field 'btnFinishShift'", Button.class);
    target.progressBarContent = Utils.findRequiredViewAsType(source, R.id.progressBarContent, "field 'progressBarContent'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls the same eleven fields; a second call throws IllegalStateException because the first
   * call already cleared target.
   */
  @Override
  public void unbind() {
    DriverOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriverIcon = null;
    target.tvDriverName = null;
    target.ivDriverLocation = null;
    target.llDriverToolbar = null;
    target.llOrdersLayout = null;
    target.rvOrders = null;
    target.btnCash = null;
    target.btnFinishShift = null;
    target.progressBarContent = null;
    target.root = null;
    target.srlRefresh = null;
  }
}
