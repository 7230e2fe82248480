/*
 * Writes the five collaborators of a UCBasketSetAddress: session store, basket state, user
 * session, business profile and app, one static method each. Each is a plain assignment with no
 * check, and a later call replaces the earlier value. performRequest reads sessionStore,
 * customerDetails and businessConfig; the response handler reads basketManager, customerDetails
 * and app.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;

public final class UCBasketSetAddressInjector {
	public static void injectSessionStore(final UCBasketSetAddress target, final AgeGate sessionStore) {
		target.sessionStore = sessionStore;
	}

	public static void injectBasketManager(final UCBasketSetAddress target, final BasketState basketManager) {
		target.basketManager = basketManager;
	}

	public static void injectCustomerDetails(final UCBasketSetAddress target, final UserSession customerDetails) {
		target.customerDetails = customerDetails;
	}

	public static void injectBusinessConfig(final UCBasketSetAddress target, final BusinessProfile businessConfig) {
		target.businessConfig = businessConfig;
	}

	public static void injectApp(final UCBasketSetAddress target, final WhitelabelApp app) {
		target.app = app;
	}
}
