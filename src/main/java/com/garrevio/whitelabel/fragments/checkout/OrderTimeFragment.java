/*
 * Runs the checkout step where the user picks a collection or delivery day and time window,
 * chooses how to pay, and places the order. onViewCreated sets up the date and time rows for the
 * business's order-time model, shows the payment buttons, and seeds a default window through
 * updateSelectedTime. The date and time pickers then update selectedDateIndex and selectedTime. A
 * pay button passes through isTimeChosen and payWith to createOrder, with a loyalty recheck first
 * when points are redeemed. onOrderCreated reads the stored paymentGateway and moves on to the
 * Stripe screen, PayPal, or the order complete screen. PayPal results come back through
 * onPayPalResult and are verified before completion.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.stripe.StripeFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.model.BasketCharge;
import com.garrevio.whitelabel.model.PaymentGateway;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.LoyaltyPoints;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.DayTimetable;
import com.garrevio.whitelabel.business.OrderTimeModel;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.views.StyleResources;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.youmesushi.app.R;

import com.garrevio.whitelabel.util.ErrorReporter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;

/**
 * The user's choices are kept in instance fields and are read again when the order request is
 * built. The injected collaborators and bound views are only usable after onViewCreated has run.
 */
public final class OrderTimeFragment extends BaseFragment {

    /**
     * Formats a day as a full localized date, both for the date row and for each date picker
     * entry.
     */
    private static final DateTimeFormatter dateFormat = DateTimeFormat.fullDate();
    /**
     * Prints each end of a window, so a window reads like "12:05 - 12:20".
     */
    private static final DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm");
    /**
     * Parses one "HH:mm" half of a stored window back into a time, which parseTime and parseTimeOn
     * then move onto a specific day.
     */
    private static final DateTimeFormatter timeParser = DateTimeFormat.forPattern("HH:mm");
    /**
     * Formats the chosen day for the order request as year, month and day joined by hyphens.
     */
    private static final DateTimeFormatter requestDateFormat = DateTimeFormat.forPattern("YYYY-MM-dd");

    /**
     * Filled by AppComponentHolder inject in onViewCreated, so none of these can be used before
     * that call.
     */
    @Inject BasketState basketState;
    @Inject BusinessProfile businessProfile;
    @Inject StoreSelection storeSelection;
    @Inject PastOrdersSubject pastOrders;
    @Inject AnalyticsTracker analytics;
    @Inject UCOrderCreate orderCreate;
    @Inject AppConfig config;
    @Inject UCBasketGet basketGet;
    @Inject ProgressIndicator progressIndicator;
    @Inject UCOrderVerifyPayment verifyPayment;

    /**
     * Bound by ButterKnife in onViewCreated. updatePaymentButtons may reorder some of these views
     * inside llButtonLayout.
     */
    @BindView(R.id.llDatePicker) View llDatePicker;
    @BindView(R.id.ivDatePickerArrow) ImageView ivDatePickerArrow;
    @BindView(R.id.ivTimePickerArrow) ImageView ivTimePickerArrow;
    @BindView(R.id.divDatePicker) View divDatePicker;
    @BindView(R.id.tvSelectedDate) TextView tvSelectedDate;
    @BindView(R.id.llButtonLayout) LinearLayout llButtonLayout;
    @BindView(R.id.cbAllowSubstitutions) CheckBox cbAllowSubstitutions;
    @BindView(R.id.llPaypalImages) View llPaypalImages;
    @BindView(R.id.stripeCardImagesLayout) View stripeCardImagesLayout;
    @BindView(R.id.etAdditionalInformation) EditText etAdditionalInformation;
    @BindView(R.id.llTimePeriod) View llTimePeriod;
    @BindView(R.id.tvTimePeriod) TextView tvTimePeriod;
    @BindView(R.id.cashButton) Button cashButton;
    @BindView(R.id.paypalButton) Button paypalButton;
    @BindView(R.id.stripeButton) Button stripeButton;
    @BindView(R.id.bPayLoyaltyPoints) Button bPayLoyaltyPoints;
    @BindView(R.id.tvSelectTime) TextView tvSelectTime;

    /**
     * Index into storeTimetables.timetables. -1 means no day has been chosen, and then no order date is
     * sent.
     */
    private int selectedDateIndex = -1;
    /**
     * Set once in onViewCreated from storeSelection.firstDeliveryOption. Most handlers read the
     * store, its timetables and its timing values through it.
     */
    private StoreDeliveryOption deliveryOption;
    /**
     * Copied once from the basket in onViewCreated. getTimeSegments and onDatePickerTapped read
     * basketState.delivery.forDelivery again instead of using this copy.
     */
    private boolean isDelivery = false;
    /**
     * Copied from businessProfile. It decides which rows are visible, whether times get the ASAP
     * label, and which segments the time picker offers.
     */
    private OrderTimeModel orderTimeModel;
    /**
     * Text of the chosen window, shaped "HH:mm - HH:mm" and sometimes ending in " (ASAP)". It is
     * null until a window is set, and isTimeChosen blocks payment while it is null.
     */
    private String selectedTime;
    private String selectedDateText;
    /**
     * Only assigned in the no-timetable branch of updateSelectedTime. validateSelectedTime uses it
     * as the lower bound for a window's start.
     */
    private DateTime earliestCompletion;
    /**
     * Remembered by createOrder so that onOrderCreated, which runs later, knows which payment path
     * to follow.
     */
    private PaymentGateway paymentGateway;

