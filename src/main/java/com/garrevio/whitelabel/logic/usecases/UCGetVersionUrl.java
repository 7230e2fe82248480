/*
 * Asks the server which API version location to use and stores the returned domain and path in
 * endpoints through setTokenParts, then emits null. Unlike the other use cases, it passes no
 * endpoint URL to the API. It also reads no update or status flag before using the result.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.logic.BaseResult;

import rx.Single;

public class UCGetVersionUrl extends UseCase<Void, Void> {

    @Keep
    public static final class Request {
        /**
         * Every call requests version 2.
         */
        public int apiVersion = 2;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class Response {

        @Keep
        public static class Result extends BaseResult {
            String apiVersionURL;
            String apiVersionDomain;
        }

        public Result result;
    }


    public UCGetVersionUrl(UseCaseDependencies dependencies) {
        super(dependencies, "mobile_api/getVersionURL.json");
    }

    @Override
    public Single<Void> performRequest(Void v) {

        Request request = new Request();

        onRequest(request);

        return api.getVersionUrl(request)
                .map((response) -> {

                    onResponse(response);

                    Response.Result result = response.result;

                    // A missing result throws NullPointerException inside map, which fails the
                    // Single before setTokenParts is called.
                    endpoints.setTokenParts(result.apiVersionDomain, result.apiVersionURL);

                    return null;
                });
    }
}
