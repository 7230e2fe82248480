/*
 * Finds the label and checkbox by id, stores them in the holder, and nulls them on unbind. Lookups
 * are required and typed, so a missing id or a view of the wrong class fails at bind time. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class GridCheckboxHolder_ViewBinding implements Unbinder {
  private GridCheckboxHolder target;

  public GridCheckboxHolder_ViewBinding(GridCheckboxHolder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.cbValue = Utils.findRequiredViewAsType(source, R.id.cbValue, "field 'cbValue'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GridCheckboxHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.cbValue = null;
  }
}
