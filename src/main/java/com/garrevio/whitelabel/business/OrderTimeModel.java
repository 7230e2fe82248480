/*
 * Maps server key strings to order time models. fromKey needs an exact, case-sensitive match: an
 * unknown key throws EnumConstantNotPresentException, and a null key throws NullPointerException
 * because switch on a null String does. BusinessProfile.apply calls it, so either failure stops
 * that update.
 */
package com.garrevio.whitelabel.business;

public enum OrderTimeModel
{
    TIMETABLE_HOURS_ONLY,
    TIMETABLE_HOURS_ONLY_ASAP,
    PREORDER_SAME_DAY,
    PREORDER_NEXT_SEGMENT,
    NEXT_WORKING_DAYS,
    NEXT_WORKING_DAYS_WITHOUT_SELECT;

    public static OrderTimeModel fromKey(final String key)
    {
        switch (key)
        {
            case "timetable_hours_only":
                return TIMETABLE_HOURS_ONLY;

            case "timetable_hours_only_no_preorder":
                return TIMETABLE_HOURS_ONLY_ASAP;

            case "preorder_same_day":
                return PREORDER_SAME_DAY;

            case "preorder_next_segment":
                return PREORDER_NEXT_SEGMENT;

            case "next_working_days":
                return NEXT_WORKING_DAYS;

            case "next_working_days_without_select":
                return NEXT_WORKING_DAYS_WITHOUT_SELECT;

            default:
                throw new EnumConstantNotPresentException(OrderTimeModel.class, key);
        }
    }
}
