/*
 * Butter Knife binding for YMSLoyaltyFragment. The constructor finds the toolbar, texts, circles
 * layout, sum-up views and both redeem buttons in the inflated layout and assigns them to the
 * fragment. It routes taps on the two redeem buttons and the how-it-works text to their handlers
 * through debounced listeners. unbind() undoes both steps once, and a second call throws.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.loyalty;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.views.LoyaltyCirclesLayout;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.youmesushi.app.R;

public class YMSLoyaltyFragment_ViewBinding implements Unbinder {
  private YMSLoyaltyFragment target;

  /**
   * Kept so unbind() can detach the listeners it set, because the fragment fields pointing at
   * these views are nulled first.
   */
  private View redeem5PointsView;

  private View redeem10PointsView;

  private View howItWorksView;

  /**
   * Each lookup is required, so a layout missing one of these ids, or holding a view of another
   * type, fails here with an IllegalStateException naming the field.
   */
  public YMSLoyaltyFragment_ViewBinding(final YMSLoyaltyFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLoyaltyPointsHeader = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsHeader, "field 'tvLoyaltyPointsHeader'", TextView.class);
    target.tvLoyaltyPointsDescription = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsDescription, "field 'tvLoyaltyPointsDescription'", TextView.class);
    target.loyaltyCirclesLayout = Utils.findRequiredViewAsType(source, R.id.loyaltyCirclesLayout, "field 'loyaltyCirclesLayout'", LoyaltyCirclesLayout.class);
    target.llSumUpInfo = Utils.findRequiredViewAsType(source, R.id.llSumUpInfo, "field 'llSumUpInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRedeem5Points, "field 'btnRedeem5Points' and method 'onButtonRedeem5Points'");
    target.btnRedeem5Points = Utils.castView(view, R.id.btnRedeem5Points, "field 'btnRedeem5Points'", Button.class);
    redeem5PointsView = view;
    // The debouncer ignores further taps until its re-enable post runs, so a quick double tap
    // redeems points once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonRedeem5Points();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedeem10Points, "field 'btnRedeem10Points' and method 'onButtonRedeem10Points'");
    target.btnRedeem10Points = Utils.castView(view, R.id.btnRedeem10Points, "field 'btnRedeem10Points'", Button.class);
    redeem10PointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonRedeem10Points();
      }
    });
    // tvSumUpInfo is cast to TextViewStyled, so the layout must use that view class at this id.
    target.tvSumUpInfo = Utils.findRequiredViewAsType(source, R.id.tvSumUpInfo, "field 'tvSumUpInfo'", TextViewStyled.class);
    view = Utils.findRequiredView(source, R.id.tvHowItWorks, "field 'tvHowItWorks' and method 'onHowItWorksClicked'");
    target.tvHowItWorks = Utils.castView(view, R.id.tvHowItWorks, "field 'tvHowItWorks'", TextView.class);
    howItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHowItWorksClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YMSLoyaltyFragment target = this.target;
    // target also acts as the bound flag; clearing it first makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields give fragment code running after unbind null views rather than a
    // stale hierarchy.
    target.toolbar = null;
    target.tvLoyaltyPointsHeader = null;
    target.tvLoyaltyPointsDescription = null;
    target.loyaltyCirclesLayout = null;
    target.llSumUpInfo = null;
    target.btnRedeem5Points = null;
    target.btnRedeem10Points = null;
    target.tvSumUpInfo = null;
    target.tvHowItWorks = null;

    // Removing the listeners breaks the reference from each view to the fragment that every
    // anonymous listener holds through target.
    redeem5PointsView.setOnClickListener(null);
    redeem5PointsView = null;
    redeem10PointsView.setOnClickListener(null);
    redeem10PointsView = null;
    howItWorksView.setOnClickListener(null);
    howItWorksView = null;
  }
}
