/*
 * Static setters that write the two @Inject fields of UCUpdateDriverOrder directly, each replacing
 * the current value with the argument, null included.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

public final class UCUpdateDriverOrderInjector {
    public static void injectSettings(UCUpdateDriverOrder target, UserSession settings) {
        target.settings = settings;
    }
    public static void injectOrderCache(UCUpdateDriverOrder target, DriverOrderStore s) {
        target.orderCache = s;
    }
}
