/*
 * Static helpers that assign a StoreSelection and a PaymentSourcesSubject into package-visible
 * fields of a UCGetStripeCustomer instance, replacing earlier values.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;

public final class UCGetStripeCustomerMembersInjector {

    public static void injectSession(UCGetStripeCustomer instance,StoreSelection session){
        // The session parameter lands in storeRepository.
        instance.storeRepository = session;
    }

    /**
     * The payment sources subject is injected into the field named stripeCustomerStore.
     */
    public static void injectStripeCustomerSource(UCGetStripeCustomer instance,PaymentSourcesSubject stripeCustomerSource){
        instance.stripeCustomerStore = stripeCustomerSource;
    }

}
