/*
 * Binds MapFragment's marker image, address text and telephone button by id, and sends telephone
 * button clicks to onPhoneNumberPressed(). unbind() clears the fields and the listener and may be
 * called only once.
 */
package com.garrevio.whitelabel.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  private View cbTelephoneView;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.ivMarker, "field 'ivMarker'", ImageView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    // The telephone button is both a field and a click source, so it is found once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.cbTelephone, "field 'cbTelephone' and method 'onPhoneNumberPressed'");
    target.cbTelephone = Utils.castView(view, R.id.cbTelephone, "field 'cbTelephone'", Button.class);
    cbTelephoneView = view;
    // Debounced, so quick repeated taps do not open the dialer several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberPressed();
      }
    });
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMarker = null;
    target.tvStoreAddress = null;
    target.cbTelephone = null;

    cbTelephoneView.setOnClickListener(null);
    cbTelephoneView = null;
  }
}
