/*
 * Assigns a BasketState and an AgeGate to the basketStore and session fields of a
 * UCBasketChangeLineQuantity; the two methods are independent plain assignments and may be called
 * in either order.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketChangeLineQuantityInjector {
	public static void injectBasketStore(final UCBasketChangeLineQuantity target, final BasketState basketStore) {
		target.basketStore = basketStore;
	}

	public static void injectSession(final UCBasketChangeLineQuantity target, final AgeGate session) {
		target.session = session;
	}
}
