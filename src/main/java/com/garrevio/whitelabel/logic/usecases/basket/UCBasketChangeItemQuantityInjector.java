/*
 * Stores the given BasketState into the basketStore field of a UCBasketChangeItemQuantity, with no
 * null check.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketChangeItemQuantityInjector {
	public static void injectBasketStore(final UCBasketChangeItemQuantity target, final BasketState basketStore) {
		target.basketStore = basketStore;
	}
}
