/*
 * Holds one day's delivery and collection opening segments, built from a store timetable record,
 * and answers whether and where a given moment falls in them. Each query uses its boolean flag to
 * pick the delivery or collection array and walks it in array order. A null array makes every
 * query report no match; the constructor stores null when the source list is null or empty.
 * nextAvailableTime and earliestAvailableTime both build on findSegmentContaining, which returns
 * the first segment whose end is still after the time, even if that segment has not started yet.
 */
package com.garrevio.whitelabel.business;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.util.AppUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class DayTimetable {

    /**
     * True only when time lies inside some segment with both ends included, as decided by
     * TimeSegment.contains.
     */
    public boolean isWithinSegments(boolean isDelivery, DateTime time) {
        TimeSegment[] segments = isDelivery ? deliverySegments : collectionSegments;
        if (segments != null) {
            for (TimeSegment segment : segments) {
                if (segment.contains(time)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looser than isWithinSegments, because isBeforeEnd also accepts times before a segment's
     * start, so a morning time matches an evening segment; the contains check only adds the case
     * where time equals a segment's end exactly.
     */
    public boolean matchesAnySegment(boolean isDelivery, DateTime time) {
        TimeSegment[] segments = isDelivery ? deliverySegments : collectionSegments;
        if (segments != null) {
            for (TimeSegment segment : segments) {
                if (segment.contains(time) || segment.isBeforeEnd(time))
                    return true;
            }
        }
        return false;
    }

    public TimeSegment findSegmentAt(boolean isDelivery, DateTime atTime) {
        return findSegmentContaining(isDelivery, atTime);
    }

    /**
     * Returns the first segment in array order whose end is strictly after time, so with
     * 09:00-12:00 and 17:00-22:00 a time of 14:00 yields the 17:00 segment and 08:00 yields the
     * 09:00 one.
     */
    public TimeSegment findSegmentContaining(boolean isDelivery, DateTime time) {
        TimeSegment[] segments = isDelivery ? deliverySegments : collectionSegments;
        if (segments != null) {
            for (TimeSegment segment : segments) {
                if (segment.isBeforeEnd(time))
                    return segment;
            }
        }
        return null;
    }

    public boolean hasSegments() {
        return (collectionSegments != null && collectionSegments.length > 0) || (deliverySegments != null && deliverySegments.length > 0);
    }

    public DateTime nextAvailableTime(boolean isForDelivery, int orderPreparationTimeMinutes, int additionalDeliveryTime, int extraWaitTimeMins, OrderTimeModel ordering, LastOrderMode mode) {
        // Under CLOSING_TIME the search starts from now; otherwise the extra wait, preparation
        // and, for deliveries, delivery minutes are added, e.g. 5 + 20 + 15 = 40 minutes.
        int delayMinutes = mode == LastOrderMode.CLOSING_TIME ? 0 : extraWaitTimeMins + (orderPreparationTimeMinutes + (isForDelivery ? additionalDeliveryTime : 0));
        DateTime time = AppUtils.now().plusMinutes(delayMinutes);

        TimeSegment segment = findSegmentContaining(isForDelivery, time);
        DateTime roundedTime = null;
        if (segment != null) {
            switch (ordering) {
                case TIMETABLE_HOURS_ONLY:
                case TIMETABLE_HOURS_ONLY_ASAP:
                case PREORDER_SAME_DAY:
                case PREORDER_NEXT_SEGMENT:
                case NEXT_WORKING_DAYS:
                case NEXT_WORKING_DAYS_WITHOUT_SELECT: {
                    // The earliest slot inside the segment is its start plus preparation (and
                    // delivery) minutes without the extra wait, and the later of that and the
                    // delayed time wins, e.g. start 17:00 with 20 + 15 against 16:10 gives 17:35.
                    DateTime adjustedTime = segment.start.plusMinutes((orderPreparationTimeMinutes + (isForDelivery ? additionalDeliveryTime : 0)));
                    roundedTime = time.isAfter(adjustedTime) ? time : adjustedTime;
                }
                break;
            }
        }

        return roundedTime;
    }

    /**
     * No delay is applied: returns now if the found segment has already started, else its start,
     * and null when no segment ends after now.
     */
    public DateTime earliestAvailableTime(boolean isDelivery) {
        DateTime now = AppUtils.now();
        TimeSegment segment = findSegmentContaining(isDelivery, now);
        DateTime roundedTime = null;
        if (segment != null) {
            roundedTime = segment.start.isBefore(now) ? now : segment.start;
        }
        return roundedTime;
    }

    /**
     * Each source time becomes a TimeSegment in the same order.
     */
    DayTimetable(UCGetBusinessProfile.JStoreTimeTableNormal src) {
        date = new LocalDate(src.date);
        holidayMessage = src.holidayMessage;
        if (src.deliveryTimes != null && src.deliveryTimes.length > 0) {
            deliverySegments = new TimeSegment[src.deliveryTimes.length];
            for (int i = 0; i < deliverySegments.length; i++)
                deliverySegments[i] = new TimeSegment(src.deliveryTimes[i]);
        } else {
            deliverySegments = null;
        }

        if (src.collectionTimes != null && src.collectionTimes.length > 0) {
            collectionSegments = new TimeSegment[src.collectionTimes.length];
            for (int i = 0; i < collectionSegments.length; i++)
                collectionSegments[i] = new TimeSegment(src.collectionTimes[i]);
        } else {
            collectionSegments = null;
        }
    }


    @Override
    public String toString() {
        return date.toString() + ", deliverySegments=" + formatSegments(deliverySegments) + ", collectionSegments=" + formatSegments(collectionSegments);
    }

    /**
     * Joins segments with ", " and no trailing separator; a null array prints as "0".
     */
    private String formatSegments(TimeSegment[] segments) {
        if (segments != null) {
            String text = "";
            int last = segments.length;
            for (int i = 0; i < segments.length; i++) {
                text += segments[i].toString();
                if (i != last - 1)
                    text += ", ";
            }
            return text;
        } else
            return "0";
    }


    public final LocalDate date;
    public final String holidayMessage;
    public final TimeSegment[] deliverySegments;
    public final TimeSegment[] collectionSegments;
}
