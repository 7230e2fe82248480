/*
 * Binds the lookup row holder's address text view from the inflated row and clears it again on
 * unbind. Unbind may run only once per binding, since it nulls the target and a second call
 * throws.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class AddressesLookupAdapter$VH_ViewBinding implements Unbinder {
  private AddressesLookupAdapter.VH target;

  public AddressesLookupAdapter$VH_ViewBinding(AddressesLookupAdapter.VH target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressesLookupAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
  }
}
