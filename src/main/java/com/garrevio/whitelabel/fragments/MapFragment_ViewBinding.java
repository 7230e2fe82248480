package com.garrevio.whitelabel.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.youmesushi.app.R;

/**
 * Binds the marker image, address and phone button, and routes phone button clicks to
 * onPhoneNumberPressed.
 */
public final class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  private View cbTelephoneView;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    target.ivMarker = butterknife.a.b_2.a(source, R.id.ivMarker, "field 'ivMarker'", ImageView.class);
    target.tvStoreAddress = butterknife.a.b_2.a(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    view = butterknife.a.b_2.a(source, R.id.cbTelephone, "field 'cbTelephone' and method 'onPhoneNumberPressed'");
    // The same view is both the cbTelephone field and the click source.
    target.cbTelephone = butterknife.a.b_2.b(view, R.id.cbTelephone, "field 'cbTelephone'", Button.class);
    cbTelephoneView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onPhoneNumberPressed();
      }
    });
  }
}
