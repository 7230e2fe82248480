/*
 * Sets the collaborators a DriverOrderDetailsFragment works with by assigning them straight to its
 * fields: its order store, driver session, progress indicator and order-update use case. Each
 * static method writes one field and keeps no state. The calls are therefore independent and can
 * come in any order. A repeated call replaces the earlier value, and a null argument leaves the
 * field null.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

/**
 * Writes dependencies straight into package-private fields of DriverOrderDetailsFragment. Field
 * names differ from method names; for example, the progress indicator is stored in progressIndicator.
 */
public final class DriverOrderDetailsFragmentInjector {
    public static void injectOrderRepository(DriverOrderDetailsFragment driverOrderDetailsFragment, DriverOrderStore driverOrderStore) {
        driverOrderDetailsFragment.driverOrderRepository = driverOrderStore;
    }

    /**
     * The session is stored under the name driver, so the fragment reaches the driver's profile
     * through that field.
     */
    public static void injectDriverProfile(DriverOrderDetailsFragment driverOrderDetailsFragment, UserSession userSession) {
        driverOrderDetailsFragment.driver = userSession;
    }

    public static void injectProgressIndicator(DriverOrderDetailsFragment driverOrderDetailsFragment, ProgressIndicator progressIndicator) {
        driverOrderDetailsFragment.progressIndicator = progressIndicator;
    }

    public static void injectUpdateDriverOrder(DriverOrderDetailsFragment driverOrderDetailsFragment, UCUpdateDriverOrder uCUpdateDriverOrder) {
        driverOrderDetailsFragment.updateDriverOrderUseCase = uCUpdateDriverOrder;
    }
}
