/*
 * Static setters that put SurchargesAdapter's three injected fields in place. Each writes its
 * argument straight into the matching package-visible field, and none depends on another, so the
 * call order is free.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

public final class SurchargesAdapterInjector {
   public static void setBasket (SurchargesAdapter receiver, BasketState value) {
        receiver.basket = value;
  }

   public static void setConfig (SurchargesAdapter receiver, AppSettings value) {
        receiver.config = value;
  }

   public static void setSummary (SurchargesAdapter receiver, PastOrdersSubject value) {
        receiver.summary = value;
  }
}
