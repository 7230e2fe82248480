/*
 * Turns a store record from the business profile into a set of store details and answers
 * ordering-time questions against it. A store has either one DayTimetable in timetable or several
 * days in storeTimetables; the constructor picks one by which source field is present and prefers
 * storeDays. The time methods check timetable first and fall back to storeTimetables, returning
 * false or null when neither exists. It also formats distances, picks a logo path for the
 * configured density scale, and wraps payment, beacon, redirect and restricted-item sale settings.
 * listener, baseOrderBuildTimeMins and extraOrderTimeMins are the only non-final fields.
 */
package com.garrevio.whitelabel.business;

import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.util.AppUtils;
import timber.log.Timber;

import org.joda.time.DateTime;

import java.util.Locale;

public final class StoreProfile {

    public void setListener(StoreDeliveryOption listener) {
        this.listener = listener;
    }

    /**
     * The hasDeliveries or hasCollections flag is checked first. A single timetable is then judged
     * alone, while multi-day data needs at least one day with a non-empty array of the requested
     * kind.
     */
    public boolean hasTimeSegments(boolean needForDelivery) {
        if (needForDelivery) {
            if (hasDeliveries == false)
                return false;

            if (timetable != null) {
                return timetable.deliverySegments != null && timetable.deliverySegments.length > 0;
            }

            if (storeTimetables == null)
                return false;

            for (DayTimetable tt : storeTimetables.timetables) {
                if (tt.deliverySegments != null && tt.deliverySegments.length > 0)
                    return true;
            }
            return false;
        }

        if (!hasCollections)
            return false;

        if (timetable != null) {
            return timetable.collectionSegments != null && timetable.collectionSegments.length > 0;
        }

        if (storeTimetables == null)
            return false;

        for (DayTimetable tt : storeTimetables.timetables) {
            if (tt.collectionSegments != null && tt.collectionSegments.length > 0)
                return true;
        }

        return false;
    }

    /**
     * Only the two NEXT_WORKING_DAYS modes look across all days, skipping null entries. Every
     * other mode depends on the single timetable, so a store with only multi-day data reports no
     * slots in those modes.
     */
    public boolean hasAvailableSlots() {
        switch (orderingMode) {
            case NEXT_WORKING_DAYS:
            case NEXT_WORKING_DAYS_WITHOUT_SELECT:
                if (storeTimetables == null)
                    return timetable != null && timetable.hasSegments();

                for (DayTimetable tt : storeTimetables.timetables)
                    if (tt != null && tt.hasSegments())
                        return true;

                return false;

            default:
                return timetable != null && timetable.hasSegments();
        }
    }

    /**
     * An override is recognised only by the single timetable carrying a non-null holiday message.
     */
    public boolean hasTimetableOverride() {
        return timetable != null && timetable.holidayMessage != null;
    }

    /**
     * With a single timetable the time must lie inside a segment. With multi-day data it is enough
     * that some day has a segment ending after the time.
     */
    public boolean isAvailableAt(boolean isDelivery, DateTime time) {
        if (timetable != null)
            return timetable.isWithinSegments(isDelivery, time);
        else
            return storeTimetables != null && storeTimetables.findTimetableAt(isDelivery, time) != null;
    }

    /**
     * Mirrors StoreTimetables.findTimetable but also covers the single-timetable case; the
     * preparation minutes are ignored under CLOSING_TIME.
     */
    public DayTimetable findTimetable(boolean isDelivery, int orderPreparationTimeMinutes, LastOrderMode mode) {
        DateTime time = AppUtils.now();

        if (mode != LastOrderMode.CLOSING_TIME)
            time = time.plusMinutes(orderPreparationTimeMinutes);

        return findTimetableAt(isDelivery, time);
    }

