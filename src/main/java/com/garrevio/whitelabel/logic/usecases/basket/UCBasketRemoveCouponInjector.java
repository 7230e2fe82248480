/*
 * Stores a BasketState into the basketManager field of a UCBasketRemoveCoupon by plain assignment.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketRemoveCouponInjector {
	public static void injectBasketManager(final UCBasketRemoveCoupon target, final BasketState basketManager) {
		target.basketManager = basketManager;
	}
}
