package com.instacart.library.truetime;

import java.util.Date;

import io.reactivex.Single;

/**
 * Stand-in for TrueTime (com.instacart.library.truetime.TrueTimeRx). No time server can be had
 * here, so initialising takes the device clock as the true time; until then now() throws
 * IllegalStateException, as the real one does (util/AppUtils.now falls back on it).
 */
public class TrueTimeRx {

    private static volatile boolean initialized;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    /**
     * Completes with the current time on subscription. The host name is not contacted.
     */
    public Single<Date> initializeRx(String ntpHost) {
        return Single.fromCallable(() -> {
            initialized = true;
            return new Date();
        });
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime has not been initialised");
        }
        return new Date();
    }
}
