/*
 * Sends a postcode to the location endpoint and turns the reply into the shared store list.
 * performRequest builds a Request from the session token, business id and user access token, posts
 * it through the api, and maps the reply through handleResponse. On success the user's coordinates
 * are saved and storeList gets the known stores sorted nearest first; on failure storeList is
 * cleared and, for a few error texts, an alert is shown on the current activity.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.support.annotation.Keep;
import android.util.Log;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.Collections;

import rx.Single;

public class UCUserSetLocation extends UseCase<String, Boolean> {

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public String error;
            public Location location;
            public JStoreDeliveryInformation[] stores;
        }
        /**
         * lat and lng are copied into userSession on a successful reply.
         */
        @Keep
        static final class Location {
            double lat;
            double lng;
        }
    }

    @Keep
    public static final class Request {
        public String postcode;
        public boolean iso8601;
        public String registerId;
        public String sessionToken;
        public int businessId;
    }

    /**
     * One store entry of the reply; handleResponse matches its id against businessProfile.stores
     * and passes it to StoreDeliveryOption.
     */
    @Keep
    public static final class JStoreDeliveryInformation {

        public String distance_display_metric;
        public int distance_m;
        public double distance;
        public int id;

        public boolean can_deliver;
        public double delivery_cost;
        public double delivery_min_spend;

        public int build_time_mins;
        public int delivery_time_mins;
        public int advanced_order_delay_time_mins;
    }

    BusinessProfile businessProfile;
    UserSession userSession;
    /**
     * Its options array is replaced, then reindexed, on every reply that passes the update check.
     */
    StoreSelection storeList;

    public UCUserSetLocation(UseCaseDependencies dependencies) {
        super(dependencies, "setUserLocation.json");
        // Injection fills businessProfile, userSession and storeList, which execute and
        // handleResponse read.
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(String postcode) {
        Request request = new Request();
        Log.d("FEO26" ,"UCUserSetLocation");

        request.sessionToken = sessionProvider.get().getSessionToken();
        request.businessId = businessProfile.businessId;
        request.iso8601 = true;
        request.registerId = userSession.getAccessToken();
        request.postcode = postcode;

        // onRequest sees the finished request before it is sent; the returned Single emits
        // handleResponse's Boolean.
        onRequest(request);
        return api.userSetLocation(getEndpointUrl(), request).map(
                (response) -> handleResponse(response));
    }



    /**
     * Returns true only when the update check passes and the reply's status is true; every other
     * path returns false.
     */
    private Boolean handleResponse(Response response) {
        onResponse(response);

        // Returns before storeSessionToken, leaving the stored token and storeList untouched.
        if(isUpdateRequired(response)) {
            return false;
        }
        storeSessionToken(response);

        if(response.result.status) {
            userSession.latitude = response.result.location.lat;
            userSession.longitude = response.result.location.lng;
            final int count = response.result.stores.length;
            final ArrayList<StoreDeliveryOption> deliveryOptions = new ArrayList<>(count);
            for(int i = 0; i < count; i++) {
                // Example: with reply ids 4, 9 and 12 and only 4 and 12 in businessProfile.stores,
                // two options are built.
                StoreProfile storeProfile = businessProfile.stores.get(response.result.stores[i].id);

                // stores unknown to the business profile are skipped
                if(storeProfile != null) {
                    deliveryOptions.add(new StoreDeliveryOption(response.result.stores[i], storeProfile, businessProfile));
                }
            }
            // nearest stores first
            Collections.sort(deliveryOptions, (s1, s2) -> compareByDistance(s1, s2));
            // Example: distances of 1200, 300 and 800 metres end up ordered 300, 800, 1200.
            storeList.options = deliveryOptions.toArray(new StoreDeliveryOption[deliveryOptions.size()]);
            storeList.reindex();
            return true;
        } else {
            // Clearing keeps the selection from holding stores of an earlier postcode.
            storeList.options = null;
            storeList.reindex();

            // message takes precedence over error; when both are null no check below matches and
            // no alert is shown.
            String error;
            if(response.result.message != null) {
                error = response.result.message;
            } else if(response.result.error != null) {
                error = response.result.error;
            } else {
                error = null;
            }

            // Matching ignores case; any unrecognised text returns false without an alert.
            if("invalid postcode".equalsIgnoreCase(error)) {
                activityProvider.get().runOnActivity(UCUserSetLocation::showInvalidPostcodeError);
            } else if("could not find destination".equalsIgnoreCase(error) ||
                    "postcode could not be found".equalsIgnoreCase(error)) {
                activityProvider.get().runOnActivity(UCUserSetLocation::showDestinationError);
            }
            return false;
        }
    }

    /**
     * Ascending by distanceMetres: 300 minus 800 gives -500, so the 300-metre store comes first.
     */
    private static int compareByDistance(StoreDeliveryOption s1, StoreDeliveryOption s2) {
        return s1.distanceMetres - s2.distanceMetres;
    }

    private static void showInvalidPostcodeError(BaseActivity activity) {
        activity.showAlertFromResources(R.string.dialog_error_invalid_postcode_title, R.string.dialog_error_invalid_postcode_body, null);
    }
    private static void showDestinationError(BaseActivity activity) {
        activity.showAlertFromResources(R.string.startup_error_destination_title, R.string.startup_error_destination_body, null);
    }
}
