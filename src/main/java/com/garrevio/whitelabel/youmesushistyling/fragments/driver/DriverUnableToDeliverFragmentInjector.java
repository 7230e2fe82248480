/*
 * Assigns the injected collaborators of DriverUnableToDeliverFragment straight into its
 * package-private fields, which the fragment reads in onCreate, onViewCreated and when submitting.
 * Field names differ from the method names; for example, the session lands in driverProfile. Each
 * call is one independent assignment keeping no state, so the order of calls is free and a repeat
 * overwrites the earlier value.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

public final class DriverUnableToDeliverFragmentInjector {
    public static void injectOrderRepository(DriverUnableToDeliverFragment driverUnableToDeliverFragment, DriverOrderStore driverOrderStore) {
        driverUnableToDeliverFragment.orderRepository = driverOrderStore;
    }

    public static void injectDriverProfile(DriverUnableToDeliverFragment driverUnableToDeliverFragment, UserSession userSession) {
        driverUnableToDeliverFragment.driverProfile = userSession;
    }

    public static void injectProgressIndicator(DriverUnableToDeliverFragment driverUnableToDeliverFragment, ProgressIndicator progressIndicator) {
        driverUnableToDeliverFragment.progressController = progressIndicator;
    }

    public static void injectUpdateDriverOrder(DriverUnableToDeliverFragment driverUnableToDeliverFragment, UCUpdateDriverOrder uCUpdateDriverOrder) {
        driverUnableToDeliverFragment.updateDriverOrder = uCUpdateDriverOrder;
    }
}
