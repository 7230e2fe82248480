/*
 * Sends a customer enquiry about one order, with a topic and a message. performRequest adds the
 * session token to the caller's Request, logs it and calls the API. onEnquirySent returns true
 * only when the response reports success and its message matches one exact text.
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

public final class UCSendOrderEnquiry extends UseCase<UCSendOrderEnquiry.Request, Boolean> {
    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessOrderId;
        public String topic;
        public String message;
    }

    @Keep
    public static final class Response extends BaseResponse {
        /**
         * Empty subclass: the handler uses only the status and message fields inherited from
         * BaseResult.
         */
        @Keep
        public static final class Result extends BaseResult {
        }

        public Result result;
    }

    public UCSendOrderEnquiry(final UseCaseDependencies dependencies) {
        super(dependencies, "sendOrderEnquiry.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(final Request request) {
        request.sessionToken = sessionProvider.get().getSessionToken();
        onRequest(request);
        return api.sendOrderEnquiry(getEndpointUrl(), request).map(response -> onEnquirySent(response));
    }

    private Boolean onEnquirySent(final Response response) {
        onResponse(response);
        // When an update is required the method returns false before the session token is stored.
        if (isUpdateRequired(response))
            return false;
        storeSessionToken(response);
        if (response.result.status) {
            // Both checks must pass. For example, status true with the message "enquiry processed"
            // returns true, while status true with a null or different message falls through to
            // false.
            if (response.result.message != null && response.result.message.equals("enquiry processed"))
                return true;
        }
        return false;
    }

    PastOrdersSubject orderStore;
}
