/*
 * Static setters, one per dependency, each store their value straight into the matching
 * package-private field of YMSRegistrationFragment, which is why this class must share that
 * fragment's package. Values are stored as given, null included, and a later call replaces the
 * earlier value without any check.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.registration;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;

/**
 * Assigns the injected dependencies of YMSRegistrationFragment
 */
public final class RegistrationInjector {


    /**
     * Injectors
     */
    public static void injectAppNavigator(YMSRegistrationFragment fragment, AnalyticsTracker value) { fragment.appNavigator = value; }

    public static void injectProgressDialog(YMSRegistrationFragment fragment, ProgressIndicator value)     { fragment.progressDialog = value; }

    public static void injectSessionManager(YMSRegistrationFragment fragment, AppSettings value) { fragment.sessionManager = value; }

    public static void injectDeliveryManager(YMSRegistrationFragment fragment, UserSession value) { fragment.deliveryManager = value; }

    public static void injectUserLogin(YMSRegistrationFragment fragment, UCUserLogin value)  { fragment.userLogin = value; }

    public static void injectCompulsoryRegistration(YMSRegistrationFragment fragment, UCCompulsoryRegistration value)  { fragment.compulsoryRegistration = value; }

    public static void injectAppConfig(YMSRegistrationFragment fragment, BusinessProfile value)  { fragment.appConfig = value; }

    /**
     * The instance set here is the one that saveFormState writes, onResume reads back,
     * onRegisterClicked takes the delivery address from, and onBackPressed clears, so every saved
     * input the fragment restores comes from this object.
     */
    public static void injectFormState(YMSRegistrationFragment fragment, RegistrationFormState value)  { fragment.formState = value; }

}
