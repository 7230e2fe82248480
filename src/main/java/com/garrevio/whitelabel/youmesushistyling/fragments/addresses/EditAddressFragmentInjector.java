/*
 * Static setters that place each dependency into one field of the edit-address fragment, each
 * method being a single assignment with no return value. Method names are not a reliable guide to
 * the field written, so pair callers with a setter by its parameter type and the field its body
 * assigns. Two separate methods each take a DeliveryAddressStore, one writing addressRepository
 * and the other writing addressStore, so both must be called for both fields to be filled.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.squareup.picasso.Picasso;

public final class EditAddressFragmentInjector {
    public static void injectImageLoader(YMSEditAddressFragment target, Picasso picasso) {
        target.picasso = picasso;
    }

    /**
     * The AppConfig goes into appConfig, not into any address-store field.
     */
    public static void injectAddressStore(YMSEditAddressFragment target, AppConfig appConfig) {
        target.appConfig = appConfig;
    }

    /**
     * The ProgressIndicator goes into progressIndicator.
     */
    public static void injectProgressIndicator(YMSEditAddressFragment target, ProgressIndicator progressIndicator) {
        target.progressIndicator = progressIndicator;
    }

    /**
     * The BusinessProfile lands in the basketSettings field, so code reading basketSettings sees
     * this profile.
     */
    public static void injectBasketSettings(YMSEditAddressFragment target, BusinessProfile businessProfile) {
        target.basketSettings = businessProfile;
    }

    /**
     * The UserSession is stored in the deliverySettings field.
     */
    public static void injectDeliverySettings(YMSEditAddressFragment target, UserSession userSession) {
        target.deliverySettings = userSession;
    }

    public static void injectStoreSelection(YMSEditAddressFragment target, StoreSelection storeSelection) {
        target.storeSelection = storeSelection;
    }

    /**
     * Writes the MenuCache to basketManager; no field named for a user store is set here.
     */
    public static void injectUserStore(YMSEditAddressFragment target, MenuCache menuCache) {
        target.basketManager = menuCache;
    }

    /**
     * Writes the DeliveryAddressStore to addressRepository only; injectEditStateAlt fills the
     * separate addressStore field.
     */
    public static void injectEditState(YMSEditAddressFragment target, DeliveryAddressStore deliveryAddressStore) {
        target.addressRepository = deliveryAddressStore;
    }

    /**
     * Counterpart of injectEditState that writes addressStore; passing the same store to both
     * makes the two fields refer to one object.
     */
    public static void injectEditStateAlt(YMSEditAddressFragment target, DeliveryAddressStore deliveryAddressStore) {
        target.addressStore = deliveryAddressStore;
    }

    /**
     * The RegistrationFormState is kept in registrationAddressHolder.
     */
    public static void injectRegistrationAddressHolder(YMSEditAddressFragment target, RegistrationFormState registrationFormState) {
        target.registrationAddressHolder = registrationFormState;
    }

    /**
     * Each use-case setter from here on stores its use case in a field named for the action rather
     * than the type, for example UCUpdateUserAddress goes into updateUserAddress and
     * UCUserGetBestStores into getStoresUseCase.
     */
    public static void injectUpdateAddressUseCase(YMSEditAddressFragment target, UCUpdateUserAddress ucUpdateUserAddress) {
        target.updateUserAddress = ucUpdateUserAddress;
    }

    public static void injectBasketSetAddressUseCase(YMSEditAddressFragment target, UCBasketSetAddress ucBasketSetAddress) {
        target.setBasketAddress = ucBasketSetAddress;
    }

    public static void injectSetLocationUseCase(YMSEditAddressFragment target, UCUserSetLocation ucUserSetLocation) {
        target.setUserLocation = ucUserSetLocation;
    }

    public static void injectGetStoresUseCase(YMSEditAddressFragment target, UCUserGetBestStores ucUserGetBestStores) {
        target.getStoresUseCase = ucUserGetBestStores;
    }

    public static void injectChangeStoreUseCase(YMSEditAddressFragment target, UCUserChangeSelectedStore ucUserChangeSelectedStore) {
        target.changeSelectedStore = ucUserChangeSelectedStore;
    }
}
