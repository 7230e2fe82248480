/*
 * Stores a BasketState into the basketStore field of a UCBasketClear by plain assignment.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketClearInjector {
	public static void injectBasketStore(final UCBasketClear target, final BasketState basketStore) {
		target.basketStore = basketStore;
	}
}
