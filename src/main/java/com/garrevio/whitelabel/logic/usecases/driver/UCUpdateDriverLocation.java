/*
 * Sends a batch of driver LocationData to the "updateDriverLocation.json" endpoint and reduces the
 * reply to a Boolean. The caller builds the Request with its locations; performRequest then sets
 * the session token, calls onRequest and maps the Response. The result is false when an update is
 * required; otherwise the session token is stored and the response's status flag is returned.
 * Unlike the order use cases, nothing is written to the order store.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;
import com.garrevio.whitelabel.youmesushistyling.location.LocationData;

import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class UCUpdateDriverLocation extends UseCase<UCUpdateDriverLocation.Request, Boolean> {
    @Inject UserSession settings;
    @Inject DriverOrderStore orderCache;

    public UCUpdateDriverLocation(UseCaseDependencies dependencies) {
        super(dependencies, "updateDriverLocation.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Request request) {
        // The caller's Request object is changed in place: any sessionToken it already held is
        // replaced by the current one.
        request.sessionToken = sessionProvider.get().getSessionToken();

        onRequest(request);
        return api.updateDriverLocation(getEndpointUrl(), request).map(response -> {
            onResponse(response);
            // Returns before storeSessionToken, so an update-required reply leaves the stored
            // token untouched.
            if (isUpdateRequired(response)) {
                return false;
            }

            storeSessionToken(response);

            // The result equals response.status; the message field is not read, so a false result
            // gives the caller no reason.
            if (response.status) {
                return true;
            }
            else
            {
                return false;
            }
        });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        /**
         * Sent as given; this class does not check it for null or emptiness.
         */
        public List<LocationData> locations;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public boolean status;
        public String message;
    }
}
