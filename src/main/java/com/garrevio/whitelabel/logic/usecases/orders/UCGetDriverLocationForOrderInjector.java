/*
 * Assigns the PastOrdersSubject and DriverLocationTracker collaborators of
 * UCGetDriverLocationForOrder to its package-private fields, one static overload per type, with no
 * null checks.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

public final class UCGetDriverLocationForOrderInjector {

      public static void inject(final UCGetDriverLocationForOrder target, final PastOrdersSubject source) {
          target.orderStore = source;
      }
      public static void inject(final UCGetDriverLocationForOrder target, final DriverLocationTracker source) {
          target.driverTracker = source;
      }
}
