/*
 * Links a SurchargeViewHolder's three fields to views in its row, and clears those fields on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by its name, so the class
 * name and package must stay as they are.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class SurchargesAdapter$SurchargeViewHolder_ViewBinding implements Unbinder {
  private SurchargesAdapter.SurchargeViewHolder target;

  public SurchargesAdapter$SurchargeViewHolder_ViewBinding(SurchargesAdapter.SurchargeViewHolder target,
                                                           View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The string names the field in that
    // error.
    target.tvSurchargeName = Utils.findRequiredViewAsType(source, R.id.tvSurchargeName, "field 'tvSurchargeName'", TextView.class);
    target.tvSurchargeCost = Utils.findRequiredViewAsType(source, R.id.tvSurchargeCost, "field 'tvSurchargeCost'", TextView.class);
    target.cbSurcharge = Utils.findRequiredViewAsType(source, R.id.cbSurcharge, "field 'cbSurcharge'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SurchargesAdapter.SurchargeViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of touching a
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSurchargeName = null;
    target.tvSurchargeCost = null;
    target.cbSurcharge = null;
  }
}
