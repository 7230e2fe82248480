/*
 * Static setters that hand each dependency of the address-management fragment to one of its
 * fields; every method is a single assignment with no return value. The field written often
 * differs from the method name, so pair callers by parameter type and target field. A
 * DeliveryAddressStore reaches two distinct fields, addressStore2 and addressStore, through two
 * methods, and only the calls made decide whether both hold the same store.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.squareup.picasso.Picasso;

public final class ManageAddressesFragmentInjector {
    public static void injectImageLoader(YMSManageAddressesFragment target, Picasso picasso) {
        target.picasso = picasso;
    }

    public static void injectAddressStore(YMSManageAddressesFragment target, AppConfig appConfig) {
        target.appConfig = appConfig;
    }

    /**
     * The name suggests an address repository, but this stores a UserSession in deliverySettings.
     */
    public static void injectAddressRepository(YMSManageAddressesFragment target, UserSession userSession) {
        target.deliverySettings = userSession;
    }

    /**
     * The BasketState is kept as orderManager.
     */
    public static void injectDataStore(YMSManageAddressesFragment target, BasketState basketState) {
        target.orderManager = basketState;
    }

    /**
     * The BusinessProfile goes into basketSettings.
     */
    public static void injectBusinessProfile(YMSManageAddressesFragment target, BusinessProfile businessProfile) {
        target.basketSettings = businessProfile;
    }

    /**
     * UCGetMemberDeliveryAddresses is stored as getDeliveryAddresses; the use-case fields keep
     * action-style names throughout this class.
     */
    public static void injectGetAddressesUseCase(YMSManageAddressesFragment target, UCGetMemberDeliveryAddresses ucGetMemberDeliveryAddresses) {
        target.getDeliveryAddresses = ucGetMemberDeliveryAddresses;
    }

    /**
     * Writes addressStore2; injectAddressListAlt writes addressStore, so the fragment can hold two
     * separate DeliveryAddressStore references.
     */
    public static void injectAddressList(YMSManageAddressesFragment target, DeliveryAddressStore deliveryAddressStore) {
        target.addressStore2 = deliveryAddressStore;
    }

    public static void injectDeleteAddressUseCase(YMSManageAddressesFragment target, UCDeleteUserAddress ucDeleteUserAddress) {
        target.deleteUserAddress = ucDeleteUserAddress;
    }

    public static void injectRegistrationAddressHolder(YMSManageAddressesFragment target, RegistrationFormState registrationFormState) {
        target.registrationAddressHolder = registrationFormState;
    }

    public static void injectBasketSetAddressUseCase(YMSManageAddressesFragment target, UCBasketSetAddress ucBasketSetAddress) {
        target.setBasketAddress = ucBasketSetAddress;
    }

    /**
     * Fills addressStore, the second of the two DeliveryAddressStore fields.
     */
    public static void injectAddressListAlt(YMSManageAddressesFragment target, DeliveryAddressStore deliveryAddressStore) {
        target.addressStore = deliveryAddressStore;
    }

    public static void injectSetLocationUseCase(YMSManageAddressesFragment target, UCUserSetLocation ucUserSetLocation) {
        target.setUserLocation = ucUserSetLocation;
    }

    public static void injectGetStoresUseCase(YMSManageAddressesFragment target, UCUserGetBestStores ucUserGetBestStores) {
        target.getStoresUseCase = ucUserGetBestStores;
    }

    public static void injectChangeStoreUseCase(YMSManageAddressesFragment target, UCUserChangeSelectedStore ucUserChangeSelectedStore) {
        target.changeSelectedStore = ucUserChangeSelectedStore;
    }

    public static void injectStoreSelection(YMSManageAddressesFragment target, StoreSelection storeSelection) {
        target.storeSelection = storeSelection;
    }

    /**
     * The MenuCache is stored in basketManager, the same field the edit fragment's injector fills
     * from this type.
     */
    public static void injectBasketManager(YMSManageAddressesFragment target, MenuCache menuCache) {
        target.basketManager = menuCache;
    }
}
