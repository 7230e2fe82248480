/*
 * Asks the server to add a past order's lines back into the basket. The caller's Request names the
 * PastOrder, whether to clear the basket first, and delivery or collection. performRequest turns
 * it into an ApiRequest with the session token, business id, delivery type string and business
 * order id. On success the handler replaces the local basket with the returned one.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

import rx.Single;

public final class UCMyOrdersRepeatOrder extends UseCase<UCMyOrdersRepeatOrder.Request, Boolean> {
    @Keep
    public static final class Request {
        public PastOrder pastOrder;
        public boolean clearBasket;
        public boolean delivery;
    }

    @Keep
    public static final class ApiRequest {
        public String sessionToken;
        public int businessId;
        public int businessOrderId;
        public boolean clearBasket;
        public String deliveryMethodType;
    }

    @Keep
    public static final class Response extends BaseResponse {
        @Keep
        public static final class Result extends BaseResult {
            public JBasket basket;
        }

        public Result result;
    }

    public UCMyOrdersRepeatOrder(final UseCaseDependencies dependencies) {
        super(dependencies, "repeatPastOrder.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(final Request request) {
        final ApiRequest apiRequest = new ApiRequest();
        apiRequest.sessionToken = sessionProvider.get().getSessionToken();
        apiRequest.businessId = businessInfo.businessId;
        // Request and pastOrder must both be non-null; a null for either throws here or two lines
        // below, before any network call.
        apiRequest.clearBasket = request.clearBasket;
        // The boolean becomes the server's string: true sends "delivery" and false sends
        // "collection".
        apiRequest.deliveryMethodType = request.delivery ? "delivery" : "collection";
        apiRequest.businessOrderId = request.pastOrder.businessOrderId;

        onRequest(apiRequest);

        return api.myOrdersRepeatResponse(getEndpointUrl(), apiRequest)
                .map(jResponse -> onRepeatOrderReceived(jResponse));
    }

    private Boolean onRepeatOrderReceived(final Response response) {
        onResponse(response);
        // When an update is required the method returns false before the token is stored or the
        // basket is changed.
        if (isUpdateRequired(response))
            return false;
        storeSessionToken(response);
        if (response.result.status) {
            // A success without a basket still returns true and leaves the local basket as it was.
            if (response.result.basket != null)
                basketStore.updateFromBasket(response.result.basket);
        } else {
            return false;
        }
        return true;
    }

    PastOrdersSubject orderStore;
    /**
     * Provides the businessId sent with each repeat request.
     */
    BusinessProfile businessInfo;
    BasketState basketStore;
}
