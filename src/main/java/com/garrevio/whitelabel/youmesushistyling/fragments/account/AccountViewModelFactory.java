/*
 * Builds AccountViewModel instances for Dagger from eight Providers, one for each constructor
 * argument. create() only stores the providers, so nothing is resolved until get() is called; each
 * get() then pulls one value from every provider and constructs a new view model. newInstance does
 * the same construction from providers passed in directly, and get() delegates to it with the
 * stored ones. Whether two view models share a dependency depends only on what each provider hands
 * back.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.account;

import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory<AccountViewModel> {
    /**
     * One provider per AccountViewModel constructor parameter, declared in the same order as that
     * constructor's parameters.
     */
    private final Provider<UCUserGetMemberSummary> memberSummaryProvider;
    private final Provider<UserSession> profileProvider;
    private final Provider<DeliveryAddressStore> addressesRepositoryProvider;
    private final Provider<UCGetMemberDeliveryAddresses> addressesUseCaseProvider;
    private final Provider<UCGetStripeCustomer> stripeCustomerUseCaseProvider;
    private final Provider<PaymentSourcesSubject> paymentRepositoryProvider;
    private final Provider<UCGetOffers> offersUseCaseProvider;
    private final Provider<OffersSubject> loyaltyRepositoryProvider;

    /**
     * Stores the providers without calling any of them, so building the factory creates no
     * dependencies.
     */
    public AccountViewModelFactory(Provider<UCUserGetMemberSummary> memberSummaryProvider,
                                   Provider<UserSession> profileProvider,
                                   Provider<DeliveryAddressStore> addressesRepositoryProvider,
                                   Provider<UCGetMemberDeliveryAddresses> addressesUseCaseProvider,
                                   Provider<UCGetStripeCustomer> stripeCustomerUseCaseProvider,
                                   Provider<PaymentSourcesSubject> paymentRepositoryProvider,
                                   Provider<UCGetOffers> offersUseCaseProvider,
                                   Provider<OffersSubject> loyaltyRepositoryProvider) {
        this.memberSummaryProvider = memberSummaryProvider;
        this.profileProvider = profileProvider;
        this.addressesRepositoryProvider = addressesRepositoryProvider;
        this.addressesUseCaseProvider = addressesUseCaseProvider;
        this.stripeCustomerUseCaseProvider = stripeCustomerUseCaseProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.offersUseCaseProvider = offersUseCaseProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    }

    /**
     * No caching takes place: each call returns a new AccountViewModel, so two callers get
     * separate instances, each with its own subscription set.
     */
    @Override
    public AccountViewModel get() {
        return newInstance(memberSummaryProvider, profileProvider, addressesRepositoryProvider,
                addressesUseCaseProvider, stripeCustomerUseCaseProvider, paymentRepositoryProvider,
                offersUseCaseProvider, loyaltyRepositoryProvider);
    }

    /**
     * Usable without a factory instance; the providers are read once here and are not kept, unlike
     * in the factory.
     */
    public static AccountViewModel newInstance(final Provider<UCUserGetMemberSummary> memberSummaryProvider,
                                               final Provider<UserSession> profileProvider,
                                               final Provider<DeliveryAddressStore> addressesRepositoryProvider,
                                               final Provider<UCGetMemberDeliveryAddresses> addressesUseCaseProvider,
                                               final Provider<UCGetStripeCustomer> stripeCustomerUseCaseProvider,
                                               final Provider<PaymentSourcesSubject> paymentRepositoryProvider,
                                               final Provider<UCGetOffers> offersUseCaseProvider,
                                               final Provider<OffersSubject> loyaltyRepositoryProvider) {
        // Calls get() on each provider in turn, left to right as Java evaluates arguments, and
        // passes the results by position to the constructor. A provider that throws stops
        // construction before any view model exists.
        return new AccountViewModel(
                memberSummaryProvider.get(),
                profileProvider.get(),
                addressesRepositoryProvider.get(),
                addressesUseCaseProvider.get(),
                stripeCustomerUseCaseProvider.get(),
                paymentRepositoryProvider.get(),
                offersUseCaseProvider.get(),
                loyaltyRepositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; it is equivalent to calling the
     * constructor.
     */
    public static AccountViewModelFactory create(final Provider<UCUserGetMemberSummary> memberSummaryProvider,
                                                 final Provider<UserSession> profileProvider,
                                                 final Provider<DeliveryAddressStore> addressesRepositoryProvider,
                                                 final Provider<UCGetMemberDeliveryAddresses> addressesUseCaseProvider,
                                                 final Provider<UCGetStripeCustomer> stripeCustomerUseCaseProvider,
                                                 final Provider<PaymentSourcesSubject> paymentRepositoryProvider,
                                                 final Provider<UCGetOffers> offersUseCaseProvider,
                                                 final Provider<OffersSubject> loyaltyRepositoryProvider) {
        return new AccountViewModelFactory(memberSummaryProvider, profileProvider,
                addressesRepositoryProvider, addressesUseCaseProvider,
                stripeCustomerUseCaseProvider, paymentRepositoryProvider,
                offersUseCaseProvider, loyaltyRepositoryProvider);
    }
}
