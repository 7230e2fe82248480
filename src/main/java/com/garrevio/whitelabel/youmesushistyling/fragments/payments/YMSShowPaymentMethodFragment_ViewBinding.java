/*
 * Connects YMSShowPaymentMethodFragment's @BindView fields and @OnClick handlers to the views of
 * its inflated layout, and undoes all of it in unbind. Each field is looked up as a required view.
 * The edit and delete buttons also get click listeners that forward to editCardClicked and
 * deleteCardClicked. The two button views are kept in their own fields so unbind can detach those
 * listeners after clearing the fragment's references.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSShowPaymentMethodFragment_ViewBinding implements Unbinder {
  private YMSShowPaymentMethodFragment target;

  /**
   * Held only so unbind can remove the listener set on the edit button; viewDeleteCard serves the
   * same purpose for delete.
   */
  private View viewEditCard;

  private View viewDeleteCard;

  public YMSShowPaymentMethodFragment_ViewBinding(final YMSShowPaymentMethodFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCardNumberLabel = Utils.findRequiredViewAsType(source, R.id.tvCardNumberLabel, "field 'tvCardNumberLabel'", TextView.class);
    target.tvCardNumberFirstSeg = Utils.findRequiredViewAsType(source, R.id.tvCardNumberFirstSeg, "field 'tvCardNumberFirstSeg'", TextView.class);
    target.tvCardNumberSecondSeg = Utils.findRequiredViewAsType(source, R.id.tvCardNumberSecondSeg, "field 'tvCardNumberSecondSeg'", TextView.class);
    target.tvCardNumberThirdSeg = Utils.findRequiredViewAsType(source, R.id.tvCardNumberThirdSeg, "field 'tvCardNumberThirdSeg'", TextView.class);
    target.tvLastFour = Utils.findRequiredViewAsType(source, R.id.tvLastFour, "field 'tvLastFour'", TextView.class);
    target.tvExpiresLabel = Utils.findRequiredViewAsType(source, R.id.tvExpiresLabel, "field 'tvExpiresLabel'", TextView.class);
    target.tvCardExpireDate = Utils.findRequiredViewAsType(source, R.id.tvCardExpireDate, "field 'tvCardExpireDate'", TextView.class);
    // The button is found once as a plain View and then cast, so the same view serves both the
    // field and the click listener. The description names both uses for the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.btnEditCard, "field 'btnEditCard' and method 'editCardClicked'");
    target.btnEditCard = Utils.castView(view, R.id.btnEditCard, "field 'btnEditCard'", Button.class);
    viewEditCard = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeleteCard, "field 'btnDeleteCard' and method 'deleteCardClicked'");
    target.btnDeleteCard = Utils.castView(view, R.id.btnDeleteCard, "field 'btnDeleteCard'", Button.class);
    viewDeleteCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteCardClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    YMSShowPaymentMethodFragment target = this.target;
    // Calling unbind twice fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCardNumberLabel = null;
    target.tvCardNumberFirstSeg = null;
    target.tvCardNumberSecondSeg = null;
    target.tvCardNumberThirdSeg = null;
    target.tvLastFour = null;
    target.tvExpiresLabel = null;
    target.tvCardExpireDate = null;
    target.btnEditCard = null;
    target.btnDeleteCard = null;
    target.progressBar = null;
    target.root = null;

    // Removing the listeners stops the button views from keeping the fragment reachable through
    // the anonymous classes, which capture target.
    viewEditCard.setOnClickListener(null);
    viewEditCard = null;
    viewDeleteCard.setOnClickListener(null);
    viewDeleteCard = null;
  }
}
