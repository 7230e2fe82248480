/*
 * Static setters that assign the two @Inject fields of UCGetDriverOrders directly, bypassing the
 * component. They reach the package-private fields because they sit in the same package, and each
 * one overwrites the field with whatever is passed, null included.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

public final class UCGetDriverOrdersInjector {
    public static void injectSettings(UCGetDriverOrders target, UserSession settings) {
        target.settings = settings;
    }
    public static void injectOrderCache(UCGetDriverOrders target, DriverOrderStore s) {
        target.orderCache = s;
    }
}
