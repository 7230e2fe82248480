/*
 * Static setters that write one dependency each into a field of a given YMSAccountFragment, with
 * no null check and no return value. The fragment reads these fields from its lifecycle methods,
 * so they have to be set before those run: viewModel is read in onViewCreated, and the stores and
 * use cases are read in onResume.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.account;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;

public final class AccountFragmentInjector {
    /**
     * The ProgressIndicator goes into the field progressIndicator, which logout() uses to show and
     * dismiss its progress display.
     */
    public static void injectProgressIndicator(YMSAccountFragment instance, ProgressIndicator progressIndicator) {
        instance.progressIndicator = progressIndicator;
    }

    public static void injectLogoutUseCase(YMSAccountFragment instance, UCUserLogout logout) {
        instance.logoutUseCase = logout;
    }

    public static void injectRegistrationManager(YMSAccountFragment instance, RegistrationFormState registrationManager) {
        instance.registrationManager = registrationManager;
    }

    public static void injectAppConfig(YMSAccountFragment instance, AnalyticsTracker appConfig) {
        // The parameter named appConfig is an AnalyticsTracker, and it is stored in
        // analyticsTracker, so the parameter name and the field name differ.
        instance.analyticsTracker = appConfig;
    }

    public static void injectAppSession(YMSAccountFragment instance, AppSettings appSession) {
        // An AppSettings value, stored in settings even though the parameter is named appSession.
        instance.settings = appSession;
    }

    public static void injectUserProfile(YMSAccountFragment instance, UserSession userProfile) {
        instance.profile = userProfile;
    }

    public static void injectAccountInfo(YMSAccountFragment instance, AccountViewModel accountInfo) {
        // Sets viewModel, which bindUserInfo reads for the name and email and onDestroy clears, so
        // it must be in place before the view is created.
        instance.viewModel = accountInfo;
    }

    public static void injectMemberSummary(YMSAccountFragment instance, UCUserGetMemberSummary memberSummary) {
        instance.memberSummary = memberSummary;
    }

    public static void injectOffersRepository(YMSAccountFragment instance, MemberSummaryStore offersRepository) {
        // A MemberSummaryStore goes into offersRepository. The fragment observes it in onResume
        // and reads its summary for all four badge counts, not only the offers count.
        instance.offersRepository = offersRepository;
    }

    public static void injectAddressRepository(YMSAccountFragment instance, DeliveryAddressStore addressRepository) {
        instance.addressRepository = addressRepository;
    }

    public static void injectDeliveryAddresses(YMSAccountFragment instance, UCGetMemberDeliveryAddresses addresses) {
        instance.deliveryAddressesUseCase = addresses;
    }
}
