/*
 * Fetches the driver location for one order and hands the result to the DriverLocationTracker.
 * Callers build a Request with one of the two factories, which name the order either by business
 * order id or by order id and leave the other null. performRequest adds the session token and
 * business id, logs the request and calls the API. onDriverLocationReceived then returns true only
 * when the response reports success and the tracker has been given the result.
 */
package com.garrevio.whitelabel.logic.usecases.orders;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.orders.PastOrdersSubject;

import rx.Single;

public final class UCGetDriverLocationForOrder extends UseCase<UCGetDriverLocationForOrder.Request, Boolean> {
    @Keep
    public static final class Request {
        public String sessionToken;
        public Integer businessId;
        public Integer businessOrderId;
        public Integer orderId;
    }

    @Keep
    public static final class Result extends BaseResult {
        /**
         * SerializedName maps Gson's snake_case JSON keys onto these camelCase fields.
         */
        @SerializedName("order_id")
        public int orderId;

        @SerializedName("delivery_status")
        public int deliveryStatus;

        @SerializedName("pusher_app_key")
        public String pusherAppKey;

        @SerializedName("pusher_cluster_server")
        public String pusherClusterServer;

        /**
         * Coordinates are boxed Doubles, so a missing key stays null rather than becoming 0.0.
         */
        @SerializedName("store_latitude")
        public Double storeLat;

        @SerializedName("store_longitude")
        public Double storeLng;

        @SerializedName("delivery_latitude")
        public Double deliveryLat;

        @SerializedName("delivery_longitude")
        public Double deliveryLng;

        @SerializedName("driver_latitude")
        public Double driverLat;

        @SerializedName("driver_longitude")
        public Double driverLng;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    /**
     * Only businessOrderId is set, and orderId is nulled explicitly; sessionToken and businessId
     * stay null until performRequest fills them.
     */
    public static Request createByBusinessOrderId(int businessOrderId) {
        Request request = new Request();
        request.businessOrderId = businessOrderId;
        request.orderId = null;
        return request;
    }

    public static Request createByOrderId(int orderId) {
        Request request = new Request();
        request.businessOrderId = null;
        request.orderId = orderId;
        return request;
    }


    public UCGetDriverLocationForOrder(final UseCaseDependencies dependencies) {
        super(dependencies, "getDriverLocationForOrder.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(final Request request) {
        // The factory-built Request is changed in place with the session token and the configured
        // business id.
        request.sessionToken = sessionProvider.get().getSessionToken();
        request.businessId = endpoints.businessId;

        onRequest(request);
        return api.getDriverLocationForOrder(getEndpointUrl(), request)
                .map(response -> onDriverLocationReceived(response));
    }

    private Boolean onDriverLocationReceived(final Response response) {
        onResponse(response);
        // When an update is required the method returns false before the session token is stored
        // and before the tracker is touched.
        if (isUpdateRequired(response))
            return false;
        storeSessionToken(response);
        if (response.result.status) {
            // The whole Result is passed on, including the pusher key and cluster and the store,
            // delivery and driver coordinates.
            this.driverTracker.updateLocation(response.result);
        } else {
            return false;
        }
        return true;
    }

    PastOrdersSubject orderStore;
    /**
     * Receives the location results; it is assigned through UCGetDriverLocationForOrderInjector.
     */
    DriverLocationTracker driverTracker;
}
