/*
 * Builds the app's use-case objects, one method per use case, each constructing a new instance
 * from the UseCaseDependencies passed in. The class has no fields, so it keeps no state: repeated
 * calls return distinct objects, and use cases share anything only through the dependencies
 * argument. The methods are package-private, so only code in com.garrevio.whitelabel.di can call
 * them. AppComponentHolder hands a UseCaseModule to the component builder through its
 * storageModule slot.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItems;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.orders.UCSendOrderEnquiry;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;

/**
 * Has no fields and no explicit constructor, which is why AppComponentHolder can create it with a
 * bare new UseCaseModule(). To add a use case, add a method returning new UCX(dependencies); the
 * pattern needs a constructor that takes UseCaseDependencies, as every class built here has.
 */
public final class UseCaseModule {

  /**
   * No null check happens here or in any method below. A null dependencies reaches the use-case
   * constructor unchanged.
   */
  UCGetVersionUrl createGetVersionUrl(UseCaseDependencies dependencies) {
    return new UCGetVersionUrl(dependencies);
  }

  /**
   * Like the rest, this returns a new object on every call, so two callers asking for session
   * restore get separate instances.
   */
  UCRestoreSession createRestoreSession(UseCaseDependencies dependencies) {
    return new UCRestoreSession(dependencies);
  }

  /**
   * The two app-style use cases are built independently. Nothing here links a check-update
   * instance to a get instance beyond whatever dependencies object both are given.
   */
  UCAppStyleGet createAppStyleGet(UseCaseDependencies dependencies) {
    return new UCAppStyleGet(dependencies);
  }

  UCAppStyleCheckUpdate createAppStyleCheckUpdate(UseCaseDependencies dependencies) {
    return new UCAppStyleCheckUpdate(dependencies);
  }

  /**
   * The basket methods from here through createBasketClear follow one pattern. This module holds
   * no basket data, so anything the basket use cases share must reach them through the
   * dependencies object.
   */
  UCBasketApplyCoupon createBasketApplyCoupon(UseCaseDependencies dependencies) {
    return new UCBasketApplyCoupon(dependencies);
  }

  UCBasketRemoveCoupon createBasketRemoveCoupon(UseCaseDependencies dependencies) {
    return new UCBasketRemoveCoupon(dependencies);
  }

  /**
   * Item-quantity and line-quantity changes are separate classes with separate factory methods, so
   * a caller must pick the one matching what it holds.
   */
  UCBasketChangeItemQuantity createBasketChangeItemQuantity(UseCaseDependencies dependencies) {
    return new UCBasketChangeItemQuantity(dependencies);
  }

  UCBasketChangeLineQuantity createBasketChangeLineQuantity(UseCaseDependencies dependencies) {
    return new UCBasketChangeLineQuantity(dependencies);
  }

  UCBasketRemoveLine createBasketRemoveLine(UseCaseDependencies dependencies) {
    return new UCBasketRemoveLine(dependencies);
  }

  /**
   * Built like any other basket use case; this module adds no ordering between restricted-item
   * removal and the other basket operations.
   */
  UCBasketRemoveRestrictedItems createBasketRemoveRestrictedItems(UseCaseDependencies dependencies) {
    return new UCBasketRemoveRestrictedItems(dependencies);
  }

  UCBasketRedeemLoyaltyPoints createBasketRedeemLoyaltyPoints(UseCaseDependencies dependencies) {
    return new UCBasketRedeemLoyaltyPoints(dependencies);
  }

  UCBasketSetAddress createBasketSetAddress(UseCaseDependencies dependencies) {
    return new UCBasketSetAddress(dependencies);
  }

  UCBasketToggleSurcharge createBasketToggleSurcharge(UseCaseDependencies dependencies) {
    return new UCBasketToggleSurcharge(dependencies);
  }

  UCBasketGet createBasketGet(UseCaseDependencies dependencies) {
    return new UCBasketGet(dependencies);
  }

  UCBasketRemoveLoyaltyPoints createBasketRemoveLoyaltyPoints(UseCaseDependencies dependencies) {
    return new UCBasketRemoveLoyaltyPoints(dependencies);
  }

  UCBasketClear createBasketClear(UseCaseDependencies dependencies) {
    return new UCBasketClear(dependencies);
  }

  /**
   * The three item use cases come from the items package and differ only in the class constructed.
   */
  UCItemGetCategories createItemGetCategories(UseCaseDependencies dependencies) {
    return new UCItemGetCategories(dependencies);
  }

  UCGetAllCategoriesAndItems createGetAllCategoriesAndItems(UseCaseDependencies dependencies) {
    return new UCGetAllCategoriesAndItems(dependencies);
  }

  UCItemGetItem createItemGetItem(UseCaseDependencies dependencies) {
    return new UCItemGetItem(dependencies);
  }

  /**
   * Order use cases from here to createOrderVerifyPayment each get their own instance.
   * createOrderCreate and createOrderVerifyPayment therefore return unrelated objects unless the
   * dependencies tie them together.
   */
  UCMyOrdersGet createMyOrdersGet(UseCaseDependencies dependencies) {
    return new UCMyOrdersGet(dependencies);
  }

