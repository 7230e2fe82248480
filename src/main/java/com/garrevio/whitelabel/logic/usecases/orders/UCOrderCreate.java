/*
 * Places an order from the current basket and records payment state in PastOrdersSubject.
 * performRequest copies the caller's Request into an ApiRequest with the session token, device id,
 * register token and gateway code, with storeId fixed at 0. On success onOrderCreated records the
 * gateway's payment surcharge. It then either marks the store loaded with the points earned, when
 * a business order id came back, or keeps the returned orderId. On failure it clears both values
 * and may show a printer alert.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.model.PaymentGateway;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

import rx.Single;

public final class UCOrderCreate extends UseCase<UCOrderCreate.Request, Boolean> {
    @Keep
    public static final class Request {
        public String orderMessage;
        public String orderDate;
        public String orderTime;
        public boolean allowSubstitutions;
        public PaymentGateway paymentGateway;
    }

    @Keep
    public static final class ApiRequest {
        String sessionToken;
        String deviceIdentifier;
        String registerId;
        int storeId;
        String orderMessage;
        String orderTime;
        String orderDate;
        String paymentGateway;
        @Keep
        public String orderChannel = "android";
        Boolean substitutionsAllowed;
    }

    @Keep
    public static final class Response extends BaseResponse {
        @Keep
        public static final class Result extends BaseResult {
            public Integer businessOrderId;
            public int orderId;
            public int pointsEarned;
        }

        public Result result;
    }

    public UCOrderCreate(final UseCaseDependencies dependencies) {
        super(dependencies, "createOrder.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(final Request request) {
        final ApiRequest apiRequest = new ApiRequest();
        // storeId is always sent as 0 here; the injected StoreSelection is not read.
        apiRequest.storeId = 0;
        apiRequest.sessionToken = sessionProvider.get().getSessionToken();
        apiRequest.deviceIdentifier = endpoints.androidId;
        apiRequest.registerId = registerSource.getAccessToken();
        apiRequest.orderMessage = request.orderMessage;
        apiRequest.orderTime = request.orderTime;
        apiRequest.orderDate = request.orderDate;
        // paymentGateway must be non-null, because its code is read here before any network call.
        apiRequest.paymentGateway = request.paymentGateway.code;
        // Only a true flag is sent; false leaves the Boolean null rather than setting it to false.
        if (request.allowSubstitutions)
            apiRequest.substitutionsAllowed = true;

        onRequest(apiRequest);
        return api.orderCreate(getEndpointUrl(), apiRequest)
                .map(jResponse -> onOrderCreated(apiRequest, jResponse));
    }

    private Boolean onOrderCreated(final ApiRequest apiRequest, final Response response) {
        onResponse(response);
        // When an update is required the method returns false before the token is stored, and the
        // existing payment state is left as it was.
        if (isUpdateRequired(response))
            return false;
        storeSessionToken(response);
        if (response.result.status) {
            orderStore.pendingPayment = basketStore.getPaymentSurcharge(apiRequest.paymentGateway);
            // For example, businessOrderId 123 with pointsEarned 10 calls markLoaded(10) and
            // leaves orderId alone, while a null businessOrderId with orderId 55 stores 55.
            // UCOrderVerifyPayment later clears that field when it succeeds.
            if (response.result.businessOrderId != null)
                orderStore.markLoaded(response.result.pointsEarned);
            else
                orderStore.orderId = response.result.orderId;
        } else {
            if("POS_PRINTER_FAULT".equals(response.result.message)) {
              activityProvider.getActivity().subscribe(activity -> showUpdateDialog(activity));
            }
            // On every failure both the pending payment and the order id are cleared.
            orderStore.pendingPayment = null;
            orderStore.orderId = null;
            return false;
        }
        return true;
    }
    /**
     * Shows the POS printer error title and body string resources as an alert on the given
     * activity.
     */
    private static void showUpdateDialog(BaseActivity baseActivity) {
        baseActivity.showAlertFromResources(R.string.pos_printer_error_title,R.string.pos_printer_error_body, null);

    }


    /**
     * Supplies the access token sent as registerId.
     */
    UserSession registerSource;
    PastOrdersSubject orderStore;
    BasketState basketStore;
    StoreSelection storeSource;
}
