/*
 * Stores a BasketState into the basketManager field of a UCBasketToggleSurcharge by plain
 * assignment.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketToggleSurchargeInjector {
	public static void injectBasketManager(final UCBasketToggleSurcharge target, final BasketState basketManager) {
		target.basketManager = basketManager;
	}
}
