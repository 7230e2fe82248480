/*
 * Declares the Retrofit service for the app's backend. Every call is an HTTP POST that returns an
 * RxJava 1 Single; Retrofit starts the request when the Single is subscribed, and the Single emits
 * one decoded response or one error. Apart from getVersionUrl, each method takes its endpoint
 * address as a @Url argument, so the caller chooses the address on every call. Request and
 * response bodies are nested classes of the matching use case, and many basket calls share
 * SimpleBasketResponse. Through Retrofit's RxJava adapter, a non-2xx status arrives as
 * HttpException and a transport failure as IOException, which are the cases ErrorHandler tells
 * apart.
 */
package com.garrevio.whitelabel.logic;

import com.garrevio.whitelabel.logic.usecases.UCBeaconUpdate;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.logic.usecases.basket.SimpleBasketResponse;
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
import com.garrevio.whitelabel.logic.usecases.payment_cards.UCUpdateStripeSource;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Single;

public interface Api {

    /**
     * This is the only fixed path. It is resolved relative to the base URL configured on the
     * Retrofit instance rather than passed in by the caller.
     */
    @POST("mobile_api/getVersionURL.json")
    Single<UCGetVersionUrl.Response> getVersionUrl(@Body UCGetVersionUrl.Request request);

    @POST
    Single<UCGetBusinessProfile.Response> getBusinessProfile(@Url String url, @Body UCGetBusinessProfile.Request request);

    @POST
    Single<UCAddressLookUp.Response> addressLookup(@Url String url, @Body UCAddressLookUp.Request request);

    /**
     * The Void type means the body is not decoded, so the Single only tells success apart from
     * failure.
     */
    @POST
    Single<Void> beaconUpdate(@Url String url, @Body UCBeaconUpdate.Request request);

    @POST
    Single<Void> facebookShare(@Url String url, @Body UCFacebookShare.Request request);

    @POST
    Single<UCGalleryGet.Response> galleryGet(@Url String url, @Body UCGalleryGet.Request request);

    @POST
    Single<UCGetDriverLocationForOrder.Response> getDriverLocationForOrder(@Url String url, @Body UCGetDriverLocationForOrder.Request request);

    @POST
    Single<UCUserChangeSelectedStore.Response> userChangeSelectedStore(@Url String url, @Body UCUserChangeSelectedStore.Request request);

    /**
     * Takes a nested ApiRequest type rather than Request, as basketChangeItemQuantity and
     * myOrdersRepeatResponse also do.
     */
    @POST
    Single<UCOrderCreate.Response> orderCreate(@Url String url, @Body UCOrderCreate.ApiRequest request);

    /**
     * StripeFragment calls this after tokenising a card. The body carries the token id as
     * paymentGatewayRef plus the order id, and the response tells whether the payment was
     * accepted.
     */
    @POST
    Single<UCOrderVerifyPayment.Response> orderVerifyPayment(@Url String url, @Body UCOrderVerifyPayment.Request request);

    /**
     * Like the order and payment calls around it, this sends one request body and decodes the use
     * case's own Response type.
     */
    @POST
    Single<UCCreateSourceOrder.Response> createSourceOrder(@Url String url, @Body UCCreateSourceOrder.Request request);

    @POST
    Single<UCGetOffers.Response> getOffers(@Url String url, @Body UCGetOffers.Request request);

    @POST
    Single<UCUserGetMemberSummary.Response> userGetMemberSummary(@Url String url, @Body UCUserGetMemberSummary.Request request);

    @POST
    Single<UCUserLogin.Response> userLogin(@Url String url, @Body UCUserLogin.Request request);

    @POST
    Single<UCUserLogout.Response> userLogout(@Url String url, @Body UCUserLogout.Request request);

    @POST
    Single<UCUserPasswordReset.Response> userPasswordReset(@Url String url, @Body UCUserPasswordReset.Request request);

    @POST
    Single<UCUserRegisterFCM.Response> userRegisterFCM(@Url String url, @Body UCUserRegisterFCM.Request request);

    @POST
    Single<UCUserSetLocation.Response> userSetLocation(@Url String url, @Body UCUserSetLocation.Request request);

    @POST
    Single<UCUserSendPasswordResetCode.Response> userSendPasswordResetCode(@Url String url, @Body UCUserSendPasswordResetCode.Request request);

    /**
     * Request and response come from UCRestoreSession, so the caller supplies whatever that use
     * case serialises and receives its decoded Response.
     */
    @POST
    Single<UCRestoreSession.Response> restoreSession(@Url String url, @Body UCRestoreSession.Request request);

    @POST
    Single<UCGetOrderCheckoutStatus.Response> getOrderCheckoutStatus(@Url String url, @Body UCGetOrderCheckoutStatus.Request request);

    @POST
    Single<UCItemGetCategories.Response> itemGetCategories(@Url String url, @Body UCItemGetCategories.Request request);

    @POST
    Single<UCItemGetItem.Response> itemGetItem(@Url String url, @Body UCItemGetItem.Request request);

    @POST
    Single<NonceResponse> getNonce(@Url String url);

