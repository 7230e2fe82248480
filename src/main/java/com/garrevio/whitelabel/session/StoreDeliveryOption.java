/*
 * Combines one store's delivery information for the user's location, such as distance, minimum
 * spend, cost and timing, with its store profile and business schedule, and answers whether and
 * when that store can take an order. The lead time is the sum of the build minutes, the delivery
 * minutes when delivering, and the advance delay minutes, and it drives the time checks. Type code
 * 0 means collection, 1 means standard delivery, and 2 means delivery when the store has a
 * redirect. Unless the schedule lets orders run up to closing time, the time tested is moved
 * forward by the lead time.
 */
package com.garrevio.whitelabel.session;

import android.util.Log;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.DayTimetable;
import com.garrevio.whitelabel.business.LastOrderMode;
import com.garrevio.whitelabel.business.OrderTimeModel;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.util.AppUtils;

public final class StoreDeliveryOption {

    public final int id;

    public final double deliveryMinSpend;

    public final String distanceDisplayMetric;

    public final double distance;

    public final int distanceMetres;

    public final boolean canDeliver;

    public final double deliveryCost;

    /**
     * The time parts are private, are read through getters and are combined into the lead time.
     */
    private final int deliveryTimeMins;

    private final int buildTimeMins;

    private final int advanceOrderDelayMins;

    public final StoreProfile store;

    public final BusinessProfile schedule;

    public int getDeliveryTimeMins() {
        return deliveryTimeMins;
    }

    public int getBuildTimeMins() {
        return buildTimeMins;
    }

    public int getAdvanceDelayMins() {
        return advanceOrderDelayMins;
    }

    public StoreDeliveryOption(UCUserSetLocation.JStoreDeliveryInformation jinfo, StoreProfile store, BusinessProfile schedule) {

        this.id = jinfo.id;
        this.deliveryMinSpend = jinfo.delivery_min_spend;
        this.distanceDisplayMetric = jinfo.distance_display_metric;
        this.distance = jinfo.distance;
        this.distanceMetres = jinfo.distance_m;
        this.canDeliver = jinfo.can_deliver;
        this.deliveryTimeMins = jinfo.delivery_time_mins;
        this.buildTimeMins = jinfo.build_time_mins;

        this.deliveryCost = jinfo.delivery_cost;
        this.advanceOrderDelayMins = jinfo.advanced_order_delay_time_mins;

        this.store = store;
        this.schedule = schedule;
    }

    /**
     * Example: a build of 15, delivery of 30 and advance delay of 10 give 55 minutes for delivery
     * and 25 for collection.
     */
    public int getLeadTimeMins(boolean forDelivery) {

        return buildTimeMins + (forDelivery ? deliveryTimeMins : 0) + advanceOrderDelayMins;
    }

    /**
     * Answers whether an order of the given type code is possible at now. A store with a timetable
     * override always returns false here, whatever the type.
     */
    public boolean isOrderable(int type, org.joda.time.DateTime now) {

        // types 1 and 2 include the delivery time in the lead time
        boolean forDelivery = type == 1 || type == 2;
        if (store.hasTimetableOverride()) {
            return false;
        }

        int leadTimeMins = getLeadTimeMins(forDelivery);

        // Each flag accepts only its own type code. Any other code, or one whose store conditions
        // fail, returns false without reading the timetables.
        boolean standard = type == 1 && store.hasDeliveries && canDeliver && store.deliveryRedirect == null;
        boolean advance = type == 2 && store.deliveryRedirect != null;
        boolean collection = type == 0 && store.hasCollections;

        if (standard || advance || collection) {
            org.joda.time.DateTime datetime;

            // With CLOSING_TIME the tested time is now itself; otherwise it is now plus the lead
            // time, so 18:00 with 55 minutes gives 18:55.
            if (schedule.lastOrderMode == LastOrderMode.CLOSING_TIME) {

                datetime = now;
            } else {

                datetime = now.plusMinutes(leadTimeMins);
            }

            org.joda.time.DateTime testTime = datetime;

            switch (store.orderingMode) {

                case NEXT_WORKING_DAYS:
                case NEXT_WORKING_DAYS_WITHOUT_SELECT:

                    // The working-day modes only require that some day timetable fits the lead
                    // time.
                    return store.storeTimetables != null && store.storeTimetables.findTimetable(forDelivery, leadTimeMins, schedule.lastOrderMode) != null;

                case PREORDER_SAME_DAY:

                    // Both preorder modes test against now, not against the time moved forward by
                    // the lead time.
                    return store.timetable != null && store.timetable.matchesAnySegment(forDelivery, now);

                case PREORDER_NEXT_SEGMENT:

                    return store.timetable != null && store.timetable.findSegmentAt(forDelivery, now) != null;

                default: {
                    Log.d("FEO28", "name : " + store.name);
                    Log.d("FEO28", "datetime : " + store.isAvailableAt(forDelivery, now));
                    Log.d("FEO28", "testTime : " + store.isAvailableAt(forDelivery, testTime));
                    // Other modes need the store open both now and at the moved time. So at 21:30,
                    // with a 22:00 close and a 55-minute lead time, the check fails unless
                    // CLOSING_TIME makes the two times equal.
                    return store.isAvailableAt(forDelivery, now) && store.isAvailableAt(forDelivery, testTime);

                }
            }
        }

        return false;
    }

