package com.garrevio.whitelabel.logic.usecases.driver;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

/**
 * Writes the package-private fields directly, so moving it out of this package breaks access.
 */
public final class UCUpdateDriverLocationInjector {
    public static void injectSettings(UCUpdateDriverLocation target, UserSession settings) {
        target.settings = settings;
    }
    public static void injectOrderCache(UCUpdateDriverLocation target, DriverOrderStore s) {
        target.orderCache = s;
    }
}