    // arguments passed on to the payment and order complete screens
    private Bundle requestArguments = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.checkout_order_time, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound and dependencies injected before anything else, because the rest of this
        // method reads both.
        ButterKnife.bind(this, view);
        AppComponentHolder.getInstance().inject(this);

        applyTypeface(3, new TextView[]{etAdditionalInformation});
        // The same integer resource is used as the note field's text colour and as the key into
        // config.colours for the checkbox tint.
        final int c = getResources().getInteger(R.integer.color_base_lighter);
        applyTextColor(c, new EditText[]{etAdditionalInformation});
        new KeyboardFocusHelper(getContext()).watchViews(etAdditionalInformation);

        // The substitutions checkbox is only made visible when the basket has lines that can be
        // substituted. Otherwise it keeps its visibility from the layout.
        if (basketState.hasSubstitutableLines()) {
            MDTintHelper.setTint(cbAllowSubstitutions, config.colours.get(c).value);
            cbAllowSubstitutions.setTypeface(StyleResources.getTypeface(3, getContext()));
            cbAllowSubstitutions.setVisibility(View.VISIBLE);
        }

        orderTimeModel = businessProfile.orderTimeModel;

        StoreDeliveryOption sdi = storeSelection.firstDeliveryOption;
        // Without a delivery option the method reports the error and returns early, so the labels,
        // payment buttons, default time, title and analytics screen are all left unset.
        if (sdi == null) {
            ErrorReporter.reportError(new IllegalStateException("no selectedStore in OrderTimeFragment!"));
            return;
        } else {
            deliveryOption = sdi;
            isDelivery = basketState.delivery.forDelivery;
            // This label is set first and may be replaced below when a date row is shown.
            if (isDelivery) tvSelectTime.setText(R.string.select_time_fragment_label_delivery_time);
            else tvSelectTime.setText(R.string.select_time_fragment_label_collection_time);

            // Payment buttons are set up before any time is computed, and they depend only on the
            // basket total, loyalty points and the configured keys.
            configurePaymentButtons(businessProfile, sdi.store);

            if (sdi.store.basketNotePlaceholder != null)
                etAdditionalInformation.setHint(sdi.store.basketNotePlaceholder);

            // With a selectable day, the date row and its divider appear with their arrow, and the
            // label asks for date and time. This branch needs store.storeTimetables to be present.
            if (orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS && sdi.store.storeTimetables != null) {
                if (isDelivery) tvSelectTime.setText(R.string.select_time_fragment_label_delivery_date_and_time);
                else tvSelectTime.setText(R.string.select_time_fragment_label_collection_date_and_time);

                llDatePicker.setVisibility(View.VISIBLE);
                divDatePicker.setVisibility(View.VISIBLE);
            } else if (orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT) {
                llDatePicker.setVisibility(View.VISIBLE);
                ivDatePickerArrow.setVisibility(View.GONE);
                if (businessProfile.showOrderDateOnly) {
                    llTimePeriod.setVisibility(View.GONE);
                    tvSelectTime.setText(
                        (isDelivery ? R.string.select_time_fragment_delivery_date : R.string.select_time_fragment_collection_date)
                    );
                } else {
                    ivTimePickerArrow.setVisibility(View.GONE);
                    divDatePicker.setVisibility(View.VISIBLE);
                    tvSelectTime.setText(
                        (isDelivery ? R.string.select_time_fragment_delivery_date_and_time : R.string.select_time_fragment_collection_date_and_time)
                    );
                }
            }

            // Passing null takes the slot-time branch. It fills the time row, sets
            // earliestCompletion, and fills the date row when that row is visible.
            updateSelectedTime((DayTimetable) null);

            // A store delivery text replaces any date that updateSelectedTime just wrote into the
            // date row.
            if (sdi.store.deliveryText != null)
                tvSelectedDate.setText(sdi.store.deliveryText);
        }

        showMessage(1, getString(R.string.select_time_fragment_title));

