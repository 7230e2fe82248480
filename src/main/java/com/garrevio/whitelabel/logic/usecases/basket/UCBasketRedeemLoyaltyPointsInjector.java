/*
 * Stores a BasketState into the basketManager field of a UCBasketRedeemLoyaltyPoints by plain
 * assignment.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketRedeemLoyaltyPointsInjector {
	public static void injectBasketManager(final UCBasketRedeemLoyaltyPoints target, final BasketState basketManager) {
		target.basketManager = basketManager;
	}
}
