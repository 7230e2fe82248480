/*
 * Notifies the server that the app was shared, posting the current session token, business id and
 * device id. The API's Single is returned unchanged, so it emits no parsed result.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;

import rx.Single;

/**
 * Inform server that someone has shared the app in facebook
 */
public final class UCFacebookShare extends UseCase<Void, Void> {

    @Keep
    public static final class Response extends BaseResponse {
        @SuppressWarnings("unused") public BaseResult result;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class Request {
        @Keep String platform = "android";
        String deviceIdentifier;
        int businessId;
        String sessionToken;
    }

    public UCFacebookShare(UseCaseDependencies dependencies) {
        super(dependencies, "facebookShare.json");
    }

    @Override
    public Single<Void> performRequest(Void input) {
        Request request = new Request();
        // The session is fetched from the provider on every call rather than held in a field, so
        // the token sent is the current one.
        request.sessionToken = sessionProvider.get().getSessionToken();
        request.businessId = endpoints.businessId;
        request.deviceIdentifier = endpoints.androidId;

        // Called only after every field is set, so onRequest sees the complete request.
        onRequest(request);

        return api.facebookShare(getEndpointUrl(), request);
    }
}
