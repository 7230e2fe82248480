/*
 * Fills BasketItemViewHolder's five bound fields from a row view and clears them in unbind. It
 * fails with the field's name if a view is missing or of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class BasketItemViewHolder_ViewBinding implements Unbinder {
  private BasketItemViewHolder target;

  public BasketItemViewHolder_ViewBinding(BasketItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvOptionsDescription = Utils.findRequiredViewAsType(source, R.id.tvOptionsDescription, "field 'tvOptionsDescription'", TextView.class);
    // stretchView is looked up untyped because its field is a plain View.
    target.stretchView = Utils.findRequiredView(source, R.id.vStretcher, "field 'stretchView'");
  }

  @Override
  public void unbind() {
    BasketItemViewHolder target = this.target;
    // Checking target for null makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvCost = null;
    target.tvOptionsDescription = null;
    target.stretchView = null;
  }
}
