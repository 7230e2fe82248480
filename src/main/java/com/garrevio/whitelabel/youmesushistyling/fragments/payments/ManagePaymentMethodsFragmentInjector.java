/*
 * Wires six collaborators into YMSManagePaymentMethodsFragment by plain field assignment, one
 * static method per field. It relies on the fragment's fields being package-visible and on this
 * class sharing their package. No method validates its argument or depends on another having run
 * first, so the calling order is free. A repeated call overwrites the earlier value.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.squareup.picasso.Picasso;

/**
 * Sets the injected dependencies of {@link YMSManagePaymentMethodsFragment}.
 */
public final class ManagePaymentMethodsFragmentInjector
{
    public static void injectPicasso(YMSManagePaymentMethodsFragment controller, Picasso theImplementation) {
        controller.picasso = theImplementation;
    }
    public static void injectDataRepository(YMSManagePaymentMethodsFragment controller, AppConfig theImplementation) {
        // The field named appConfig receives the AppConfig instance.
        controller.appConfig = theImplementation;
    }

    /**
     * The shared PaymentSourcesSubject is stored in the field paymentMethodRepository, not under a
     * name matching this method.
     */
    public static void injectPaymentMethodStore(YMSManagePaymentMethodsFragment controller, PaymentSourcesSubject theRepository) {
        controller.paymentMethodRepository = theRepository;
    }
    public static void injectGetStripeCustomer(YMSManagePaymentMethodsFragment controller, UCGetStripeCustomer theImplementation) {
        controller.getStripeCustomer = theImplementation;
    }
    public static void injectRegistrationHolder(YMSManagePaymentMethodsFragment controller, RegistrationFormState registrationFormStateManager) {
        controller.registrationHolder = registrationFormStateManager;
    }
    /**
     * Whatever the parameter is called, the value ends up in the storeSelection field.
     */
    public static void injectSettingsManager(YMSManagePaymentMethodsFragment controller, StoreSelection manager) {
        controller.storeSelection = manager;
    }
}