    @POST
    Single<UCSendOrderEnquiry.Response> sendOrderEnquiry(@Url String url, @Body UCSendOrderEnquiry.Request request);

    /**
     * This and getStripeCustomer use their own use-case types, separate from the
     * order-verification call above.
     */
    @POST
    Single<UCUpdateStripeSource.Response> updateStripeSource(@Url String url, @Body UCUpdateStripeSource.Request request);

    @POST
    Single<UCGetStripeCustomer.Response> getStripeCustomer(@Url String url, @Body UCGetStripeCustomer.Request request);

    @POST
    Single<UCUpdateUserAddress.Response> updateMemberAddress(@Url String url, @Body UCUpdateUserAddress.Request request);

    /**
     * Most basket calls from here on decode into the shared SimpleBasketResponse, whatever change
     * they make. basketApplyCoupon is the exception, with its own Response type.
     */
    @POST
    Single<SimpleBasketResponse> basketClear(@Url String url, @Body UCBasketClear.Request request);

    @POST
    Single<UCBasketApplyCoupon.Response> basketApplyCoupon(@Url String url, @Body UCBasketApplyCoupon.Request request);

    @POST
    Single<SimpleBasketResponse> basketChangeItemQuantity(@Url String url, @Body UCBasketChangeItemQuantity.ApiRequest request);

    @POST
    Single<SimpleBasketResponse> basketChangeLineQuantity(@Url String url, @Body UCBasketChangeLineQuantity.Request request);

    /**
     * StripeFragment refreshes the basket through this call before paying, to detect loyalty-point
     * changes.
     */
    @POST
    Single<SimpleBasketResponse> basketGet(@Url String url, @Body UCBasketGet.Request request);

    @POST
    Single<SimpleBasketResponse> basketRemoveCoupon(@Url String url, @Body UCBasketRemoveCoupon.Request request);

    @POST
    Single<SimpleBasketResponse> basketRemoveLine(@Url String url, @Body UCBasketRemoveLine.Request request);

    @POST
    Single<SimpleBasketResponse> basketRemoveLoyaltyPoints(@Url String url, @Body UCBasketRemoveLoyaltyPoints.Request request);

    @POST
    Single<SimpleBasketResponse> basketRemoveRestrictedItems(@Url String url, @Body UCBasketRemoveRestrictedItems.Request request);

    /**
     * Redeeming and removing loyalty points both return SimpleBasketResponse, so the caller
     * decodes the resulting basket the same way for either action.
     */
    @POST
    Single<SimpleBasketResponse> basketRedeemLoyaltyPoints(@Url String url, @Body UCBasketRedeemLoyaltyPoints.Request request);

    @POST
    Single<SimpleBasketResponse> basketSetAddress(@Url String url, @Body UCBasketSetAddress.Request request);

    /**
     * Toggling a surcharge also returns SimpleBasketResponse, so the caller reads the resulting
     * charges from the same basket shape.
     */
    @POST
    Single<SimpleBasketResponse> basketToggleSurcharge(@Url String url, @Body UCBasketToggleSurcharge.Request request);

    @POST
    Single<UCMyOrdersGet.Response> myOrdersGet(@Url String url, @Body UCMyOrdersGet.Request request);

    @POST
    Single<UCMyOrdersRepeatOrder.Response> myOrdersRepeatResponse(@Url String url, @Body UCMyOrdersRepeatOrder.ApiRequest request);

    /**
     * appStyleCheckUpdate and getAppStyle are separate calls, each with its own request and
     * response types from a different use case.
     */
    @POST
    Single<UCAppStyleCheckUpdate.Response> appStyleCheckUpdate(@Url String url, @Body UCAppStyleCheckUpdate.Request request);

    @POST
    Single<UCAppStyleGet.Response> getAppStyle(@Url String url, @Body UCAppStyleGet.Request request);

    /**
     * Although it comes from a user use case, the reply is decoded as SimpleBasketResponse, the
     * same type as the basket calls.
     */
    @POST
    Single<SimpleBasketResponse> compulsoryRegistration(@Url String url, @Body UCCompulsoryRegistration.Request request);

    @POST
    Single<UCGetMemberDeliveryAddresses.Response> getMemberDeliveryAddresses(@Url String url, @Body UCGetMemberDeliveryAddresses.Request request);

    @POST
    Single<UCDeleteUserAddress.Response> deleteUserAddress(@Url String url, @Body UCDeleteUserAddress.Request request);

    @POST
    Single<UCGetAllCategoriesAndItems.Response> getAllCategoriesAndItems(@Url String url, @Body UCGetAllCategoriesAndItems.Request request);

    @POST
    Single<UCUpdateDriverLocation.Response> updateDriverLocation(@Url String url, @Body UCUpdateDriverLocation.Request request);

    /**
     * The reply is decoded with UCGetDriverOrders.Response, the same type that getDriverOrders
     * uses, while the body comes from UCUpdateDriverOrder.
     */
    @POST
    Single<UCGetDriverOrders.Response> updateDriverOrder(@Url String url, @Body UCUpdateDriverOrder.Request request);

    @POST
    Single<UCGetDriverOrders.Response> getDriverOrders(@Url String url, @Body UCGetDriverOrders.Request request);

}
