/*
 * Finds the name TextView by id, stores it in the holder's nameView field, and nulls it on unbind.
 * A missing or wrongly typed view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class MultiInstanceNameHolder_ViewBinding implements Unbinder {
  private MultiInstanceNameHolder target;

  public MultiInstanceNameHolder_ViewBinding(MultiInstanceNameHolder target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiInstanceNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
