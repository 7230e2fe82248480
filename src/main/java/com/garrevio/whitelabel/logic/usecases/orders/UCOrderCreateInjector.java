/*
 * Assigns the UserSession, PastOrdersSubject, BasketState and StoreSelection collaborators of
 * UCOrderCreate to its package-private fields, one static overload per type. The static type of
 * the source argument picks the overload, and no null check is made.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

public final class UCOrderCreateInjector {

      public static void inject(final UCOrderCreate target, final UserSession source) {
          target.registerSource = source;
      }
      public static void inject(final UCOrderCreate target, final PastOrdersSubject source) {
          target.orderStore = source;
      }
      public static void inject(final UCOrderCreate target, final BasketState source) {
          target.basketStore = source;
      }
      public static void inject(final UCOrderCreate target, final StoreSelection source) {
          target.storeSource = source;
      }
}
