/*
 * Stores a BasketState into the basketStore field of a UCBasketGet by plain assignment.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketGetInjector {
	public static void injectBasketStore(final UCBasketGet target, final BasketState basketStore) {
		target.basketStore = basketStore;
	}
}
