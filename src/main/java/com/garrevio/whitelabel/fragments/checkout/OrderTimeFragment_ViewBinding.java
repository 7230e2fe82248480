/*
 * Binds OrderTimeFragment's view fields to the views in source and routes taps on six views to the
 * fragment's matching handlers: the time-period row, the date picker, paypalButton, cashButton,
 * stripeButton and bPayLoyaltyPoints. The constructor does every lookup at once and fails fast if
 * a required id is missing or holds the wrong view type. Each clickable view is also kept in its
 * own private field, so that unbind can detach its listener after clearing all seventeen fragment
 * fields. unbind works only once.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class OrderTimeFragment_ViewBinding implements Unbinder {
  private OrderTimeFragment target;

  /**
   * These six views are kept only for unbind; each carries a click listener that calls back into
   * target.
   */
  private View timePeriodView;

  private View datePickerView;

  private View payPalView;

  private View payCashView;

  private View payWithStripeView;

  private View payLoyaltyPointsView;

  public OrderTimeFragment_ViewBinding(final OrderTimeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llTimePeriod, "field 'llTimePeriod' and method 'onTimePeriodTapped'");
    // Stored as a plain View with no cast, so any view type at this id is accepted. The same holds
    // for llDatePicker, divDatePicker, llPaypalImages and stripeCardImagesLayout.
    target.llTimePeriod = view;
    timePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimePeriodTapped();
      }
    });
    // findRequiredViewAsType both finds and casts, so it throws if the id is missing or the view
    // is not an ImageView.
    target.ivTimePickerArrow = Utils.findRequiredViewAsType(source, R.id.ivTimePickerArrow, "field 'ivTimePickerArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llDatePicker, "field 'llDatePicker' and method 'onDatePickerTapped'");
    target.llDatePicker = view;
    datePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDatePickerTapped();
      }
    });
    target.divDatePicker = Utils.findRequiredView(source, R.id.divDatePicker, "field 'divDatePicker'");
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
    target.ivDatePickerArrow = Utils.findRequiredViewAsType(source, R.id.ivDatePickerArrow, "field 'ivDatePickerArrow'", ImageView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    target.tvTimePeriod = Utils.findRequiredViewAsType(source, R.id.tvTimePeriod, "field 'tvTimePeriod'", TextView.class);
    target.etAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.etAdditionalInformation, "field 'etAdditionalInformation'", EditText.class);
    target.llButtonLayout = Utils.findRequiredViewAsType(source, R.id.llButtonLayout, "field 'llButtonLayout'", LinearLayout.class);
    target.llPaypalImages = Utils.findRequiredView(source, R.id.llPaypalImages, "field 'llPaypalImages'");
    // The description naming the field and method is what the thrown message reports if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.bPayPal, "field 'paypalButton' and method 'onPayWithPayPal'");
    target.paypalButton = Utils.castView(view, R.id.bPayPal, "field 'paypalButton'", Button.class);
    payPalView = view;
    // Debounced like the other taps here, so a rapid second tap does not run onPayWithPayPal a
    // second time straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayWithPayPal();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPayCash, "field 'cashButton' and method 'onPayWithCash'");
    target.cashButton = Utils.castView(view, R.id.bPayCash, "field 'cashButton'", Button.class);
    payCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayWithCash();
      }
    });
    target.stripeCardImagesLayout = Utils.findRequiredView(source, R.id.llStripeCardImages, "field 'stripeCardImagesLayout'");
    view = Utils.findRequiredView(source, R.id.bPayWithStripe, "field 'stripeButton' and method 'onPayWithStripe'");
    target.stripeButton = Utils.castView(view, R.id.bPayWithStripe, "field 'stripeButton'", Button.class);
    payWithStripeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayWithStripe();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPayLoyaltyPoints, "field 'bPayLoyaltyPoints' and method 'onPayWithLoyaltyPoints'");
    target.bPayLoyaltyPoints = Utils.castView(view, R.id.bPayLoyaltyPoints, "field 'bPayLoyaltyPoints'", Button.class);
    payLoyaltyPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayWithLoyaltyPoints();
      }
    });
    // cbAllowSubstitutions gets only a field and no listener, so the fragment reads its checked
    // state itself.
    target.cbAllowSubstitutions = Utils.findRequiredViewAsType(source, R.id.cbAllowSubstitutions, "field 'cbAllowSubstitutions'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OrderTimeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTimePeriod = null;
    target.ivTimePickerArrow = null;
    target.llDatePicker = null;
    target.divDatePicker = null;
    target.tvSelectedDate = null;
    target.ivDatePickerArrow = null;
    target.tvSelectTime = null;
    target.tvTimePeriod = null;
    target.etAdditionalInformation = null;
    target.llButtonLayout = null;
    target.llPaypalImages = null;
    target.paypalButton = null;
    target.cashButton = null;
    target.stripeCardImagesLayout = null;
    target.stripeButton = null;
    target.bPayLoyaltyPoints = null;
    target.cbAllowSubstitutions = null;

    // The kept private view fields, not the fragment's, are used here, so clearing the fragment
    // fields first does not affect this step.
    timePeriodView.setOnClickListener(null);
    timePeriodView = null;
    datePickerView.setOnClickListener(null);
    datePickerView = null;
    payPalView.setOnClickListener(null);
    payPalView = null;
    payCashView.setOnClickListener(null);
    payCashView = null;
    payWithStripeView.setOnClickListener(null);
    payWithStripeView = null;
    payLoyaltyPointsView.setOnClickListener(null);
    payLoyaltyPointsView = null;
  }
}
