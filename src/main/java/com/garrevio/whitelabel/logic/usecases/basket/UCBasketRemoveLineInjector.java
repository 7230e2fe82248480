/*
 * Assigns a BasketState and an AgeGate to the basketManager and sessionStore fields of a
 * UCBasketRemoveLine; its performRequest reads sessionStore, so that field must be set first.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;

public final class UCBasketRemoveLineInjector {
	public static void injectBasketManager(final UCBasketRemoveLine target, final BasketState basketManager) {
		target.basketManager = basketManager;
	}

	public static void injectSessionStore(final UCBasketRemoveLine target, final AgeGate sessionStore) {
		target.sessionStore = sessionStore;
	}
}
