/*
 * Holds the dependencies for the account screen and turns the signed-in profile into display text:
 * a capitalised full name and the email address. Its subscription set is emptied by clear() when
 * the fragment is destroyed.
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

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class AccountViewModel {

    /**
     * CompositeSubscription.clear() unsubscribes its members but leaves the set usable, so
     * subscriptions could still be added after clear().
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    private BehaviorSubject<Integer> countSubject = BehaviorSubject.create();
    UCUserGetMemberSummary memberSummaryUseCase;
    UserSession profile;
    DeliveryAddressStore addressesRepository;
    UCGetMemberDeliveryAddresses addressesUseCase;
    UCGetStripeCustomer stripeCustomerUseCase;
    PaymentSourcesSubject paymentRepository;
    UCGetOffers offersUseCase;
    OffersSubject loyaltyRepository;

    public AccountViewModel(UCUserGetMemberSummary memberSummary, UserSession profile, DeliveryAddressStore addressesRepository, UCGetMemberDeliveryAddresses addressesUseCase, UCGetStripeCustomer stripeCustomerUseCase, PaymentSourcesSubject paymentRepository, UCGetOffers offersUseCase, OffersSubject loyaltyRepository) {
        this.profile = profile;
        this.addressesRepository = addressesRepository;
        this.addressesUseCase = addressesUseCase;
        this.stripeCustomerUseCase = stripeCustomerUseCase;
        this.paymentRepository = paymentRepository;
        this.offersUseCase = offersUseCase;
        this.loyaltyRepository = loyaltyRepository;
        this.memberSummaryUseCase = memberSummary;
    }

    /**
     * Upper-cases the first letter of each billing name, lower-cases the rest, and joins the two
     * with one space: first name "jOHN" and last name "sMITH" give "John Smith". Both names must
     * be non-null and at least one character long, because substring(0, 1) throws on an empty
     * string. Case conversion uses the default locale.
     */
    public String getDisplayName() {
        String f = profile.getBillingFirstName();
        String l = profile.getBillingLastName();
        return f.substring(0, 1).toUpperCase() + f.substring(1, f.length()).toLowerCase() + ' ' +
                l.substring(0, 1).toUpperCase() + l.substring(1, l.length()).toLowerCase();
    }

    public String getEmail() {
        return profile.getEmail();
    }

    /**
     * Called from the fragment's onDestroy(); this is the view model's only teardown step.
     */
    public void clear() {
        subscriptions.clear();
    }
}
