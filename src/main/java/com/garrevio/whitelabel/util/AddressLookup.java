/*
 * Turns a Location into at most one Address using an Android Geocoder built from the application
 * context. When the geocoder throws IOException it logs the failure and tries once more.
 */
package com.garrevio.whitelabel.util;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.garrevio.whitelabel.WhitelabelApp;

import java.io.IOException;
import java.util.List;
import timber.log.Timber;

public final class AddressLookup {

    private final Geocoder geocoder;

    public AddressLookup(final WhitelabelApp whitelabelApp) {
        this.geocoder = new Geocoder(whitelabelApp);
    }

    // Reverse-geocodes the location with up to two attempts; returns null if both fail
    public List<Address> fromLocation(final Location location) {
        int i = 0;
        List<Address> list = null;
        while (i < 2) {
            try {
                // maxResults of 1 caps the list at one entry. A successful call returns its list
                // at once, even when that list is empty.
                list = this.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                return list;
            } catch (IOException ex) {
                Timber.e(ex, "geocoder failed with message: %s", ex.getMessage());
                // i is still the index of the failed attempt here, so the first failure logs 1
                // remaining and the second logs 0.
                Timber.w("attempts remaining: %s", 2 - i - 1);
                i++;
            }
        }
        return list;
    }
}
