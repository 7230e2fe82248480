/*
 * Checks how a basket time slot shows its clock times and compares itself with another slot. Both
 * formatting and comparison turn the stored instants into the clock of a named zone, and the
 * as-soon-as-possible flag swaps the clock time for a fixed label.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order-time slot rules the basket's time picker rests on. */
@RunWith(RobolectricTestRunner.class)
public class TimeRangeTest {

    @Test
    public void slotsAreComparedByTheirClockTimeInTheStoreZone() {
        DateTimeZone london = DateTimeZone.forID("Europe/London");
        // today and tomorrow share the same clock times on consecutive days, while later starts a
        // quarter of an hour on and has no end.
        TimeRange today = new TimeRange(new DateTime(2026, 7, 1, 18, 0, london), new DateTime(2026, 7, 1, 18, 30, london), false);
        TimeRange tomorrow = new TimeRange(new DateTime(2026, 7, 2, 18, 0, london), new DateTime(2026, 7, 2, 18, 30, london), false);
        TimeRange later = new TimeRange(new DateTime(2026, 7, 1, 18, 15, london), null, false);

        assertEquals("18:00 - 18:30", today.formatTimesIn("Europe/London"));
        // These instants fall in British Summer Time, when London is one hour ahead of UTC, so
        // 18:00 in London prints as 17:00 in UTC.
        assertEquals("17:00 - 17:30", today.formatTimesIn("UTC"));
        // Only the clock time counts, so the same 18:00 slot on the next day compares as the same.
        assertTrue(today.isSameTimeIn(tomorrow, "Europe/London"));
        assertFalse(today.isSameTimeIn(later, "Europe/London"));
        assertFalse(today.isSameTimeIn(tomorrow, ""));
        // A null slot compares as not the same, with no exception.
        assertFalse(today.isSameTimeIn(null, "Europe/London"));
    }

    @Test
    public void anAsSoonAsPossibleSlotShowsNoClockTime() {
        TimeRange range = new TimeRange(DateTime.now(), null, true);
        assertEquals("As soon as possible", range.formatTimes());
        range.setAsSoonAsPossible(false);
        // With the flag cleared and no end time, only the start is printed: five characters, one
        // HH:mm time with no range.
        assertEquals(5, range.formatTimes().length());
    }
}
