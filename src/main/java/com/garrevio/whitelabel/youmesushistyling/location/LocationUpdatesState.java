package com.garrevio.whitelabel.youmesushistyling.location;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Whether the driver's location updates are running, kept in the default preferences so it
 * outlives the service and the process.
 */
public final class LocationUpdatesState {

    static final String KEY_REQUESTING = "requesting_location_updates";

    private LocationUpdatesState() {
    }

    public static boolean isRequesting(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_REQUESTING, false);
    }

    public static void setRequesting(Context context, boolean requesting) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_REQUESTING, requesting).apply();
    }
}
