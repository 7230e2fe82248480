/*
 * Stores a BasketState into the basketManager field of a UCBasketRemoveRestrictedItems by plain
 * assignment.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketRemoveRestrictedItemsInjector {
	public static void injectBasketManager(final UCBasketRemoveRestrictedItems target, final BasketState basketManager) {
		target.basketManager = basketManager;
	}
}
