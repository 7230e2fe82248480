/*
 * Assigns the PastOrdersSubject, BusinessProfile and BasketState collaborators of
 * UCMyOrdersRepeatOrder to its package-private fields, one static overload per type. The static
 * type of the source argument picks the overload, and a null source is stored as is.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

public final class UCMyOrdersRepeatOrderInjector {

      public static void inject(final UCMyOrdersRepeatOrder target, final PastOrdersSubject source) {
          target.orderStore = source;
      }
      public static void inject(final UCMyOrdersRepeatOrder target, final BusinessProfile source) {
          target.businessInfo = source;
      }
      public static void inject(final UCMyOrdersRepeatOrder target, final BasketState source) {
          target.basketStore = source;
      }
}
