/*
 * Connects ActiveOrderDialog's bound fields and click methods to the views of an inflated layout,
 * and removes those connections again in unbind. The constructor looks up each view by id, casts
 * the buttons to Button and stores them in the dialog's fields. It keeps its own reference to each
 * clicked view and gives it a debouncing listener that calls the matching dialog method. unbind
 * then clears both the fields and the listeners.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class ActiveOrderDialog_ViewBinding implements Unbinder {
  private ActiveOrderDialog target;

  private View viewDriverLocationView;

  private View followStatusUpdatesView;

  private View viewOrderView;

  private View cancelView;

  public ActiveOrderDialog_ViewBinding(final ActiveOrderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in the error.
    target.divDriverLocation = Utils.findRequiredView(source, R.id.divDriverLocation, "field 'divDriverLocation'");
    view = Utils.findRequiredView(source, R.id.btnViewDriverLocation, "field 'btnViewDriverLocation' and method 'onViewDriverLocation'");
    target.btnViewDriverLocation = Utils.castView(view, R.id.btnViewDriverLocation, "field 'btnViewDriverLocation'", Button.class);
    // This reference is kept so that unbind can remove the listener after the dialog's own field
    // has been set to null.
    viewDriverLocationView = view;
    // DebouncingOnClickListener drops clicks that come before clicking is turned back on after a
    // handled click, so a double tap cannot call a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewDriverLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFollowStatusUpdates, "field 'btnFollowStatusUpdates' and method 'onFollowStatusUpdates'");
    target.btnFollowStatusUpdates = Utils.castView(view, R.id.btnFollowStatusUpdates, "field 'btnFollowStatusUpdates'", Button.class);
    followStatusUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowStatusUpdates();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewOrder, "field 'btnViewOrder' and method 'onViewOrder'");
    target.btnViewOrder = Utils.castView(view, R.id.btnViewOrder, "field 'btnViewOrder'", Button.class);
    viewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelDialog'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveOrderDialog target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so the instance counts as cleared even though the rest of the
    // method still works on the local copy.
    this.target = null;

    target.divDriverLocation = null;
    target.btnViewDriverLocation = null;
    target.btnFollowStatusUpdates = null;
    target.btnViewOrder = null;
    target.btnCancel = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous click classes.
    viewDriverLocationView.setOnClickListener(null);
    viewDriverLocationView = null;
    followStatusUpdatesView.setOnClickListener(null);
    followStatusUpdatesView = null;
    viewOrderView.setOnClickListener(null);
    viewOrderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
