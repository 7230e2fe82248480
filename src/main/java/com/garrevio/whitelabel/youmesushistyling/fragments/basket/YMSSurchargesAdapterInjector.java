/*
 * Sets YMSSurchargesAdapter fields directly. The AppSettings goes into accentColorSource and the
 * PastOrdersSubject into repository, and no method checks for null.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

public final class YMSSurchargesAdapterInjector {

    public static void injectBasket(YMSSurchargesAdapter adapter, BasketState basket){
        adapter.basket = basket;
    }

    public static void injectSession(YMSSurchargesAdapter adapter, AppSettings session){
        adapter.accentColorSource = session;
    }

    public static void injectPaymentRepository(YMSSurchargesAdapter adapter, PastOrdersSubject payment){
        adapter.repository = payment;
    }
}