    public DayTimetable findTimetableAt(boolean isDelivery, DateTime time) {
        if (timetable != null) {
            // Returns the whole day timetable, not the segment, when any of its segments ends
            // after the time.
            return timetable.findSegmentContaining(isDelivery, time) != null ? timetable : null;
        } else if (storeTimetables != null) {
            return storeTimetables.findTimetableAt(isDelivery, time);
        } else
            return null;
    }

    public String getHolidayMessage() {
        return timetable != null ? timetable.holidayMessage : null;
    }

    public boolean hasPaypalClientId() {
        return paypalClientId != null && !paypalClientId.isEmpty();
    }

    public boolean hasPublicStripeKey() {
        return stripeKeyPublic != null && !stripeKeyPublic.isEmpty();
    }

    /**
     * Converts metres to miles only when the metric is exactly "mile", otherwise to km. Values
     * above 5 are rounded half-up to whole numbers; values above 0 keep one decimal; zero or
     * negative gives "(? unit)" without the leading space. For example, 12000 m in km gives " (12
     * km)" and 3000 m gives " (3.0 km)". The default locale sets the decimal separator.
     */
    public String formatDistance(int metresAway) {
        double num;
        String metric;
        if (distanceDisplayMetric.equals("mile")) {
            num = 0.00062137 * metresAway;
            metric = "miles";
        } else {
            num = 0.001 * metresAway;
            metric = "km";
        }

        String numStr;
        if (num > 5.0) {
            num = Math.floor(num + 0.5);
            numStr = String.format(Locale.getDefault(), " (%.0f %s)", num, metric);
        } else if (num > 0) {
            numStr = String.format(Locale.getDefault(), " (%.1f %s)", num, metric);
        } else {
            numStr = "(? " + metric + ")";
        }

        return this.name + numStr;
    }

    /**
     * Scales are compared with exact double equality and the first match wins, with a trailing
     * slash added. No match gives null, which leaves logoUrl null.
     */
    private String buildLogoUrl(UCGetBusinessProfile.JStoreLogoPath[] paths, double scale) {
        for (UCGetBusinessProfile.JStoreLogoPath lp : paths) {
            if (lp.scale == scale)
                return lp.path + "/";
        }
        return null;
    }