  UCMyOrdersRepeatOrder createMyOrdersRepeatOrder(UseCaseDependencies dependencies) {
    return new UCMyOrdersRepeatOrder(dependencies);
  }

  UCOrderCreate createOrderCreate(UseCaseDependencies dependencies) {
    return new UCOrderCreate(dependencies);
  }

  UCOrderVerifyPayment createOrderVerifyPayment(UseCaseDependencies dependencies) {
    return new UCOrderVerifyPayment(dependencies);
  }

  /**
   * The user use cases below are created on demand. Login and logout, for example, are independent
   * objects built from the same argument.
   */
  UCUserChangeSelectedStore createUserChangeSelectedStore(UseCaseDependencies dependencies) {
    return new UCUserChangeSelectedStore(dependencies);
  }

  UCUserLogin createUserLogin(UseCaseDependencies dependencies) {
    return new UCUserLogin(dependencies);
  }

  UCUserLogout createUserLogout(UseCaseDependencies dependencies) {
    return new UCUserLogout(dependencies);
  }

  UCUserPasswordReset createUserPasswordReset(UseCaseDependencies dependencies) {
    return new UCUserPasswordReset(dependencies);
  }

  /**
   * Despite its name, createUserUseCase builds a UCUserGetBestStores. Search by return type, not
   * method name, when tracing where best-store lookup is created.
   */
  UCUserGetBestStores createUserUseCase(UseCaseDependencies dependencies) {
    return new UCUserGetBestStores(dependencies);
  }

  UCUserRegisterFCM createUserRegisterFCM(UseCaseDependencies dependencies) {
    return new UCUserRegisterFCM(dependencies);
  }

  UCUserSendPasswordResetCode createUserSendPasswordResetCode(UseCaseDependencies dependencies) {
    return new UCUserSendPasswordResetCode(dependencies);
  }

  UCUserSetLocation createUserSetLocation(UseCaseDependencies dependencies) {
    return new UCUserSetLocation(dependencies);
  }

  /**
   * The methods from here to createCompulsoryRegistration come from the top-level usecases
   * package, except createGetMemberDeliveryAddresses (addresses) and createCompulsoryRegistration
   * (user).
   */
  UCGetBusinessProfile createGetBusinessProfile(UseCaseDependencies dependencies) {
    return new UCGetBusinessProfile(dependencies);
  }

  UCGalleryGet createGalleryGet(UseCaseDependencies dependencies) {
    return new UCGalleryGet(dependencies);
  }

  UCFacebookShare createFacebookShare(UseCaseDependencies dependencies) {
    return new UCFacebookShare(dependencies);
  }

  UCGetMemberDeliveryAddresses createGetMemberDeliveryAddresses(UseCaseDependencies dependencies) {
    return new UCGetMemberDeliveryAddresses(dependencies);
  }

  UCGetStripeCustomer createGetStripeCustomer(UseCaseDependencies dependencies) {
    return new UCGetStripeCustomer(dependencies);
  }

  UCGetOffers createGetOffers(UseCaseDependencies dependencies) {
    return new UCGetOffers(dependencies);
  }

  UCCompulsoryRegistration createCompulsoryRegistration(UseCaseDependencies dependencies) {
    return new UCCompulsoryRegistration(dependencies);
  }

  /**
   * createGetOrderCheckoutStatus, createGetDriverLocationForOrder, createCreateSourceOrder and
   * createSendOrderEnquiry build classes from the orders package, even though they sit after the
   * user methods.
   */
  UCGetOrderCheckoutStatus createGetOrderCheckoutStatus(UseCaseDependencies dependencies) {
    return new UCGetOrderCheckoutStatus(dependencies);
  }

  UCUserGetMemberSummary createUserGetMemberSummary(UseCaseDependencies dependencies) {
    return new UCUserGetMemberSummary(dependencies);
  }

  /**
   * Although its name mentions a driver, this builds a class from the orders package. The
   * driver-package use cases start at createGetDriverOrders.
   */
  UCGetDriverLocationForOrder createGetDriverLocationForOrder(UseCaseDependencies dependencies) {
    return new UCGetDriverLocationForOrder(dependencies);
  }

  UCCreateSourceOrder createCreateSourceOrder(UseCaseDependencies dependencies) {
    return new UCCreateSourceOrder(dependencies);
  }

  UCSendOrderEnquiry createSendOrderEnquiry(UseCaseDependencies dependencies) {
    return new UCSendOrderEnquiry(dependencies);
  }

  /**
   * The last three methods build the driver-package use cases, each one a new instance from the
   * given dependencies, the same as everywhere else in this module.
   */
  UCGetDriverOrders createGetDriverOrders(UseCaseDependencies dependencies) {
    return new UCGetDriverOrders(dependencies);
  }

  UCUpdateDriverLocation createUpdateDriverLocation(UseCaseDependencies dependencies) {
    return new UCUpdateDriverLocation(dependencies);
  }

  UCUpdateDriverOrder createUpdateDriverOrder(UseCaseDependencies dependencies) {
    return new UCUpdateDriverOrder(dependencies);
  }
}
