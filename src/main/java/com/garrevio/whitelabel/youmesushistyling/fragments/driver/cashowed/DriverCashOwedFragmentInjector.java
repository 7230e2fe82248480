/*
 * Static setters that put the driver session, the cash-owed order store and the order use case
 * onto the fragment's package-private fields.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

/**
 * Assigns the injected dependencies of {@link DriverCashOwedFragment}.
 */
public final class DriverCashOwedFragmentInjector {
  /**
   * The store and the session must be set before onViewCreated reads them.
   */
  public static void injectSummary(DriverCashOwedFragment fragment,
    DriverOrderStore summary) {
    fragment.cashOwedSummary = summary;
  }

  public static void injectProfile(DriverCashOwedFragment fragment,
    UserSession profile) {
    fragment.driverProfile = profile;
  }

  public static void injectOrders(DriverCashOwedFragment fragment, UCGetDriverOrders orders) {
    fragment.getDriverOrders = orders;
  }
}
