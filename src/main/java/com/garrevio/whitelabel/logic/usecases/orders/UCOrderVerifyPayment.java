/*
 * Confirms the payment for an order and updates PastOrdersSubject. performRequest adds the session
 * token to the caller's Request, logs it and calls the API. On success the handler calls
 * markLoaded with the points earned and clears orderId, which is the field UCOrderCreate sets when
 * its response has no businessOrderId.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

import rx.Single;

public final class UCOrderVerifyPayment extends UseCase<UCOrderVerifyPayment.Request, Boolean> {
    @Keep
    public static final class Request {
        public String sessionToken;
        /**
         * Supplied by the caller; a primitive int, so it is never null and is sent as 0 if left
         * unset.
         */
        public int orderId;
        public String paymentGatewayRef;
    }

    @Keep
    public static final class Response extends BaseResponse {
        @Keep
        public static final class Result extends BaseResult {
            public int businessOrderId;
            public int orderId;
            public int pointsEarned;
        }

        public Result result;
    }

    public UCOrderVerifyPayment(final UseCaseDependencies dependencies) {
        super(dependencies, "verifyPayment.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(final Request request) {
        request.sessionToken = sessionProvider.get().getSessionToken();
        onRequest(request);
        return api.orderVerifyPayment(getEndpointUrl(), request)
                .map(response -> onPaymentVerified(response));
    }

    private Boolean onPaymentVerified(final Response response) {
        onResponse(response);
        // No isUpdateRequired check is made here; the session token is stored straight after
        // onResponse.
        storeSessionToken(response);
        if (response.result.status) {
            orderStore.markLoaded(response.result.pointsEarned);
            // orderId is cleared only after markLoaded, and only on success; a failure leaves both
            // untouched.
            orderStore.orderId = null;
        } else {
            return false;
        }
        return true;
    }

    PastOrdersSubject orderStore;
}
