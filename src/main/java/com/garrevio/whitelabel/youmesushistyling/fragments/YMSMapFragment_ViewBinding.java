/*
 * Binds YMSMapFragment's toolbar, marker image, address text, directions link and call row to
 * views in its layout, and releases them on unbind. The directions link and call row are stored
 * into fragment fields and also given debouncing click listeners. Those listeners call
 * onGetDirections and onPhoneNumberPressed. unbind nulls every fragment field, detaches both
 * listeners and throws if called a second time.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class YMSMapFragment_ViewBinding implements Unbinder {
  private YMSMapFragment target;

  private View getDirectionsView;

  private View callBranchView;

  public YMSMapFragment_ViewBinding(final YMSMapFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.ivMarker, "field 'ivMarker'", ImageView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    // The view is looked up once and serves both the field and the click listener; castView checks
    // its type and names the field on failure.
    view = Utils.findRequiredView(source, R.id.tvGetDirections, "field 'tvGetDirections' and method 'onGetDirections'");
    target.tvGetDirections = Utils.castView(view, R.id.tvGetDirections, "field 'tvGetDirections'", TextView.class);
    getDirectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetDirections();
      }
    });
    view = Utils.findRequiredView(source, R.id.llCallBranch, "field 'llCallBranch' and method 'onPhoneNumberPressed'");
    target.llCallBranch = Utils.castView(view, R.id.llCallBranch, "field 'llCallBranch'", LinearLayout.class);
    callBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneNumberPressed();
      }
    });
  }

  @Override
  public void unbind() {
    YMSMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any repeated call hit the exception above rather than touch
    // fields already set to null.
    this.target = null;

    target.toolbar = null;
    target.ivMarker = null;
    target.tvStoreAddress = null;
    target.tvGetDirections = null;
    target.llCallBranch = null;

    getDirectionsView.setOnClickListener(null);
    getDirectionsView = null;
    callBranchView.setOnClickListener(null);
    callBranchView = null;
  }
}
