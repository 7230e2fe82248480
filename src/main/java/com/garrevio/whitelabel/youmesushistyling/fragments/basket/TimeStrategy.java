/*
 * Drives the basket's order-time row: it builds selectable delivery or collection time slots from
 * the store timetable and the basket's build and delivery minutes, offers them in a single-choice
 * dialog, and shows the chosen slot in a text view. Dependencies come from the app component and
 * views from the passed layout at construction. The chosen slot lives in selectedTime;
 * saveSelection copies it into the shared RegistrationFormState and restoreSelection reads it
 * back, keeping it only while it still matches a freshly built slot. A null slot list means the
 * current order-time mode shows no picker.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.DeliveryInfo;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.DayTimetable;
import com.garrevio.whitelabel.business.OrderTimeModel;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBaseActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class TimeStrategy {

    private final YMSBaseActivity activity;
    private final OrderTimeModel timeMode;
    private final YMSBasketFragment basketFragment;
    private final StoreProfile timeConfig;
    private final boolean isDelivery;
    /**
     * True when the request-time format is the "XX:XX" placeholder; slots are then built without
     * an end time.
     */
    private boolean timeUnset;
    /**
     * Index into storeTimetables used only in NEXT_WORKING_DAYS mode; it starts at -1 and this
     * class does not reassign it.
     */
    private int selectedIndex = -1;

    @BindView(R.id.llTimePickerHolder)
    LinearLayout llTimePickerHolder;

    @BindView(R.id.tv_deliver_or_collection)
    TextView tvDeliverOrCollection;

    @BindView(R.id.tv_required_time)
    TextView tvRequiredTime;

    @BindView(R.id.tvCollectionDeliveryChange)
    TextView tvCollectionDeliveryChange;

    @Inject
    BusinessProfile settings;

    @Inject
    StoreSelection storeSelection;

    @Inject
    BasketState basketState;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    RegistrationFormState registrationFormState;

    private static final DateTimeFormatter dateFormatter = DateTimeFormat.fullDate();

    /**
     * Slots from the latest buildTimeSlots call, or null when the mode shows no picker; picker
     * dialog indexes point into this list.
     */
    private List<TimeRange> availableTimes;
    private TimeRange selectedTime;

    public TimeStrategy(YMSBaseActivity activity, YMSBasketFragment basketFragment, boolean isDelivery, StoreProfile timeConfig, View mainView) {
        // Injection has to run first because the following lines read settings, and binding has to
        // come before the click listeners, which use the bound views.
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, mainView);
        this.activity = activity;
        this.timeMode = settings.orderTimeModel;
        this.basketFragment = basketFragment;
        this.timeConfig = timeConfig;
        this.isDelivery = isDelivery;
        // Which format is checked depends on the side: delivery reads orderRequestTimeFormat,
        // collection reads collectionRequestTimeFormat; a null format would throw here.
        if (isDelivery)
            this.timeUnset = settings.orderRequestTimeFormat.equals("XX:XX");
        else
            this.timeUnset = settings.collectionRequestTimeFormat.equals("XX:XX");
        llTimePickerHolder.setOnClickListener(this::onTimePickerClicked);
        tvCollectionDeliveryChange.setOnClickListener(this::onChangeClicked);
    }

    private void onTimePickerClicked(View view) {
        showTimePicker();
    }

    private void onChangeClicked(View view) {
        showChangeDialog();
    }


    public void restoreSelection() {
        // Rebuilding here means the saved time is compared with slots for the current clock rather
        // than those shown earlier.
        availableTimes = buildTimeSlots();

        TimeRange timeFromSession = registrationFormState.selectedTime;
        boolean timeIsValid;
        if ((timeFromSession == null) || (availableTimes == null) || (availableTimes.isEmpty())) {
            timeIsValid = false;
        } else {
            timeIsValid = false;
            for (TimeRange time : availableTimes) {
                // Matching uses the store's time zone; on a hit the saved object itself is kept
                // but takes the matched slot's ASAP flag.
                if (time.isSameTimeIn(timeFromSession, timeConfig.timeZone)) {
                    timeIsValid = true;
                    timeFromSession.setAsSoonAsPossible(time.isAsSoonAsPossible());
                    break;
                }
            }
        }

        if (timeIsValid) {
            Log.d("FEO177", "time onresume 1: " + timeFromSession.formatTimesIn(timeConfig.timeZone));
            setSelectedTime(timeFromSession);
        } else if (availableTimes != null && !availableTimes.isEmpty()) {
            Log.d("FEO177", "time onresume 2: " + availableTimes.get(0).formatTimesIn(timeConfig.timeZone));
            setSelectedTime(availableTimes.get(0));
        } else {
            Log.d("FEO177", "time onresume 3: null ");
            // No slots leaves the selection null, which shows the picker prompt text.
            setSelectedTime((TimeRange)null);
        }
    }

    public void saveSelection() {
        // Stores the object itself, so restoreSelection later changes the ASAP flag on this same
        // instance.
        registrationFormState.selectedTime = selectedTime;

    }

    public void showChangeDialog() {
        basketFragment.showDialog(R.string.dialog_change_collection_or_delivery_title, R.string.dialog_change_collection_or_delivery_body, "Change", "Cancel", new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);

                Intent intent = new Intent(activity, YMSStartActivity.class);
                // Clearing the task and starting a new one reopens the start screen with no back
                // stack, passing calledFromMainActivity as true.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("calledFromMainActivity", true);
                activity.startActivity(intent);

            }

        });

    }

    private List<TimeRange> buildTimeSlots() {
        final ArrayList<TimeRange> list = new ArrayList<>(30);
        // Both of these modes return null, which callers treat as no picker rather than as an
        // empty list.
        if (timeMode == OrderTimeModel.TIMETABLE_HOURS_ONLY_ASAP)
            return null; // don't show time picker
        if (timeMode == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT) return null;
        final DayTimetable dayTimetable;
        // Only NEXT_WORKING_DAYS takes a per-day timetable from storeTimetables; with
        // selectedIndex at -1 or no store timetables the timetable is null and the method returns
        // null.
        if (settings.orderTimeModel != OrderTimeModel.NEXT_WORKING_DAYS)
            dayTimetable = timeConfig.timetable;
        else if (selectedIndex == -1 || timeConfig.storeTimetables == null)
            dayTimetable = null;
        else
            dayTimetable = timeConfig.storeTimetables.timetables[selectedIndex];
        if (dayTimetable == null) return null;
        final DeliveryInfo deliveryInfo = basketState.delivery;
        final DateTime now = AppUtils.now();
        // Earliest ready time: now plus build and delivery minutes, rounded by
        // AppUtils.roundUpToMinutes to the request interval.
        final DateTime timeBasedOnUserBasket = AppUtils.roundUpToMinutes(AppUtils.now().plusMinutes(deliveryInfo.buildTime + deliveryInfo.deliveryTime), settings.orderRequestTimeMinutesInterval);
        final TimeSegment[] timeSegments = computeSegments(dayTimetable, now);
        if (timeSegments == null) return null;
        for (final TimeSegment segment : timeSegments) {
            // Segments failing segment.end.isAfter(now) are skipped.
            if (!segment.end.isAfter(now))
                continue;

            DateTime time1, time1Show;
            DateTime time2;
            // A segment opening before the ready time starts its slots at that ready time and
            // counts display ticks from now; a later segment starts its slots at its opening plus
            // build and delivery minutes and ticks from its opening.
            if (segment.start.isBefore(timeBasedOnUserBasket)) {
                time1 = new DateTime(timeBasedOnUserBasket);
                time1Show = new DateTime(now);
                time2 = time1.plusMinutes(settings.orderRequestTimeMinutesWindow);
            } else {
                time1 = segment.start.plusMinutes(deliveryInfo.buildTime + deliveryInfo.deliveryTime);
                time1Show = new DateTime(segment.start);
                time2 = time1.plusMinutes(settings.orderRequestTimeMinutesWindow);
            }

            // The tick advances from the display start, not the slot time, and the loop ends once
            // the tick reaches segment end, so each open segment adds at least one slot and the
            // interval must be positive. Example: segment 12:00 to 14:00, now 10:00, build plus
            // delivery 30, interval 30, window 15: slots 12:30 to 12:45, 13:00 to 13:15, 13:30 to
            // 13:45 and 14:00 to 14:15, stopping when the tick hits 14:00.
            DateTime time1ShowTick = time1Show;
            while (true) {
                if (!timeUnset)
                    list.add(new TimeRange(time1, time2, false));
                else {
                    list.add(new TimeRange(time1, null, false));
                }

                time1ShowTick = time1ShowTick.plusMinutes(settings.orderRequestTimeMinutesInterval);
                time1 = time1.plusMinutes(settings.orderRequestTimeMinutesInterval);
                time2 = time2.plusMinutes(settings.orderRequestTimeMinutesInterval);

                if (segment.end.isAfter(time1ShowTick))
                    continue;
                else
                    break;
            }
        }

        // all orders but NEXT_WORKING_DAYS have the first item marked as asap
        if (timeMode != OrderTimeModel.NEXT_WORKING_DAYS && !list.isEmpty()) {
            final TimeRange timeRange = list.get(0);
            timeRange.setAsSoonAsPossible(true);
            list.set(0, timeRange);
        }
        return list;
    }

    private void showTimePicker() {
        // Rebuilt on every open so the slots follow the current clock.
        availableTimes = buildTimeSlots();

        analytics.trackButtonPress("checkout_time_picker");
        // null means no picker required
        if (availableTimes == null) return;
        // Preselection compares formatted strings, not times; no match leaves -1, which opens the
        // dialog with nothing checked.
        final int[] selectedItem = {-1};
        if (selectedTime != null) {
            int counter = 0;
            for (final TimeRange timeRange : availableTimes) {
                final String timesString = timeRange.formatTimes();
                if (timesString.equals(selectedTime.formatTimes())) {
                    selectedItem[0] = counter;
                    break;
                }
                counter++;
            }
        }

        DialogFactory.baseDialogBuilder(basketFragment.getContext())
                .title(R.string.select_time_picker_title)
                .items(availableTimes)
                .positiveText(R.string.ok)
                .onPositive(this::onTimeSelected)
                .negativeText(R.string.cancel)
                .onNegative(TimeStrategy::onPickerCancelled)
                .itemsCallbackSingleChoice(selectedItem[0], (dialog1, itemView, which1, text) -> allowSelection(dialog1, itemView, which1, text))
                .show();
    }

    /**
     * The dialog's index refers to availableTimes as built when this picker opened; -1 means OK
     * was pressed with no item chosen.
     */
    private void onTimeSelected(MaterialDialog dialog, DialogAction which) {
        final int selectedIndex = dialog.getSelectedIndex();
        if (selectedIndex != -1) {
            setSelectedTime(availableTimes.get(selectedIndex));
        }
    }

    private static void onPickerCancelled(MaterialDialog dialog, DialogAction which) {
        dialog.cancel();
    }

    /**
     * Returning true lets any tapped item become the checked choice.
     */
    private static boolean allowSelection(final MaterialDialog dialog, final View itemView, final int which, final CharSequence text) {
        return true;
    }

    /**
     * Segments are chosen by isDelivery. In the default mode, a null segment array is reported and
     * yields null. Otherwise the first segment whose start.getDayOfMonth() equals
     * now.getDayOfMonth() is returned, or null if none matches.
     */
    private TimeSegment[] computeSegments(DayTimetable dayTimetable, DateTime now) {
        final boolean isDelivery = this.isDelivery;
        final TimeSegment[] timeSegments = isDelivery ? dayTimetable.deliverySegments : dayTimetable.collectionSegments;
        switch (timeMode) {
            // These modes return every segment of the chosen side unchanged, which may be null;
            // buildTimeSlots then returns null.
            case PREORDER_SAME_DAY:
            case NEXT_WORKING_DAYS: {
                return timeSegments;
            }

            // Asks findSegmentAt for the segment covering now and wraps it in a one-element array.
            case PREORDER_NEXT_SEGMENT: {
                Log.d("FEO40", "Log4");
                return new TimeSegment[]{dayTimetable.findSegmentAt(isDelivery, now)};
            }

            default: {
                Log.d("FEO40", "Log1");
                if (timeSegments == null) {
                    final String message = "timeSegments for " + (isDelivery ? "delivery" : "collection") + " are null!";
                    final NullPointerException ex = new NullPointerException(message);
                    Timber.e(ex);
                    return null;
                }
                Log.d("FEO40", "Log2a : " + now);
                for (TimeSegment segment : timeSegments) {
                    Log.d("FEO40", "start : " + segment.start);
                    Log.d("FEO40", "end : " + segment.end);
                    if (segment.start.getDayOfMonth() == now.getDayOfMonth()) {
                        Log.d("FEO40", "Log4");
                        return new TimeSegment[]{segment};
                    }
                }
                break;
            }
        }
        return null;
    }

    public void refreshDisplay() {
        tvDeliverOrCollection.setText(isDelivery ? "Delivery" : "Collection");
        // Re-setting the current selection redraws tvRequiredTime with its text or with the
        // prompt.
        setSelectedTime(selectedTime);
    }

    private void setSelectedTime(TimeRange selectedTime) {
        this.selectedTime = selectedTime;
        if (this.selectedTime != null) {
            // The row uses formatTimes without a zone, while getSelectedTimeText formats in
            // timeConfig.timeZone.
            tvRequiredTime.setText(selectedTime.formatTimes());
        } else {
            tvRequiredTime.setText(R.string.select_time_picker_title);
        }

    }

    public boolean hasSelectedTime() {
        return selectedTime != null;
    }

    public Boolean getAvailable() {
        // Needs a selection, since a null selectedTime throws here; check hasSelectedTime first.
        // Returns the slot's ASAP flag.
        return selectedTime.isAsSoonAsPossible();
    }

    public String getSelectedTimeText() {
        // Same precondition as getAvailable; the text is formatted in the store's time zone.
        return selectedTime.formatTimesIn(timeConfig.timeZone);
    }
}