    public StoreProfile(UCGetBusinessProfile.JStoreProfile src, OrderTimeModel orderingMode, AppConfig configuration, UCGetBusinessProfile.JStoreLogoPath[] logoPaths) {
        this.orderingMode = orderingMode;

        storeId = src.id;
        businessId = src.businessId;
        name = src.name;
        timeZone = src.timeZone;
        isActive = src.isActive;
        hasDeliveries = src.hasDelivers;
        hasCollections = src.hasCollections;
        acceptsCashPayments = src.acceptsCashPayments;
        address1 = src.address1;
        address2 = src.address2;
        address3 = src.address3;
        city = src.city;
        state = src.state;
        country = src.country;
        postcode = src.postcode;
        contactPhoneNumber = src.contactPhoneNumber;
        latitude = src.latitude;
        longitude = src.longitude;
        distanceDisplayMetric = src.distanceDisplayMetric;
        currencyId = src.currencyId;
        currencyCode = src.currencyCode;
        currencyCharSymbol = src.currencyCharSymbol;
        // The source flags are ints, and only the value 1 counts as true.
        isOrderOverloaded = src.orderOverloadPause == 1;
        orderOverloadMessage = src.orderOverloadMessage;
        requiresCardDeposit = src.cardDepositRequired == 1;
        paypalClientId = src.paypalClientId;
        stripeKey = src.stripeKey;
        stripeKeyPublic = src.stripeKeyPublic;
        // A restricted-item sale window exists only when both bounds are present.
        if (src.saleStartTimeForRestrictedItems != null && src.saleEndTimeForRestrictedItems != null) {
            restrictedItemsSaleTime = new TimeSegment(src.saleStartTimeForRestrictedItems, src.saleEndTimeForRestrictedItems);
        } else {
            restrictedItemsSaleTime = null;
        }
        earlyCashPaymentsEndMins = src.earlyCashPaymentsTimeRestrictionEndMins;
        basketNotePlaceholder = src.basketNotePlaceholderText;
        customerInstructionsPlaceholder = src.customerItemInstructionsPlaceholderText;
        menuGroupId = src.menuGroupId;

        // Afterwards exactly one of timetable and storeTimetables is non-null, or neither when the
        // record has no times.
        if (src.storeDays != null) {
            storeTimetables = new StoreTimetables(src.storeDays);
            timetable = null;
        } else if (src.storeTimes != null) {
            timetable = new DayTimetable(src.storeTimes);
            storeTimetables = null;
        } else {
            // The exception is passed to Timber.e, not thrown, so construction finishes with both
            // timetables null.
            Timber.e(new IllegalArgumentException("Store(id=" + storeId + ") doesn't have any timeTables!"));
            timetable = null;
            storeTimetables = null;
        }


        // An empty beacon list is stored as null, so callers must check for null rather than
        // length.
        if (src.beacons != null && src.beacons.length > 0) {
            beacons = new Beacon[src.beacons.length];
            for (int i = 0; i < beacons.length; i++)
                beacons[i] = new Beacon(src.beacons[i]);
        } else {
            beacons = null;
        }

        if (src.logo != null && logoPaths != null) {
            String logoPath = buildLogoUrl(logoPaths, configuration.densityScale);
            // The URL is the token prefix, then the matched density path, then the logo name.
            logoUrl = logoPath != null ? configuration.getTokenPrefix() + logoPath + src.logo : null;
        } else {
            logoUrl = null;
        }

        if (src.deliveryRedirect != null)
            deliveryRedirect = new DeliveryRedirect(src.deliveryRedirect);
        else
            deliveryRedirect = null;

        deliveryText = src.deliveryText;
        zoneFreeDeliveryLimit = src.zoneFreeDeliveryLimit;
        zoneFreeDeliveryMessage = src.zoneFreeDeliveryMessage;
        baseOrderBuildTimeMins = src.base_order_build_time_mins;
        extraOrderTimeMins = src.delivery_rules_extra_order_time_mins;
    }






    @Override
    public String toString() {
        return "{name=" + name + ", id=" + storeId + "}";
    }




    /**
     * Volatile so that a listener set on one thread is seen by readers on other threads.
     */
    public volatile StoreDeliveryOption listener;

    public final OrderTimeModel orderingMode;

    public final int storeId;
    public final int businessId;
    public final String name;
    public final String timeZone;
    public final boolean isActive;
    public final boolean hasDeliveries;
    public final boolean hasCollections;
    public final boolean acceptsCashPayments;
    public final String address1;
    public final String address2;
    public final String address3;
    public final String city;
    public final String state;
    public final String country;
    public final String postcode;
    public final String contactPhoneNumber;
    public final double latitude;
    public final double longitude;
    public final String distanceDisplayMetric;
    public final int currencyId;
    public final String currencyCode;
    public final String currencyCharSymbol;
    public final boolean isOrderOverloaded;
    public final String orderOverloadMessage;
    public final boolean requiresCardDeposit;
    public final String paypalClientId;
    public final String stripeKey;
    public final String stripeKeyPublic;
    public final TimeSegment restrictedItemsSaleTime;
    public final int earlyCashPaymentsEndMins;
    public final String basketNotePlaceholder;
    public final String customerInstructionsPlaceholder;
    public final int menuGroupId;
    public final StoreTimetables storeTimetables;
    public final DayTimetable timetable;
    public final Beacon[] beacons;
    public final String logoUrl;
    public final DeliveryRedirect deliveryRedirect;
    public final String deliveryText;
    public final String zoneFreeDeliveryLimit;
    public final String zoneFreeDeliveryMessage;
    public int baseOrderBuildTimeMins;
    public int extraOrderTimeMins;
}
