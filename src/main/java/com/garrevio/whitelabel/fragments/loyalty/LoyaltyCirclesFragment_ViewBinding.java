/*
 * Binds the loyalty fragment's seven view fields and wires the two redeem buttons to their click
 * methods, then undoes all of it in unbind. Each lookup fails with a message naming the field when
 * its view is absent or of the wrong type. The button views are kept in their own fields, so
 * unbind can still detach their listeners after the target's fields are cleared.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.views.LoyaltyCirclesLayout;
import com.garrevio.whitelabel.views.StyledButton;
import com.youmesushi.app.R;

public class LoyaltyCirclesFragment_ViewBinding implements Unbinder {
  private LoyaltyCirclesFragment target;

  /**
   * Kept apart from target.btnRedeem5Points because unbind nulls the target's field before it
   * removes this listener.
   */
  private View redeem5PointsView;

  private View redeem10PointsView;

  public LoyaltyCirclesFragment_ViewBinding(final LoyaltyCirclesFragment target, View source) {
    this.target = target;

    View view;
    target.tvLoyaltyPointsHeader = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsHeader, "field 'tvLoyaltyPointsHeader'", TextView.class);
    target.tvLoyaltyPointsDescription = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsDescription, "field 'tvLoyaltyPointsDescription'", TextView.class);
    target.loyaltyCirclesLayout = Utils.findRequiredViewAsType(source, R.id.loyaltyCirclesLayout, "field 'loyaltyCirclesLayout'", LoyaltyCirclesLayout.class);
    target.llSumUpInfo = Utils.findRequiredViewAsType(source, R.id.llSumUpInfo, "field 'llSumUpInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRedeem5Points, "field 'btnRedeem5Points' and method 'onButtonRedeem5Points'");
    target.btnRedeem5Points = Utils.castView(view, R.id.btnRedeem5Points, "field 'btnRedeem5Points'", StyledButton.class);
    redeem5PointsView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap calls onButtonRedeem5Points once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonRedeem5Points();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedeem10Points, "field 'btnRedeem10Points' and method 'onButtonRedeem10Points'");
    target.btnRedeem10Points = Utils.castView(view, R.id.btnRedeem10Points, "field 'btnRedeem10Points'", StyledButton.class);
    redeem10PointsView = view;
    // The 10-point button is wired the same way and calls onButtonRedeem10Points.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonRedeem10Points();
      }
    });
    target.tvSumUpInfo = Utils.findRequiredViewAsType(source, R.id.tvSumUpInfo, "field 'tvSumUpInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyCirclesFragment target = this.target;
    // A second unbind throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoyaltyPointsHeader = null;
    target.tvLoyaltyPointsDescription = null;
    target.loyaltyCirclesLayout = null;
    target.llSumUpInfo = null;
    target.btnRedeem5Points = null;
    target.btnRedeem10Points = null;
    target.tvSumUpInfo = null;

    // Removing the listeners drops their hold on the fragment, since both anonymous listeners call
    // methods on the captured target.
    redeem5PointsView.setOnClickListener(null);
    redeem5PointsView = null;
    redeem10PointsView.setOnClickListener(null);
    redeem10PointsView = null;
  }
}
