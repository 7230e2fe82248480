/*
 * Fills the four dependency fields of YMSShowPaymentMethodFragment. That fragment's onCreate
 * requests injection through AppComponentHolder before any view exists. The paymentMethodStore and
 * updateStripeSource set here are later read by showCardDetails and by the delete confirmation.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.logic.usecases.payment_cards.UCUpdateStripeSource;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.squareup.picasso.Picasso;

/**
 * Sets the injected dependencies of {@link YMSShowPaymentMethodFragment}.
 */
public final class ShowPaymentMethodFragmentInjector
{
    public static void injectPicasso(YMSShowPaymentMethodFragment controller, Picasso theImplementation) {
        controller.picasso = theImplementation;
    }
    /**
     * The AppConfig instance goes into the field named sessionStore.
     */
    public static void injectSessionStore(YMSShowPaymentMethodFragment controller, AppConfig theImplementation) {
        controller.sessionStore = theImplementation;
    }
    public static void injectPaymentMethodStore(YMSShowPaymentMethodFragment controller, PaymentSourcesSubject theRepository) {
        controller.paymentMethodStore = theRepository;
    }
    public static void injectUpdateStripeSource(YMSShowPaymentMethodFragment controller, UCUpdateStripeSource updateStripeSourceTaskManager) {
        controller.updateStripeSource = updateStripeSourceTaskManager;
    }
}
