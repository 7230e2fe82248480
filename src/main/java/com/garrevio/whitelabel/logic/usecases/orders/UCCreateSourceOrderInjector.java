/*
 * Static setters that assign each of the six collaborators of UCCreateSourceOrder to its
 * package-private field, with one overload per dependency type; the static type of the source
 * argument picks the overload.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.SelectedIndexSubject;

/**
 * The target fields are package-private, so this class must stay in the same package as
 * UCCreateSourceOrder. No null check is made, so a null source is stored as is.
 */
public final class UCCreateSourceOrderInjector {

      public static void inject(final UCCreateSourceOrder target, final UserSession source) {
          target.registerSource = source;
      }
      public static void inject(final UCCreateSourceOrder target, final PastOrdersSubject source) {
          target.orderStore = source;
      }
      public static void inject(final UCCreateSourceOrder target, final BasketState source) {
          target.basketStore = source;
      }
      public static void inject(final UCCreateSourceOrder target, final StoreSelection source) {
          target.storeSource = source;
      }
      public static void inject(final UCCreateSourceOrder target, final SelectedIndexSubject source) {
          // This field receives the new business order id after a successful order.
          target.orderIdTracker = source;
      }
      public static void inject(final UCCreateSourceOrder target, final DriverLocationTracker source) {
          target.driverTracker = source;
      }
}
