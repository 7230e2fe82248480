/*
 * Static helper that writes a UserSession into DriverActivity's package-private session field.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import com.garrevio.whitelabel.session.UserSession;

public final class DriverActivityInjector {
    public static void injectSession(DriverActivity activity, UserSession session) {
        activity.session = session;
    }
}
