/*
 * Finds the header, name and price TextViews by id and stores them in the holder, then nulls all
 * three on unbind. Every lookup is required and typed, so a missing id or a view of another class
 * fails at bind time. A second unbind throws IllegalStateException because target has already been
 * cleared.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class SingleInstanceViewHolder_ViewBinding implements Unbinder {
  private SingleInstanceViewHolder target;

  public SingleInstanceViewHolder_ViewBinding(SingleInstanceViewHolder target, View source) {
    this.target = target;

    target.tvValueHeader = Utils.findRequiredViewAsType(source, R.id.tvValueHeader, "field 'tvValueHeader'", TextView.class);
    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tvValueName, "field 'tvValueName'", TextView.class);
    target.tvValuePrice = Utils.findRequiredViewAsType(source, R.id.tvValuePrice, "field 'tvValuePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleInstanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValueHeader = null;
    target.tvValueName = null;
    target.tvValuePrice = null;
  }
}
