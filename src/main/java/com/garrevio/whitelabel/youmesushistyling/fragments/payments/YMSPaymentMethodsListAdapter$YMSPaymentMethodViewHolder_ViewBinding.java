/*
 * Looks up the three row views of a payment-method holder in the inflated item view, then clears
 * them again in unbind.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSPaymentMethodsListAdapter$YMSPaymentMethodViewHolder_ViewBinding implements Unbinder {
  private YMSPaymentMethodsListAdapter.YMSPaymentMethodViewHolder target;

  public YMSPaymentMethodsListAdapter$YMSPaymentMethodViewHolder_ViewBinding(YMSPaymentMethodsListAdapter.YMSPaymentMethodViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife raises an error naming the quoted field if the layout
    // lacks the id or the view has another type.
    target.tvCardLabel = Utils.findRequiredViewAsType(source, R.id.tvCardLabel, "field 'tvCardLabel'", TextView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.ivCardIcon, "field 'ivCardIcon'", ImageView.class);
    target.imRowArrow = Utils.findRequiredViewAsType(source, R.id.imRowArrow, "field 'imRowArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    YMSPaymentMethodsListAdapter.YMSPaymentMethodViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardLabel = null;
    target.ivCardIcon = null;
    target.imRowArrow = null;
  }
}
