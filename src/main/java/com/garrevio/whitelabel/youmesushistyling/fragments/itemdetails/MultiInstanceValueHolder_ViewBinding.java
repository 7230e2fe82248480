/*
 * Binds the value-name and value-price TextViews by id into the holder and nulls them on unbind.
 * Both lookups are required and typed, so a missing or mistyped view fails at bind time. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class MultiInstanceValueHolder_ViewBinding implements Unbinder {
  private MultiInstanceValueHolder target;

  public MultiInstanceValueHolder_ViewBinding(MultiInstanceValueHolder target, View source) {
    this.target = target;

    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tvValueName, "field 'tvValueName'", TextView.class);
    target.tvValuePrice = Utils.findRequiredViewAsType(source, R.id.tvValuePrice, "field 'tvValuePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiInstanceValueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValueName = null;
    target.tvValuePrice = null;
  }
}
