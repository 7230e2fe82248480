/*
 * Loads the user's past orders, or a single order with its grid image, and pushes them into
 * PastOrdersSubject. performRequest accepts a null Request, forces includeCheckoutState on, fills
 * in the session token and maps the API response through onPastOrdersReceived. That handler tells
 * a list response from a single-order response and returns false when neither is present.
 * fetchPastOrders sends the same call without forcing checkout state and without a handler; it
 * returns the raw Response and leaves the store untouched.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.orders.CollectionAddress;
import com.garrevio.whitelabel.orders.PaymentDetails;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

import rx.Single;

public final class UCMyOrdersGet extends UseCase<UCMyOrdersGet.Request, Boolean> {
    @Keep
    public static final class Request {
        public String sessionToken;
        public boolean latestOnly;
        public boolean includeCheckoutState;
        public boolean mostExpenseLine;
    }

    @Keep
    public static final class JPastDelivery {
        public boolean isCollection;
        public String requestedDate;
        public String requestedTime;
        public String name;
        public double cost;
        public String deliveryPolicyText;
        public JPastDeliveryAddress deliveryAddress;
        public CollectionAddress collectionAddress;
    }

    @Keep
    public static final class JPastSurcharge {
        public String name;
        public double cost;
    }

    /**
     * JPastLoyaltyPoints and JPastLoyaltyOrders differ only in pointsRedeemed versus pointsUsed;
     * each is the type of its own field on JPastOrder.
     */
    @Keep
    public static final class JPastLoyaltyPoints {
        public int pointsRedeemed;
        public double deductCost;
        public int pointsEarned;
    }

    @Keep
    public static final class JPastLoyaltyOrders {
        public int pointsUsed;
        public double deductCost;
        public int pointsEarned;
    }

    @Keep
    public static final class JPastDeliveryAddress {
        public String firstname;
        public String lastname;
        public String postcode;
        public String address1;
        public String address2;
        public String city;

    }
    /**
     * Nested objects and arrays here are reference fields and can be null, while primitives such
     * as totalCost and businessOrderId fall back to 0.
     */
    @Keep
    public static final class JPastOrder {
        public String checkOutStatus;
        public int businessOrderId;
        public String orderTime;
        public double totalCost;
        public String status;
        public int businessId;
        public int menuGroupId;
        public String storeName;
        public String storePostcode;
        public PaymentDetails coupon;
        public String paymentGateway;
        public String lastFourDigits;
        public String orderMessage;
        public String rejectionReason;

        public JPastDelivery delivery;
        public JPastLoyaltyPoints loyaltyPoints;
        public JPastLoyaltyOrders loyaltyOrders;
        public JPastOrderLine[] lines;
        public JPastSurcharge[] surcharges;

        public String currencyCharSymbol;
        public String currencyCode;
    }

    @Keep
    public static final class JPastOrderLine {
        public int quantity;
        public String description;
        public String[] arrayDescription;
        public double unitPrice;
        public double pricePaid;
        public String size;
        public int sizeId;
        public String customerInstructions;
    }

    @Keep
    public static final class Response extends BaseResponse {
        /**
         * Two response shapes are expected: orders for the list form, or order plus imagePaths for
         * the single form. onPastOrdersReceived checks them in that order.
         */
        @Keep
        public static final class Result extends BaseResult {
            public JPastOrder[] orders;
            public JPastOrder order;
            public UCItemGetCategories.JImagePath[] imagePaths;
            public String appGridImage;
        }

        public Result result;
    }

    public UCMyOrdersGet(final UseCaseDependencies dependencies) {
        super(dependencies, "getPastOrders.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(final Request request) {
        final Request newRequest;
        // A null argument is allowed; a fresh Request has all its boolean flags false.
        if (request == null) newRequest = new Request();
        else newRequest = request;
        // A non-null caller Request is changed in place, so its sessionToken and
        // includeCheckoutState are overwritten.
        newRequest.sessionToken = sessionProvider.get().getSessionToken();
        newRequest.includeCheckoutState = true;
        onRequest(newRequest);

        return api.myOrdersGet(getEndpointUrl(), newRequest)
                .map(response -> onPastOrdersReceived(response));
    }

    private Boolean onPastOrdersReceived(final Response response) {
        onResponse(response);
        // When an update is required the method returns false before the token is stored or the
        // store is touched.
        if (isUpdateRequired(response))
            return false;
        storeSessionToken(response);
        if (response.result.status) {
            // The list form takes precedence, so a response carrying both orders and order is
            // handled only as a list.
            if (response.result.orders != null) {
                // A full response containing a list of orders
                orderStore.setOrders(response.result.orders);
                // reset() is called only on the list path, after the new list has been set.
                orderStore.reset();
            } else if (response.result.order != null && response.result.imagePaths != null) {
                // A single order together with its image paths
                String imageUrl = endpoints.getTokenPrefix() + UCItemGetCategories.buildImageUrl(response.result.imagePaths, endpoints.densityScale);
                // A null or empty appGridImage gives a null grid URL, but the order is still
                // stored.
                String gridImageUrl = (response.result.appGridImage != null && !response.result.appGridImage.isEmpty())
                        ? imageUrl + response.result.appGridImage
                        : null;
                orderStore.setOrder(response.result.order, gridImageUrl);
            } else {
                // A successful response with neither a list nor an order with image paths returns
                // false and leaves the store unchanged.
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Unlike performRequest, this skips onResponse, isUpdateRequired and storeSessionToken, and it
     * keeps whatever includeCheckoutState the caller set. The caller receives the raw Response and
     * must handle its status and any new session token.
     */
    public Single<Response> fetchPastOrders(final Request request) {
        final Request newRequest;
        if (request == null)
            newRequest = new Request();
        else
            newRequest = request;
        newRequest.sessionToken = sessionProvider.get().getSessionToken();
        onRequest(newRequest);
        return api.myOrdersGet(getEndpointUrl(), newRequest);
    }

    PastOrdersSubject orderStore;
}
