/*
 * Binds the name and cash text views of a cash-owed row holder. The constructor looks up each view
 * by id in the row and stores it on the holder, and unbind() clears both fields.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class CashOwedListAdapter$CashOwedViewHolder_ViewBinding implements Unbinder {
  private CashOwedListAdapter.CashOwedViewHolder target;

  public CashOwedListAdapter$CashOwedViewHolder_ViewBinding(CashOwedListAdapter.CashOwedViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tvCash, "field 'tvCash'", TextView.class);
  }

  @Override
  public void unbind() {
    CashOwedListAdapter.CashOwedViewHolder target = this.target;
    // Target is nulled on the first call, so a second unbind() finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCash = null;
  }
}
