/*
 * Holds one opening interval parsed from two date-time strings into Joda DateTimes. contains tests
 * with both bounds included, while isBeforeEnd only asks whether the end is strictly later.
 */
package com.garrevio.whitelabel.business;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;

import org.joda.time.DateTime;

public final class TimeSegment {

    public boolean contains(DateTime time) {
        return (start.isBefore(time) || start.isEqual(time)) && (end.isAfter(time) || end.isEqual(time));
    }

    public boolean isBeforeEnd(DateTime time) {
        return end.isAfter(time);
    }

    public TimeSegment(String startTimeText, String endTimeText) {
        start = new DateTime(startTimeText);
        end = new DateTime(endTimeText);
        // Only the day of month is compared, so 22:00 to 02:00 the next day gives true.
        crossesMidnight = start.getDayOfMonth() != end.getDayOfMonth();
    }

    public TimeSegment(UCGetBusinessProfile.JStoreTimeSegment src) {
        start = new DateTime(src.startTime);
        end = new DateTime(src.endTime);
        crossesMidnight = start.getDayOfMonth() != end.getDayOfMonth();
    }



    @Override
    public String toString() {
        return start.toString() + " - " + end.toString();
    }



    public final DateTime start;
    public final DateTime end;
    public final boolean crossesMidnight;
}
