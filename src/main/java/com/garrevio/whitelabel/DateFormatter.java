/*
 * Turns ISO-8601 style timestamp strings into display strings, and millisecond times back into
 * that ISO form. It does this with three formatters held by one shared instance, all using the
 * device's default time zone.
 */
package com.garrevio.whitelabel;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatter for this application that formats dates into the MM/DD/YY format and times into a human-readable 12h format.
 */
public class DateFormatter {
    private static final DateFormatter instance = new DateFormatter();

    private SimpleDateFormat isoParser, timeFormat, dateFormat;

    private DateFormatter() {
        // Input must carry a numeric zone offset after the seconds. Text that does not match makes
        // formatTime and formatDate print the stack trace and return null.
        isoParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        timeFormat = new SimpleDateFormat("h:mm a");
        DateFormatSymbols dateSymbols = new DateFormatSymbols(Locale.getDefault());
        // Pins the marker text to AM and PM whatever the default locale, so 14:05 always reads
        // 2:05 PM.
        dateSymbols.setAmPmStrings(new String[] { "AM", "PM" });
        timeFormat.setDateFormatSymbols(dateSymbols);
        dateFormat = new SimpleDateFormat("MM/dd/yy");
    }

    public static DateFormatter getInstance() {
        return instance;
    }

    public String formatTime(String dateTime) {
        try {
            return timeFormat.format(isoParser.parse(dateTime));
        }
        catch (ParseException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public String formatDate(String dateTime) {
        try {
            return dateFormat.format(isoParser.parse(dateTime));
        }
        catch (ParseException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public String formatDateTime(String dateTime, String dateTimeSeparator) {
        return formatTime(dateTime) + dateTimeSeparator + formatDate(dateTime);
    }

    public String formatTimestamp(long time) {
        return isoParser.format(new Date(time));
    }
}
