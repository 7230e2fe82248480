/*
 * Connects StripeFragment to its inflated layout. The constructor looks up the total text view,
 * the card widget and the pay button by id, failing if one is missing or has the wrong type, and
 * routes button taps to onPayNow through a debouncing listener. unbind undoes this once, clearing
 * the fragment's view fields and the button listener.
 */
package com.garrevio.whitelabel.fragments.stripe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stripe.android.view.CardInputWidget;
import com.youmesushi.app.R;

public final class StripeFragment_ViewBinding implements Unbinder {
  private StripeFragment target;

  private View viewPayNow;

  public StripeFragment_ViewBinding(final StripeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'tvTotalCost'", TextView.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    view = Utils.findRequiredView(source, R.id.cbPayNow, "method 'onPayNow'");
    viewPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayNow();
      }
    });
  }

  @Override
  public void unbind() {
    StripeFragment target = this.target;
    // A second unbind throws, which is why StripeFragment clears its Unbinder reference after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCost = null;
    target.cardInputWidget = null;

    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
  }
}
