package com.crashlytics.android;

import android.content.Context;

import io.fabric.sdk.android.Kit;
import timber.log.Timber;

/**
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), the crash-reporting kit. No
 * reporting service can be reached here: once started through Fabric.with, what it is given is
 * logged through Timber. It logs at DEBUG priority, which the app's release tree drops, so the
 * tree that forwards logs here is not fed back its own entries. Before the kit is started every
 * call is dropped, as with the real kit.
 */
public class Crashlytics extends Kit {

    private static volatile boolean started;

    @Override protected void onStart(Context context) {
        started = true;
    }

    public static void log(String message) {
        if (started) {
            Timber.tag("Crashlytics").d("log: %s", message);
        }
    }

    public static void logException(Throwable throwable) {
        if (started) {
            Timber.tag("Crashlytics").d(throwable, "non-fatal exception");
        }
    }

    public static void setString(String key, String value) {
        if (started) {
            Timber.tag("Crashlytics").d("key %s = %s", key, value);
        }
    }
}
