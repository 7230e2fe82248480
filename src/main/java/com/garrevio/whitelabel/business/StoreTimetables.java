/*
 * Wraps the day timetables of a multi-day store, built one per source record in order, and finds
 * the first day with a segment ending after a given time.
 */
package com.garrevio.whitelabel.business;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.util.AppUtils;

import org.joda.time.DateTime;

public final class StoreTimetables {

    /**
     * Starts from now, adding the preparation minutes unless the mode is CLOSING_TIME.
     */
    public DayTimetable findTimetable(boolean isDelivery, int orderPreparationTimeMinutes, LastOrderMode mode) {
        DateTime time = AppUtils.now();

        if (mode != LastOrderMode.CLOSING_TIME)
            time = time.plusMinutes(orderPreparationTimeMinutes);

        return findTimetableAt(isDelivery, time);
    }

    /**
     * Days are checked in array order, so an earlier day with any later-ending segment wins.
     */
    public DayTimetable findTimetableAt(boolean isDelivery, DateTime time) {
        for (DayTimetable tt : timetables) {
            if (tt.findSegmentContaining(isDelivery, time) != null)
                return tt;
        }
        return null;
    }

    public StoreTimetables(UCGetBusinessProfile.JStoreTimeTableNormal[] sourceTimeTables) {
        timetables = new DayTimetable[sourceTimeTables.length];
        for (int i = 0; i < timetables.length; i++)
            timetables[i] = new DayTimetable(sourceTimeTables[i]);
    }



    public final DayTimetable[] timetables;
}
