/*
 * Sends a create-order request for the currently selected store and applies the server's answer to
 * the local basket, the order index and the driver tracker. performRequest fills the caller's
 * Request in place with the store id, session token, device id, register token and channel, logs
 * it through onRequest, then maps the single API response through onSourceOrderCreated. That
 * handler checks whether an app update is required and stores the returned session token. On
 * success it refreshes the basket and points the order index and driver tracker at the new
 * business order id. On failure it passes 0 to the tracker, may show a printer alert, and still
 * refreshes the basket when one came back.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import android.support.annotation.Keep;
import android.util.Log;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.SelectedIndexSubject;
import com.youmesushi.app.R;

import rx.Single;

public final class UCCreateSourceOrder extends UseCase<UCCreateSourceOrder.Request, Boolean> {

    public UCCreateSourceOrder(final UseCaseDependencies dependencies) {
        super(dependencies, "createSourceOrder.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(final Request request) {
        // The caller's Request is changed in place, so any values it set for these five fields are
        // overwritten; a null selected store throws here before any network call.
        request.storeId = storeSource.getSelectedStore().storeId;
        request.sessionToken = sessionProvider.get().getSessionToken();
        request.deviceIdentifier = endpoints.androidId;
        request.registerId = registerSource.getAccessToken();
        request.orderChannel = "android";

        onRequest(request);

        return api.createSourceOrder(getEndpointUrl(), request)
                .map(response -> onSourceOrderCreated(response));
    }

    private Boolean onSourceOrderCreated(final Response response) {
        onResponse(response);
        // When an update is required the method returns false before storeSessionToken runs, so
        // the token from that response is not kept and no local state changes.
        if (isUpdateRequired(response))
            return false;
        storeSessionToken(response);

        if (response.result.status) {
            Log.d("FEO30", "Order created: " + response.result.message);
            basketStore.updateFromBasket(response.result.basket);
            // intValue() unboxes businessOrderId, so a successful response must carry it;
            // otherwise a NullPointerException is raised inside map and surfaces as an error on
            // the Single.
            orderIdTracker.setSelectedIndex(response.result.businessOrderId.intValue());
            driverTracker.trackOrder(response.result.businessOrderId.intValue());
            return true;
        }
        // Only this exact message triggers the alert. The dialog appears whenever the activity
        // provider emits an activity, while this method goes on and returns false.
        if("POS_PRINTER_FAULT".equals(response.result.message))  {
            activityProvider.getActivity().subscribe(activity ->  showUpdateDialog(activity));
        }
        // Every failure path passes 0 to the driver tracker rather than a real order id.
        driverTracker.trackOrder(0);
        // A failed order can still return a basket, which then replaces the local basket state; a
        // null basket leaves that state untouched.
        if (!response.result.status && response.result.basket != null) {
            basketStore.updateFromBasket(response.result.basket);
        }
        return false;
    }
    /**
     * Shows the POS printer error title and body string resources as an alert on the given
     * activity.
     */
    private static void showUpdateDialog(BaseActivity baseActivity) {
        baseActivity.showAlertFromResources(R.string.pos_printer_error_title,R.string.pos_printer_error_body, null);

    }

    /**
     * Supplies the access token sent as registerId. UCCreateSourceOrderInjector has an inject
     * overload for this field and for each of the fields below.
     */
    UserSession registerSource;

    PastOrdersSubject orderStore;

    BasketState basketStore;

    StoreSelection storeSource;

    SelectedIndexSubject orderIdTracker;

    DriverLocationTracker driverTracker;

    /**
     * Request body: the caller fills the order details and source, and performRequest overwrites
     * the session, device, register, store and channel fields.
     */
    @Keep
    public static final class Request {
        public String sessionToken;
        public String deviceIdentifier;
        public String registerId;
        public int storeId;
        public String orderChannel;
        public String orderMessage;
        public String orderTime;
        public String paymentGateway;
        public String jsonDescription;
        public String source;
        public boolean asap;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            /**
             * businessOrderId is a boxed Integer, so a missing value stays null, while orderId and
             * pointsEarned default to 0.
             */
            public Integer businessOrderId;
            public int orderId;
            public int pointsEarned;
            public JBasket basket;

        }
    }
}
