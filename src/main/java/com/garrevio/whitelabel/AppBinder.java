/*
 * Writes the package-private driverLocationTracker and networkStateSubject fields of
 * WhitelabelApp. onCreate reads networkStateSubject and onForeground reads driverLocationTracker,
 * so both must be assigned before those run.
 */
package com.garrevio.whitelabel;

import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;

/** Assigns the injected members of WhitelabelApp. */
public final class AppBinder {

    public static void setDriverLocationTracker(WhitelabelApp app, DriverLocationTracker driverLocationTracker) {
        app.driverLocationTracker = driverLocationTracker;
    }

    public static void setNetworkSubject(WhitelabelApp app, NetworkStateSubject networkStateSubject) {
        app.networkStateSubject = networkStateSubject;
    }
}
