/*
 * Assigns the PastOrdersSubject used by UCMyOrdersGet to its package-private orderStore field.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.orders.PastOrdersSubject;

public final class UCMyOrdersGetInjector {

      public static void inject(final UCMyOrdersGet target, final PastOrdersSubject source) {
          target.orderStore = source;
      }
}
