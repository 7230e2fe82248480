/*
 * Stores a BasketState into the basketManager field of a UCBasketRemoveLoyaltyPoints by plain
 * assignment.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketRemoveLoyaltyPointsInjector {
	public static void injectBasketManager(final UCBasketRemoveLoyaltyPoints target, final BasketState basketManager) {
		target.basketManager = basketManager;
	}
}
