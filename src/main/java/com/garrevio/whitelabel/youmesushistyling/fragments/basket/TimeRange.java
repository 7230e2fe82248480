package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * A start time with an optional end, printed as HH:mm. For example 18:00 - 18:30, or just 18:00
 * when end is null.
 */
public class TimeRange {
    private boolean asSoonAsPossible;

    private DateTime end;
    private DateTime start;

    public TimeRange(DateTime start, DateTime end, boolean asSoonAsPossible) {
        this.start = start;
        this.end = end;
        this.asSoonAsPossible = asSoonAsPossible;
    }

    public void setAsSoonAsPossible(boolean b) {
        asSoonAsPossible = b;
    }

    public String formatTimes() {
        DateTimeFormatter format = DateTimeFormat
                .forPattern("HH:mm")
                .withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        String s_end = format.print(start);
        if (end != null) {
            s_end += " - " + format.print(end);
        }

        // Replaces the times completely, so an as-soon-as-possible range never shows its clock
        // times here.
        if (asSoonAsPossible) {
            s_end = "As soon as possible";
        }
        return s_end;
    }

    /**
     * Ignores the as-soon-as-possible flag. DateTimeZone.forID throws IllegalArgumentException for
     * an unknown zone id.
     */
    public String formatTimesIn(String timezoneName) {
        DateTimeFormatter format = DateTimeFormat
                .forPattern("HH:mm")
                .withZone(DateTimeZone.forID(timezoneName));
        String s_end = format.print(start);
        if (end != null) {
            s_end += " - " + format.print(end);
        }

        return s_end;
    }

    public boolean isAsSoonAsPossible() {
        return this.asSoonAsPossible;
    }

    @Override
    public String toString() {
        return this.formatTimes();
    }

    /**
     * Compares the times represented by this range with another one in terms of a specific timezone.
     *
     * @param anotherRange The other range to compare this one with.
     * @param timezoneName Timezone identifier used during comparison.
     * @return true if both ranges represent the same time in timezoneName timezone.
     */
    public boolean isSameTimeIn(TimeRange anotherRange, String timezoneName) {
        // Returns false for a null range or a null or empty zone. Only the HH:mm text is compared,
        // so ranges on different days with the same clock times count as the same.
        return !(anotherRange == null || timezoneName == null || timezoneName.isEmpty()) &&
                this.formatTimesIn(timezoneName).equals(anotherRange.formatTimesIn(timezoneName));
    }
}
