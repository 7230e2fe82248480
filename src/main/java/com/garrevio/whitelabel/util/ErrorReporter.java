package com.garrevio.whitelabel.util;

import com.crashlytics.android.Crashlytics;

import java.util.Locale;

import timber.log.Timber;

/**
 * Reports non-fatal problems to the crash reporter. Every report also goes to the local log at
 * debug priority, which the release log tree does not forward, so nothing reaches Crashlytics
 * twice.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Timber.d(error, "reported error");
        Crashlytics.logException(error);
    }

    /**
     * The formatted message is logged first, so it appears next to the exception in the report.
     */
    public static void report(Throwable error, String format, Object... args) {
        final String message = format(format, args);
        Timber.d(error, message);
        Crashlytics.log(message);
        Crashlytics.logException(error);
    }

    /**
     * Reports a state that should not happen, as an exception carrying the formatted message.
     */
    public static void report(String format, Object... args) {
        final String message = format(format, args);
        Timber.d(message);
        Crashlytics.logException(new IllegalStateException(message));
    }

    /** Same as {@link #report(Throwable)}. */
    public static void reportError(Throwable error) {
        report(error);
    }

    /** Same as {@link #report(Throwable, String, Object...)} with a plain message. */
    public static void reportError(Throwable error, String message) {
        report(error, "%s", message);
    }

    /** Same as {@link #report(String, Object...)}. */
    public static void reportMessage(String format, Object... args) {
        report(format, args);
    }

    /** Same as {@link #report(Throwable, String, Object...)}. */
    public static void reportException(Throwable error, String format, Object[] args) {
        report(error, format, args);
    }

    /**
     * Adds a line to the log sent with the next report, without reporting anything now.
     */
    public static void logMessage(String message) {
        Timber.d(message);
        Crashlytics.log(message);
    }

    /**
     * A message without arguments is used as it is, so a stray '%' in it cannot break formatting.
     */
    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
