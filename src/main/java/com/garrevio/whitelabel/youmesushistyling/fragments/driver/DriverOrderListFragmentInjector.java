/*
 * Fills the fields a DriverOrderListFragment relies on. These are the shared order store, use
 * cases for fetching driver orders, updating an order and logging out, the driver's session, and a
 * progress indicator. Each static method performs a single field assignment and holds no state.
 * The calls are independent of one another and need no particular order, and a second call simply
 * overwrites the value from the first.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

public final class DriverOrderListFragmentInjector {
    /**
     * The store is kept in a field named orders, although that field holds the store object rather
     * than a list.
     */
    public static void injectOrderStore(DriverOrderListFragment driverOrderListFragment, DriverOrderStore driverOrderStore) {
        driverOrderListFragment.orders = driverOrderStore;
    }

    public static void injectFetchDriverOrders(DriverOrderListFragment driverOrderListFragment, UCGetDriverOrders uCGetDriverOrders) {
        driverOrderListFragment.getDriverOrdersUseCase = uCGetDriverOrders;
    }

    public static void injectLogout(DriverOrderListFragment driverOrderListFragment, UCUserLogout uCUserLogout) {
        driverOrderListFragment.logoutUseCase = uCUserLogout;
    }

    public static void injectDriverProfile(DriverOrderListFragment driverOrderListFragment, UserSession userSession) {
        driverOrderListFragment.driverSession = userSession;
    }

    /**
     * The indicator is kept as loadingController, not under the name used by the method.
     */
    public static void injectProgressIndicator(DriverOrderListFragment driverOrderListFragment, ProgressIndicator progressIndicator) {
        driverOrderListFragment.loadingController = progressIndicator;
    }

    public static void injectUpdateDriverOrder(DriverOrderListFragment driverOrderListFragment, UCUpdateDriverOrder uCUpdateDriverOrder) {
        driverOrderListFragment.updateDriverOrderUseCase = uCUpdateDriverOrder;
    }
}
