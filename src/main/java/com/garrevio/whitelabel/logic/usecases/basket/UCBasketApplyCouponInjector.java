/*
 * Writes five dependencies into a UCBasketApplyCoupon: a StoreSelection, a BusinessProfile, the
 * WhitelabelApp, a BasketState and an AgeGate, each through its own static method. Every method is
 * one plain assignment with no check, so a null argument is stored as null and a second call
 * replaces the first value.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;

public final class UCBasketApplyCouponInjector {
	public static void injectCurrencyProvider(final UCBasketApplyCoupon target, final StoreSelection currencyProvider) {
		target.currencyProvider = currencyProvider;
	}

	public static void injectPriceFormatter(final UCBasketApplyCoupon target, final BusinessProfile priceFormatter) {
		target.priceFormatter = priceFormatter;
	}

	public static void injectApp(final UCBasketApplyCoupon target, final WhitelabelApp app) {
		target.app = app;
	}

	public static void injectBasketStore(final UCBasketApplyCoupon target, final BasketState basketStore) {
		target.basketStore = basketStore;
	}

	public static void injectSession(final UCBasketApplyCoupon target, final AgeGate session) {
		target.session = session;
	}
}
