package com.garrevio.whitelabel.activities;

/**
 * Start-up steps done in this process, so a start screen opened again skips them. The start
 * screens clear them on a fresh launch; each step sets its flag when it has finished, on any
 * thread. The start screen goes on once the app style and the business profile are both loaded.
 */
public final class ActivityFlags {

    public static volatile boolean appStyleLoaded;
    public static volatile boolean businessProfileLoaded;
    public static volatile boolean sessionRestored;
    public static volatile boolean fcmRegistered;

    private ActivityFlags() {
    }
}
