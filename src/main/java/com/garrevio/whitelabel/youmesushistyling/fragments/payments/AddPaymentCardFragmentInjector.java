/*
 * Assigns each collaborator of YMSAddPaymentCardFragment straight into one of its fields, one
 * static method per field. This works only because those fields are not private and this class
 * shares the fragment's package. No method checks for null or reads another field, so the calls
 * can run in any order, and calling one twice simply replaces the earlier value. Method and
 * parameter names do not always match the field they set, so go by the assignment when changing
 * one.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.payment_cards.UCUpdateStripeSource;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.squareup.picasso.Picasso;

/**
 * Sets the injected dependencies of {@link YMSAddPaymentCardFragment}.
 */
public final class AddPaymentCardFragmentInjector
{
    public static void injectPicasso(YMSAddPaymentCardFragment controller, Picasso theImplementation) {
        controller.picasso = theImplementation;
    }
    public static void injectDataRepository(YMSAddPaymentCardFragment controller, AppConfig theImplementation) {
        // The field named appConfig receives the AppConfig instance.
        controller.appConfig = theImplementation;
    }
    /**
     * Despite the method and parameter names, the StoreSelection ends up in the storeSelection
     * field.
     */
    public static void injectSettingsManager(YMSAddPaymentCardFragment controller, StoreSelection roSettingsManager) {
        controller.storeSelection = roSettingsManager;
    }

    /**
     * The update use-case is stored as updateStripeSource, the same field name the show-card
     * fragment uses for its own copy.
     */
    public static void injectUpdateStripeSource(YMSAddPaymentCardFragment controller, UCUpdateStripeSource updateStripeSourceTaskManager) {
        controller.updateStripeSource = updateStripeSourceTaskManager;
    }
    public static void injectRegistrationHolder(YMSAddPaymentCardFragment controller, RegistrationFormState registrationFormStateManager) {
        controller.registrationHolder = registrationFormStateManager;
    }
    public static void injectUseCase(YMSAddPaymentCardFragment controller, UseCaseDependencies manager) {
        // The field named useCaseDependencies receives the UseCaseDependencies instance.
        controller.useCaseDependencies = manager;
    }
}
