/*
 * Looks up the checkout status of one order by its business order id and caches the result per
 * order. performRequest takes the raw Integer id, builds a Request with the session token and the
 * business id from BusinessProfile, logs it and calls the API. On success onCheckoutStatusReceived
 * stores the JCheckOutStatus in OrderStatusSubject under that same id.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;

import rx.Single;

public final class UCGetOrderCheckoutStatus extends UseCase<Integer, Boolean> {
    @Keep
    public static final class Request {
        public String sessionToken;
        int businessId;
        int businessOrderId;
    }

    @Keep
    public static final class JCheckOutStatus extends BaseResult {
        public String checkOutStatus;
        public String rejectionReason;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public JCheckOutStatus result;
    }

    public UCGetOrderCheckoutStatus(final UseCaseDependencies dependencies) {
        super(dependencies, "getOrderCheckoutStatus.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(final Integer request) {
        final Request req = new Request();
        req.sessionToken = sessionProvider.get().getSessionToken();
        req.businessId = businessInfo.businessId;
        // The Integer is unboxed into an int field, so a null id throws here before any network
        // call.
        req.businessOrderId = request;
        onRequest(req);

        return api.getOrderCheckoutStatus(getEndpointUrl(), req)
                .map(response -> onCheckoutStatusReceived(request, response));
    }

    private Boolean onCheckoutStatusReceived(final Integer businessOrderId, final Response response) {
        onResponse(response);
        // When an update is required the method returns false before the token is stored or the
        // status is cached.
        if (isUpdateRequired(response))
            return false;
        storeSessionToken(response);

        if (response.result.status) {
            // On failure nothing is cached, so an earlier status for this id stays as it was.
            checkoutStatusStore.putStatus(businessOrderId.intValue(), response.result);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Provides the businessId sent with each request.
     */
    BusinessProfile businessInfo;

    OrderStatusSubject checkoutStatusStore;
}