        analytics.trackScreen("Time Table and Payment");
    }

    /**
     * Handles three cases. With a positive total, each payment method is hidden when it isn't
     * available and the remaining buttons are labelled. With no positive total but a positive
     * points balance, every other method is hidden and only the loyalty button shows. With
     * neither, the layout is left as inflated.
     */
    private void configurePaymentButtons(BusinessProfile businessProfile, StoreProfile store) {
        LoyaltyPoints loyaltyPoints = basketState.loyalty;

        if (basketState.getTotalCost() > 0.0d) {
            // hide cash button if store doesn't accept
            if (!store.acceptsCashPayments)
                cashButton.setVisibility(View.GONE);

            // hide stripe images and button if no keys
            if (!businessProfile.hasStripePublicKey() && !store.hasPublicStripeKey()) {
                stripeCardImagesLayout.setVisibility(View.GONE);
                stripeButton.setVisibility(View.GONE);
            }

            // hide paypal images and button if no keys
            if (!businessProfile.hasPaypalClientId() && !store.hasPaypalClientId()) {
                llPaypalImages.setVisibility(View.GONE);
                paypalButton.setVisibility(View.GONE);
            }

            updatePaymentButtons();
        } else if (loyaltyPoints != null && loyaltyPoints.points > 0) {
            cashButton.setVisibility(View.GONE);
            stripeCardImagesLayout.setVisibility(View.GONE);
            stripeButton.setVisibility(View.GONE);
            llPaypalImages.setVisibility(View.GONE);
            paypalButton.setVisibility(View.GONE);

            // The label joins a fixed "Pay with " to the business's name for its points.
            bPayLoyaltyPoints.setText("Pay with " + businessProfile.loyaltyPointsName);
            bPayLoyaltyPoints.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Surcharges are looked up only for buttons that are currently visible, so a hidden button
     * counts as 0. The method runs at setup and again on every basket change emitted while the
     * fragment is resumed.
     */
    private void updatePaymentButtons() {
        double cashSurcharge = 0;
        double stripeSurcharge = 0;
        double paypalSurcharge = 0;
        String currency = deliveryOption.store.currencyCharSymbol;

        if (cashButton.getVisibility() == View.VISIBLE) {
            cashSurcharge = getSurchargeFor(PaymentGateway.CASH);
            setSurchargeButtonText(cashButton, R.string.select_time_cash_with_surcharge, currency, cashSurcharge);
        }

        if (stripeButton.getVisibility() == View.VISIBLE) {
            stripeSurcharge = getSurchargeFor(PaymentGateway.STRIPE);
            setSurchargeButtonText(stripeButton, R.string.select_time_card_with_surcharge, currency, stripeSurcharge);
        }
        if (paypalButton.getVisibility() == View.VISIBLE) {
            paypalSurcharge = getSurchargeFor(PaymentGateway.PAYPAL);
            setSurchargeButtonText(paypalButton, R.string.select_time_paypal_with_surcharge, currency, paypalSurcharge);
        }

        // the cheaper of PayPal and card goes first
        if (paypalSurcharge < stripeSurcharge) {
            llButtonLayout.removeAllViews();
            llButtonLayout.addView(cbAllowSubstitutions);
            llButtonLayout.addView(llPaypalImages);
            llButtonLayout.addView(paypalButton);
            llButtonLayout.addView(stripeCardImagesLayout);
            llButtonLayout.addView(stripeButton);
            llButtonLayout.addView(cashButton);
        }
    }

    /**
     * The text is only replaced when the surcharge is positive, so a zero surcharge keeps the
     * layout's plain label. The resource's format receives the currency symbol and then the
     * amount.
     */
    private void setSurchargeButtonText(Button button, int res, String currency, double surcharge) {
        if (surcharge > 0) {
            button.setText(String.format(Locale.getDefault(), getString(res), currency, surcharge));
        }
    }

    /**
     * Returns the cost of the first charge whose type matches the gateway code, ignoring case. It
     * returns 0 when there are no surcharges or none match.
     */
    private double getSurchargeFor(PaymentGateway gateway) {
        BasketCharge[] surcharges = basketState.paymentSurcharges;
        if (surcharges != null) {
            for (BasketCharge sc : surcharges) {
                if (sc.type.equalsIgnoreCase(gateway.code))
                    return sc.cost;
            }
        }
        return 0;
    }

    /**
     * Computes a default window and shows it. With a day timetable, the start comes from that
     * day's next available time; with null, it comes from the delivery option's slot time, which
     * is also stored as earliestCompletion. If no segment is found, or the segment ends at or
     * before the earliest time, the method returns and leaves the current selection as it was.
     */
    private void updateSelectedTime(DayTimetable nextDayTimetable) {
        StoreDeliveryOption sdi = deliveryOption;

        DateTime earliest;
        TimeSegment segment;
        if (nextDayTimetable != null) {
            // lead time for preparation
            int leadTimeMin = sdi.getLeadTimeMins(isDelivery);

            DateTime nextAvailable = nextDayTimetable.nextAvailableTime(isDelivery,
                 sdi.getBuildTimeMins(),
                 sdi.getDeliveryTimeMins(),
                 sdi.getAdvanceDelayMins(),
                 businessProfile.orderTimeModel,
                 businessProfile.lastOrderMode
            );

            if (nextAvailable == null) {
                ErrorReporter.reportError(new NullPointerException("earliest order completion " +
                        "null for buildTime=" + leadTimeMin + ", table=" + nextDayTimetable));
                return;
            }

            // The segment is looked up with the unrounded time, while the rounded time is used as
            // the start.
            earliest = AppUtils.roundUpToMinutes(nextAvailable, 5);
            segment = nextDayTimetable.findSegmentContaining(isDelivery, nextAvailable);
        } else {
            DateTime slotTime = sdi.getSlotTime(isDelivery, businessProfile.orderTimeModel);
            if (slotTime == null) {
                ErrorReporter.reportError(new NullPointerException("earliest order completion null for sdi=" + sdi));
                return;
            }

            earliest = AppUtils.roundUpToMinutes(slotTime, 5);
            earliestCompletion = earliest;
            segment = sdi.findSlot(isDelivery);
        }

        if (segment == null || !segment.end.isAfter(earliest)) {
            return;
        }

        DateTime start;
        // The window starts at the later of the segment start and the earliest time. Example:
        // segment 11:30 to 14:00, earliest 12:05 and a 15-minute window give "12:05 - 12:20".
        if (segment.start.isBefore(earliest)) {
            start = new DateTime(earliest);
        } else {
            start = segment.start;
        }

        // compute the end based on business config
        DateTime end = start.plusMinutes(businessProfile.orderRequestTimeMinutesWindow);

        String time = timeFormat.print(start) + " - " + timeFormat.print(end);
        // Only the two working-days models show a plain window. Every other model marks the
        // default as ASAP.
        if (!(orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS ||
            orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT))
            time += " (ASAP)";

        showSelectedTime(time);

        // When the date row is visible, the date is taken from the earliest time and the matching
        // timetable index is stored. If no timetable has that date, selectedDateIndex keeps its
        // previous value.
        if (llDatePicker.getVisibility() == View.VISIBLE) {

            LocalDate date = earliest.toLocalDate();
            selectedDateText = earliest.toString(dateFormat);
            tvSelectedDate.setText(selectedDateText);

            DayTimetable[] allTable = sdi.store.storeTimetables.timetables;
            int index = 0;
            for (DayTimetable timetable : allTable) {
                if (date.equals(timetable.date)) {
                    selectedDateIndex = index;
                    break;
                }
                index++;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputes the surcharge labels whenever the basket changes while the screen is resumed.
        subscriptions.add(basketState.observe().subscribe(this::onBasketChanged));
    }

    /**
     * The emitted state is not used; updatePaymentButtons reads the fields and button visibility
     * directly.
     */
    private void onBasketChanged(BasketState basketState1) {
        updatePaymentButtons();
    }

    /**
     * Builds the list of selectable windows for one day and opens a single-choice picker. The
     * ASAP-only and fixed-day models return straight away, so their time row does nothing when
     * tapped.
     */
    @OnClick(R.id.llTimePeriod)
    void onTimePeriodTapped() {
        if (orderTimeModel == OrderTimeModel.TIMETABLE_HOURS_ONLY_ASAP ||
                orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT) return;

        final StoreDeliveryOption sdi = this.deliveryOption;

        analytics.trackButtonPress("checkout_time_picker");

        // Under NEXT_WORKING_DAYS the day comes from the date picker. The index points into
        // storeTimetables.timetables, not into the filtered picker list.
        DayTimetable timetable = businessProfile.orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS ?
            (selectedDateIndex == -1 || sdi.store.storeTimetables == null) ? null : sdi.store.storeTimetables.timetables[selectedDateIndex] :
            sdi.store.timetable;

        if (timetable == null) return;

        // apply the lead time to the earliest time
        int leadTimeMins = sdi.getLeadTimeMins(isDelivery);

        // The earliest time is now plus the lead time, rounded with the order interval, and it is
        // applied to every segment.
        DateTime earliestOrderTime = AppUtils.roundUpToMinutes(AppUtils.now().plusMinutes(leadTimeMins), businessProfile.orderRequestTimeMinutesInterval);
        TimeSegment[] timeSegments = getTimeSegments(timetable, earliestOrderTime);

        if (timeSegments == null) return;

        int selectBy = -1;
        ArrayList<String> items = new ArrayList<>(30);
        // Each segment that ends after the earliest time yields windows stepped by the interval.
        // Example: segment 12:00 to 13:00, earliest 12:10, window and interval both 15 give
        // 12:10-12:25, 12:25-12:40 and 12:40-12:55. The next end, 13:10, stops the loop. Because
        // this is a do-while, every qualifying segment adds at least one entry.
        for (TimeSegment periodConfig : timeSegments) {
            if (periodConfig.end.isAfter(earliestOrderTime)) {

                DateTime start = periodConfig.start;
                if (start.isBefore(earliestOrderTime)) {
                    start = new DateTime(earliestOrderTime);
                }

                DateTime end = start.plusMinutes(businessProfile.orderRequestTimeMinutesWindow);

                do {
                    String time = timeFormat.print(start) + " - " + timeFormat.print(end);
                    items.add(time);
                    start = start.plusMinutes(businessProfile.orderRequestTimeMinutesInterval);
                    end = end.plusMinutes(businessProfile.orderRequestTimeMinutesInterval);
                } while (periodConfig.end.isAfter(end));
            }
        }

        if (items.isEmpty()) return;

        // Every model except NEXT_WORKING_DAYS marks the first entry as ASAP, including the
        // preorder models.
        if (orderTimeModel != OrderTimeModel.NEXT_WORKING_DAYS) {
            String time = items.get(0) + " (ASAP)";
            items.set(0, time);
        }

        // preselect the current selection
        int index = 0;
        for (String item : items) {
            if (item.equals(selectedTime)) {
                selectBy = index;
                break;
            }
            index++;
        }

        ArrayList<String> finalItems = items;
        DialogFactory.baseDialogBuilder(getContext())
                .title(R.string.select_time_picker_title)
                .items(finalItems)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> onTimeSelected(finalItems, dialog, which))
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> onTimePickerCancelled(dialog, which))
                .itemsCallbackSingleChoice(selectBy, (dialog, view, which, text) -> {
                        return true;
                    }
                )
                .show();
    }

    /**
     * Reads the highlighted row on OK. With no row highlighted (-1), the previous selection is
     * kept.
     */
    private void onTimeSelected(ArrayList<String> finalItems, MaterialDialog f1, DialogAction which) {
        int position = f1.getSelectedIndex();
        if (position != -1) {
            String selected = finalItems.get(position);
            showSelectedTime(selected);
        }
    }

    private static void onTimePickerCancelled(MaterialDialog f1, DialogAction which) {
        f1.cancel();
    }

    /**
     * Picks which of the day's segments the time picker may offer, using the basket's delivery
     * flag. Same-day and working-days preorders get all of the day's segments.
     * PREORDER_NEXT_SEGMENT gets only the segment at the earliest time. Every other model gets
     * only a segment that contains the earliest time, or null when none does or the day has no
     * segments for the chosen mode.
     */
    private TimeSegment[] getTimeSegments(DayTimetable nextDayTimetable, DateTime earliestOrderTime) {
        final boolean isDelivery = basketState.delivery.forDelivery;
        final TimeSegment[] timeSegments = isDelivery ? nextDayTimetable.deliverySegments : nextDayTimetable.collectionSegments;
        TimeSegment[] ret = null;
        switch (orderTimeModel) {
            case PREORDER_SAME_DAY:
            case NEXT_WORKING_DAYS:
                ret = timeSegments;
                break;
            case PREORDER_NEXT_SEGMENT:
                ret = new TimeSegment[] { nextDayTimetable.findSegmentAt(isDelivery, earliestOrderTime) };
                break;
            case TIMETABLE_HOURS_ONLY_ASAP:
            default:
                if (timeSegments == null) {
                    String dims = "timeSegments for " + (isDelivery ? "delivery" : "collection") +
                            " are null!";
                    ErrorReporter.reportError(new NullPointerException(dims));
                    break;
                }
                for (TimeSegment segment : timeSegments) {
                    if (segment.contains(earliestOrderTime)) {
                        ret = new TimeSegment[] { segment };
                        break;
                    }
                }
                break;
        }
        return ret;
    }

    /**
     * This is the one place that changes selectedTime, so the stored value and the shown text
     * always match.
     */
    private void showSelectedTime(String time) {
        selectedTime = time;
        tvTimePeriod.setText(time);
    }

    /**
     * Opens a picker listing only the days that have an orderable segment from the slot time
     * onward. The early return checks the store's own orderingMode, not orderTimeModel.
     */
    @OnClick(R.id.llDatePicker)
    void onDatePickerTapped() {
        StoreProfile store = deliveryOption.store;
        if (store.orderingMode == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT) return;

        if (store.storeTimetables == null) {
            ErrorReporter.reportError(new NullPointerException("store.timeTableMultipleDays are null!"));
        } else {

            analytics.trackButtonPress("checkout_time_picker");

            DayTimetable[] allTables = store.storeTimetables.timetables;
            int length = allTables.length;

            // items and finalAllDayTimetables are filled together, so a position in the dialog
            // points to the same day in both lists.
            final ArrayList<DayTimetable> finalAllDayTimetables = new ArrayList<>(length);
            ArrayList<String> items = new ArrayList<>(length);

            // showing the user only the days where they can order this profile
            int selectedDateBy = -1;
            int itemIndex = 0;

            boolean isDelivery = basketState.delivery.forDelivery;
            DateTime earliestOrderTime = deliveryOption.getSlotTime(isDelivery, businessProfile.orderTimeModel);

            for (int i = 0; i < allTables.length; i++) {
                DayTimetable dayTimetable = allTables[i];

                boolean anySegmentAvailable = dayTimetable.matchesAnySegment(isDelivery, earliestOrderTime);

                if (anySegmentAvailable) {
                    String item = dayTimetable.date.toString(dateFormat);
                    items.add(item);
                    finalAllDayTimetables.add(dayTimetable);

                    // Maps the stored full-list index to its position in the filtered list.
                    // Example: with days 0, 1 and 2, day 1 filtered out and selectedDateIndex 2,
                    // the preselected row is 1.
                    if (i == selectedDateIndex) {
                        selectedDateBy = itemIndex;
                    }

                    itemIndex++;
                }
            }


            ArrayList<String> finalItems = items;
            DialogFactory.baseDialogBuilder(getContext())
                .title(R.string.select_time_date_picker_title)
                .items(finalItems)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> onDateSelected(
                        finalAllDayTimetables,
                        length,
                        allTables,
                        finalItems,
                         dialog, which))
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> onDatePickerCancelled(dialog, which))
                .itemsCallbackSingleChoice(selectedDateBy, (dialog, view, position, text) -> onDayItemSelected(
                        finalAllDayTimetables,
                        dialog, view, position, text))
                .show();
        }
    }

    /**
     * On OK, the filtered position is mapped back to its index in allTables by matching the same
     * object reference. The shown date text is replaced only when a row is highlighted.
     */
    private void onDateSelected(ArrayList<DayTimetable> finalAllDayTimetables,
                                int length,
                                DayTimetable[] allTables,
                                ArrayList<String> finalItems,
                                MaterialDialog dialog,
                                DialogAction which) {
        int position = dialog.getSelectedIndex();
        if (position != -1) {

            DayTimetable currentDay = finalAllDayTimetables.get(position);
            for (int j = 0; j < length; j++) {
                if (allTables[j] == currentDay) {
                    selectedDateIndex = j;
                    break;
                }
            }

            selectedDateText = finalItems.get(position);

            tvSelectedDate.setText(selectedDateText);
        }
    }

    private static void onDatePickerCancelled(MaterialDialog dialog,
                                              DialogAction which) {
        dialog.cancel();
    }

    /**
     * Runs on every row tap, so the shown time may already have changed even if the dialog is then
     * cancelled. Returning true keeps the row highlighted.
     */
    private boolean onDayItemSelected(ArrayList<DayTimetable> finalAllDayTimetables, MaterialDialog dialog, View which, int position, CharSequence text) {
        DayTimetable selected = finalAllDayTimetables.get(position);
        validateSelectedTime(selected);
        return true;
    }

    /**
     * Keeps the chosen window if it still fits the given day; otherwise recomputes a default
     * through updateSelectedTime. With no window chosen yet, it goes straight to the recompute.
     */
    private void validateSelectedTime(DayTimetable nextDayTimetable) {
        // ensure the current time is contained in the possible ranges
        boolean invalid = true;

        if (selectedTime == null) {
            updateSelectedTime(nextDayTimetable);
            return;
        }

        // When set, selectedTime is shaped "HH:mm - HH:mm". Start and end must both fall
        // within the day's segments, and the start may not be before earliestCompletion.
        String[] strings = selectedTime.split(" - ");
        DateTime start = parseTimeOn(strings[0], nextDayTimetable.date);
        DateTime end = parseTimeOn(strings[1], nextDayTimetable.date);
        if (nextDayTimetable.isWithinSegments(isDelivery, start) && nextDayTimetable.isWithinSegments(isDelivery, end)) {
            if (!start.isBeforeNow() && !start.isBefore(earliestCompletion)) {
                invalid = false;
            }
        }

        if (invalid) {
            ErrorReporter.logMessage("selected time period is no longer valid!");
            updateSelectedTime(nextDayTimetable);
        }
    }

    /**
     * Parses one "HH:mm" string onto the selected multi-day timetable's date, or onto the store's
     * single timetable date when no multi-day timetables exist. The multi-day path indexes with
     * selectedDateIndex.
     */
    private DateTime parseTime(String time) {
        // remove the (ASAP) before parsing
        if (time.contains("(ASAP)"))
            time = time.split("\\s+")[0];

        DateTime parsed = timeParser.parseDateTime(time);

        StoreProfile store = deliveryOption.store;

        LocalDate date = store.storeTimetables != null ?
                store.storeTimetables.timetables[selectedDateIndex].date :
                store.timetable.date;

        // The year is set before the day of year, so the day number is applied within the target
        // year. This matters for the 366th day.
        DateTime applied = parsed
            .withYear(date.getYear())
            .withDayOfYear(date.getDayOfYear());

        return applied;
    }

    /**
     * Same parsing as parseTime, but onto a date the caller supplies. Example: "12:20 (ASAP)" is
     * cut at the first whitespace to "12:20" and then placed on that date.
     */
    private DateTime parseTimeOn(String time, LocalDate date) {
        // remove the (ASAP) before parsing
        if (time.contains("(ASAP)"))
            time = time.split("\\s+")[0];

        return timeParser.parseDateTime(time)
            .withYear(date.getYear())
            .withDayOfYear(date.getDayOfYear());
    }

    /**
     * The button press is tracked even when no time is chosen and payment is refused.
     */
    @OnClick(R.id.bPayPal)
    void onPayWithPayPal() {
        if (isTimeChosen()) {
            payWith(PaymentGateway.PAYPAL);
        }
        analytics.trackButtonPress("checkout_pay_by_PayPal");
    }

    @OnClick(R.id.bPayWithStripe)
    void onPayWithStripe() {
        if (isTimeChosen()) {
            payWith(PaymentGateway.STRIPE);
        }
        analytics.trackButtonPress("checkout_pay_by_Stripe");
    }

    /**
     * Cash is refused when the basket has time-restricted lines, the store has a restricted sale
     * window, and isBeforeEnd is false for now plus earlyCashPaymentsEndMins. In that case an
     * error dialog is shown and no order is created.
     */
    @OnClick(R.id.bPayCash)
    void onPayWithCash() {
        if (isTimeChosen()) {
            TimeSegment window = deliveryOption.store.restrictedItemsSaleTime;

            if (
                basketState.hasTimeRestrictedLines() &&
                window != null &&
                !window.isBeforeEnd(AppUtils.now().plusMinutes(deliveryOption.store.earlyCashPaymentsEndMins))
            ) {
                showErrorDialog(
                    R.string.order_time_restricted_items_cash_payment,
                    R.string.order_time_restricted_items_cash_payment_body
                );
            } else {
                payWith(PaymentGateway.CASH);
            }
        }
        analytics.trackButtonPress("checkout_pay_with_cash");
    }

    @OnClick(R.id.bPayLoyaltyPoints)
    void onPayWithLoyaltyPoints() {
        if (isTimeChosen()) {
            payWith(PaymentGateway.LOYALTY_POINTS);
        }
        analytics.trackButtonPress("checkout_pay_with_loyalty");
    }

    /**
     * Shows the not-chosen dialog and returns false while selectedTime is null.
     */
    private boolean isTimeChosen() {
        if (selectedTime == null) {
            showErrorDialog(R.string.select_time_dialog_time_not_chosen_title, R.string.select_time_dialog_time_not_chosen_body);
            return false;
        }
        return true;
    }

    /**
     * When points are being redeemed, the basket is fetched again before ordering, so a points
     * balance changed elsewhere is noticed. The "orderCreate" progress tag shown here is the same
     * tag that every completion path hides.
     */
    private void payWith(PaymentGateway gateway) {
        // check if we are redeeming points, and if so, recheck state before placement
        final LoyaltyPoints lp = basketState.loyalty;
        if (lp != null && lp.points > 0) {
            basketGet.execute(null).subscribe(state -> onRedemptionChecked(lp, gateway, state), true, this::hideOrderProgress);
            progressIndicator.show(R.string.progress_basket_change, "orderCreate");
        }
        else
            createOrder(gateway);
    }

    /**
     * The order goes ahead only if the refreshed basket still redeems the same number of points.
     * Otherwise the progress is hidden, the basket screen replaces the stack in container 1, and a
     * conflict dialog explains why.
     */
    private void onRedemptionChecked(LoyaltyPoints initial, PaymentGateway gateway, Boolean state) {
        if (state) {
            LoyaltyPoints points = this.basketState.loyalty;
            if (points != null && points.points == initial.points) {
                createOrder(gateway);
            } else {
                progressIndicator.hide("orderCreate");
                navigate(new FragmentRequest().withContainerId(1).withClear().withFragmentClass(BasketFragment.class));
                showDialog(getString(R.string.order_redemptions_conflict), getString(R.string.order_redemptions_conflict_body, businessProfile.loyaltyPointsName), null);
            }
        } else {
            // remove the spinner
            progressIndicator.hide("orderCreate");
        }
    }

    private void hideOrderProgress() {
        progressIndicator.hide("orderCreate");
    }

    /**
     * Builds the order request from the chosen gateway, the optional note, and the chosen window
     * and day. It also stores the arguments that the payment and completion screens receive.
     */
    private void createOrder(PaymentGateway gateway) {
        this.paymentGateway = gateway;

        UCOrderCreate.Request body = new UCOrderCreate.Request();
        body.paymentGateway = gateway;
        // An empty note is sent as null rather than as an empty string.
        body.orderMessage = etAdditionalInformation.length() > 0
            ? etAdditionalInformation.getText().toString()
            : null;

        Bundle args = new Bundle();

        String foo = selectedTime;
        // The ASAP marker only exists for display, so it is removed before the time is sent or
        // passed on. Example: "12:05 - 12:20 (ASAP)" becomes "12:05 - 12:20".
        if (foo.contains("(ASAP)")) {
            foo = foo.replace(" (ASAP)", "");
        }
        args.putString("orderTimePls", foo);
        body.orderTime = foo;

        // order date is only sent when a date was picked
        if (selectedDateIndex != -1 && deliveryOption.store.storeTimetables != null) {
            body.orderDate = requestDateFormat.print(deliveryOption.store.storeTimetables.timetables[selectedDateIndex].date);
            args.putString("orderDatePls", body.orderDate);
        }

        this.requestArguments = args;

        orderCreate.execute(body).subscribe(result -> onOrderCreated(result), true, this::hideCreateProgress);
        progressIndicator.show(R.string.progress_creating_order, "orderCreate");
    }

    /**
     * A false result leaves the user on this screen once the progress is hidden. Loyalty orders
     * follow the same path as cash, straight to order completion.
     */
    private void onOrderCreated(Boolean result) {
        progressIndicator.hide("orderCreate");

        if (result) {
            switch (this.paymentGateway) {
                case CASH: onCashPaymentOrdered(); break;
                case STRIPE: navigateToStripe(); break;
                case PAYPAL: startPayPal(); break;
                case LOYALTY_POINTS: onCashPaymentOrdered(); break;
            }
        }
    }

    private void hideCreateProgress() {
        progressIndicator.hide("orderCreate");
    }

    /**
     * Opens the card payment screen in container 1 with this fragment as target, passing the
     * stored time and date arguments.
     */
    private void navigateToStripe() {
        navigate(new FragmentRequest()
            .withContainerId(1)
            .withTarget(this)
            .withArguments(requestArguments)
            .withFragmentClass(StripeFragment.class));
    }

    /**
     * Starts the PayPal payment activity. The store's client id is used when it has one, otherwise
     * the business's. The amount is the basket total plus the PayPal surcharge, so a total of
     * 12.50 with a 0.50 surcharge charges 13.00.
     */
    private void startPayPal() {
        final StoreProfile store = deliveryOption.store;
        String payPalClientId = store.hasPaypalClientId()
                ? store.paypalClientId
                : businessProfile.paypalClientId;
        PayPalConfiguration ppconf = new PayPalConfiguration()
                .environment("live")
                .clientId(payPalClientId);

        double surcharge  = getSurchargeFor(PaymentGateway.PAYPAL);
        double total = basketState.getTotalCost() + surcharge;
        BigDecimal amount = new BigDecimal(total);

        PayPalPayment ppPayment = new PayPalPayment(amount, store.currencyCode, "order with " + store.name, "sale");
        Intent intent = new Intent(getContext(), PaymentActivity.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", ppconf);
        intent.putExtra("com.paypal.android.sdk.payment", ppPayment);
        ((MainActivity) getActivity()).setActivityResultTarget(this);
        startActivityForResult(intent, 0);
    }

    /**
     * On success, the payment id under response.id in the confirmation JSON is sent for
     * verification. A result code of 2 is only logged, and other codes are ignored, which leaves
     * the order unpaid on this screen.
     */
    public void onPayPalResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            PaymentConfirmation released = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");

            if (released != null) {
                try {
                    final String paymentGatewayRef = released.toJSONObject().getJSONObject("response").getString("id");
                    verifyPayPalPayment(paymentGatewayRef);
                } catch (JSONException e) {
                    ErrorReporter.reportError(e, "parsing paypal json response failed");
                }
            }
        } else if (resultCode == 2) {
            ErrorReporter.logMessage("invalid paypal config was submitted, double check the code");
        }
    }

    /**
     * Pairs the PayPal payment id with pastOrders.orderId. It uses its own "verifyPayment"
     * progress tag, so it doesn't interfere with the order creation tag.
     */
    private void verifyPayPalPayment(String paymentGatewayRef) {
        UCOrderVerifyPayment.Request req = new UCOrderVerifyPayment.Request();
        req.paymentGatewayRef = paymentGatewayRef;
        req.orderId = pastOrders.orderId;

        progressIndicator.show(R.string.progress_verifying_payment, "verifyPayment");
        verifyPayment.execute(req).subscribe(result -> onPaymentVerified(result), true, this::hideVerifyProgress);
    }

    /**
     * Only a verified payment moves on to the completion screen; on false the user stays here.
     */
    private void onPaymentVerified(Boolean result) {
        progressIndicator.hide("verifyPayment");
        if (result) {
            navigateToOrderComplete();
        }
    }

    private void hideVerifyProgress() {
        progressIndicator.hide("verifyPayment");
    }

    private void onCashPaymentOrdered() {
        navigateToOrderComplete();
    }

    /**
     * The completion screen receives the same stored time and date arguments as the card payment
     * screen.
     */
    private void navigateToOrderComplete() {
        navigate(new FragmentRequest()
            .withContainerId(1)
            .withTarget(this)
            .withArguments(requestArguments)
            .withFragmentClass(OrderCompleteFragment.class));
    }

    /**
     * Pops container 1 and returns true, reporting the back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        navigate(new FragmentRequest()
            .withPop()
            .withContainerId(1));
        return true;
    }
}