    /**
     * Works like isOrderable, but it does not check for a timetable override and it tests segments
     * at the moved time instead of at now.
     */
    public boolean hasOrderableSlot(int type, org.joda.time.DateTime now) {

        boolean forDelivery = type == 1 || type == 2;

        boolean standard = type == 1 && store.hasDeliveries && canDeliver && store.deliveryRedirect == null;
        boolean advance = type == 2 && store.deliveryRedirect != null;
        boolean collection = type == 0 && store.hasCollections;

        if (standard || advance || collection) {

            int leadTimeMins = getLeadTimeMins(forDelivery);
            org.joda.time.DateTime datetime;
            if (schedule.lastOrderMode == LastOrderMode.CLOSING_TIME) {
                datetime = now;
            } else {
                datetime = now.plusMinutes(leadTimeMins);
            }

            switch (store.orderingMode) {

                case NEXT_WORKING_DAYS:
                    if (store.storeTimetables != null) {
                        DayTimetable timetable = store.storeTimetables.findTimetable(forDelivery, leadTimeMins, schedule.lastOrderMode);
                        // In this mode a matching timetable is not enough: it must also hold a
                        // segment that covers the moved time.
                        return timetable != null && timetable.findSegmentAt(forDelivery, datetime) != null;
                    }
                    return false;
                case NEXT_WORKING_DAYS_WITHOUT_SELECT:
                    return store.storeTimetables != null && store.storeTimetables.findTimetable(forDelivery, leadTimeMins, schedule.lastOrderMode) != null;
                default:
                    // All remaining modes, the preorder modes among them, test the store's single
                    // timetable at the moved time.
                    DayTimetable timetable = store.timetable;
                    return timetable != null && timetable.matchesAnySegment(forDelivery, datetime);

            }
        }

        return false;
    }

    /**
     * Returns the earliest available time of the timetable the store finds for this lead time, or
     * null when it finds none.
     */
    public org.joda.time.DateTime getEarliestTime(boolean forDelivery) {

        int leadTimeMins = getLeadTimeMins(forDelivery);

        DayTimetable timetable = store.findTimetable(forDelivery, leadTimeMins, schedule.lastOrderMode);
        if (timetable != null) {
            return timetable.earliestAvailableTime(forDelivery);
        }

        return null;
    }

    /**
     * Asks that timetable for its next available time, passing the separate build, delivery and
     * advance minutes with the time model and last-order mode; returns null when no timetable is
     * found.
     */
    public org.joda.time.DateTime getSlotTime(boolean forDelivery, OrderTimeModel timeModel) {

        int leadTimeMins = getLeadTimeMins(forDelivery);

        DayTimetable timetable = store.findTimetable(forDelivery, leadTimeMins, schedule.lastOrderMode);
        if (timetable != null) {
            return timetable.nextAvailableTime(forDelivery, buildTimeMins, deliveryTimeMins, advanceOrderDelayMins, timeModel, schedule.lastOrderMode);
        }

        return null;
    }

    /**
     * Takes the current app time and moves it forward by the lead time unless last orders run to
     * closing time, then returns the segment of the timetable for that moment, or null.
     */
    public TimeSegment findSlot(boolean forDelivery) {

        int leadTimeMins = getLeadTimeMins(forDelivery);

        org.joda.time.DateTime datetime = AppUtils.now();
        if (schedule.lastOrderMode != LastOrderMode.CLOSING_TIME) {
            datetime = datetime.plusMinutes(leadTimeMins);
        }

        DayTimetable timetable = store.findTimetableAt(forDelivery, datetime);
        if (timetable != null) {
            return timetable.findSegmentAt(forDelivery, datetime);
        }

        return null;
    }

    /**
     * Returns miles when the display metric is "mile" and kilometres otherwise, so 1609 metres
     * gives about 1.0 or 1.609.
     */
    public double getDistanceMiles() {
        if ("mile".equals(distanceDisplayMetric)) {
            return distanceMetres * 0.00062137;
        } else {
            return distanceMetres * 0.001;
        }
    }

    public String getFormattedDistance() {

        // Formatting is left to the store and uses the whole-metre distance.
        return store.formatDistance(distanceMetres);
    }

    @Override
    public String toString() {
        // Only the id, the distance and the delivery flag are included.
        return "{" +
                "storeId=" + id +
                ", distanceMetres=" + distanceMetres +
                ", canDeliver=" + canDeliver +
                '}';
    }
}
