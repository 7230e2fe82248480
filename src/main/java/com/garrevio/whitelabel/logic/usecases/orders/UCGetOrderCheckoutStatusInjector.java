/*
 * Assigns the BusinessProfile and OrderStatusSubject collaborators of UCGetOrderCheckoutStatus to
 * its package-private fields, one static overload per type, with no null checks.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

public final class UCGetOrderCheckoutStatusInjector {

      public static void inject(final UCGetOrderCheckoutStatus target, final BusinessProfile source) {
          target.businessInfo = source;
      }
      public static void inject(final UCGetOrderCheckoutStatus target, final OrderStatusSubject source) {
          target.checkoutStatusStore = source;
      }
}
