/*
 * Assigns each dependency of a DeliveryAddressFragment straight into one of its fields through
 * static one-line setters, with no checks, copies or return values. Each setter overwrites
 * whatever the field held, so calling one twice keeps only the last argument, and nothing here
 * requires every setter to run or any order between them. The fields are written from another
 * class in the same package, so they cannot be private.
 */
package com.garrevio.whitelabel.fragments.checkout;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.util.AddressLookup;

/**
 * Only static methods are declared and no state is held, so the class is just a place for these
 * setters.
 */
public final class DeliveryAddressFragmentInjector {
    public static void injectConfig(DeliveryAddressFragment instance, BusinessProfile config) {
        instance.config = config;
    }

    public static void injectLoader(DeliveryAddressFragment instance, ProgressIndicator loader) {
        instance.loader = loader;
    }

    /**
     * Despite the parameter name, the value is an AnalyticsTracker and is stored in the analytics
     * field.
     */
    public static void injectAddressRepository(DeliveryAddressFragment instance, AnalyticsTracker addressRepository) {
        instance.analytics = addressRepository;
    }

    /**
     * The user session is kept in userSession.
     */
    public static void injectAddressModel(DeliveryAddressFragment instance, UserSession addressModel) {
        instance.userSession = addressModel;
    }

    public static void injectStoreDeliveryInfo(DeliveryAddressFragment instance, StoreSelection storeDeliveryInfo) {
        instance.storeDeliveryInfo = storeDeliveryInfo;
    }

    public static void injectBasket(DeliveryAddressFragment instance, BasketState basket) {
        instance.basket = basket;
    }

    /**
     * The AddressLookup is stored in the field named geocoder, and a null argument is stored
     * unchanged.
     */
    public static void injectGeocoder(DeliveryAddressFragment instance, AddressLookup geocoder) {
        instance.geocoder = geocoder;
    }

    public static void injectSetLocationUseCase(DeliveryAddressFragment instance, UCUserSetLocation setLocationUseCase) {
        instance.locationUseCase = setLocationUseCase;
    }

    public static void injectSetAddressUseCase(DeliveryAddressFragment instance, UCBasketSetAddress setAddressUseCase) {
        instance.addressUseCase = setAddressUseCase;
    }
}
