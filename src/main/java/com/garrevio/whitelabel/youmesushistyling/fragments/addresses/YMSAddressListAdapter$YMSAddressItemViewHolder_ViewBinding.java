/*
 * Binds the five text views of a saved-address row holder (company name, two address lines, city
 * and postcode) from the row view and clears them on unbind. Each lookup throws with the field's
 * name if the row layout lacks that id or the view has another type. Unbind nulls the target, so a
 * second call throws.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSAddressListAdapter$YMSAddressItemViewHolder_ViewBinding implements Unbinder {
  private YMSAddressListAdapter.YMSAddressItemViewHolder target;

  public YMSAddressListAdapter$YMSAddressItemViewHolder_ViewBinding(
      YMSAddressListAdapter.YMSAddressItemViewHolder target, View source) {
    this.target = target;

    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_address_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tv_address_line_1'", TextView.class);
    target.tv_address_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_address_line_2, "field 'tv_address_line_2'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_postcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tv_postcode'", TextView.class);
  }

  @Override
  public void unbind() {
    YMSAddressListAdapter.YMSAddressItemViewHolder target = this.target;
    // The target is cleared before the fields, so this binding cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_address_line_1 = null;
    target.tv_address_line_2 = null;
    target.tv_city = null;
    target.tv_postcode = null;
  }
}
