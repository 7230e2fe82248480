package com.garrevio.whitelabel.util.location;

import android.location.Location;

/**
 * Receives the one outcome of a {@link UtilHost} lookup, on the main thread.
 */
public interface LocationCallback {

    /**
     * The device's location; null when permission was given but no fix could be had in time.
     */
    void onLocationReceived(Location location);

    /**
     * No lookup was possible: the location permission was refused or the request failed.
     */
    void onLocationFailed();
}
