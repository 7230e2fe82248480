package com.garrevio.whitelabel.business;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;

import org.joda.time.b_2;

/**
 * One opening window parsed from a start and an end time text. The fields are final.
 */
public final class TimeSegment {

    public boolean contains(b_2 time) {
        return (start.a(time) || start.d(time)) && (end.c(time) || end.d(time));
    }

    public boolean isBeforeEnd(b_2 time) {
        return end.c(time);
    }

    /**
     * Both constructors must parse start and end the same way and derive crossesMidnight the same
     * way.
     */
    public TimeSegment(String startTimeText, String endTimeText) {
        start = new b_2(startTimeText);
        end = new b_2(endTimeText);
        crossesMidnight = start.i() != end.i();
    }

    public TimeSegment(UCGetBusinessProfile.JStoreTimeSegment src) {
        start = new b_2(src.startTime);
        end = new b_2(src.endTime);
        crossesMidnight = start.i() != end.i();
    }



    @Override
    public String toString() {
        return start.toString() + " - " + end.toString();
    }



    public final b_2 start;
    public final b_2 end;
    public final boolean crossesMidnight;
}
