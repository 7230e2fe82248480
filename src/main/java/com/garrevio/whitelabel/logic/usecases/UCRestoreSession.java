/*
 * Restores a server session and copies the returned basket, member details and submission id into
 * the shared basket store, user session and session provider. When a logged-in session is restored
 * and credentials are stored, it first fetches a nonce, then sends the token, username, password
 * and nonce. Otherwise it sends the request directly; when not restoring a logged-in session, it
 * sends an empty token and first resets the session store. Both paths end in handleResponse, which
 * emits true on success and false when an update is required or the status is false.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.NonceResponse;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.session.UserSession;

import rx.Single;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class UCRestoreSession extends UseCase<Boolean, Boolean> {

    @Keep
    public static final class Request {

        public int businessId;
        public String sessionToken;
        public String username;
        public String password;
        public String nonce;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public Integer submissionId;
            public JBasket basket;
            public JMember member;
        }
    }

    BusinessProfile businessSettings;
    BasketState basketStore;
    UserSession sessionStore;

    public UCRestoreSession(UseCaseDependencies dependencies) {
        super(dependencies, "restoreSession.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Boolean restoringLoggedInSession) {

        Request request = new Request();
        request.businessId = businessSettings.businessId;

        // Read before the reset below, but the credential path also requires
        // restoringLoggedInSession, so a reset session never sends credentials.
        boolean requestWithCredentials = sessionStore.hasCredentials();

        // A null argument throws NullPointerException on unboxing here, before anything is sent.
        if (restoringLoggedInSession) {

            request.sessionToken = sessionProvider.get().getSessionToken();

            if (requestWithCredentials) {
                request.username = sessionStore.getEmail();
                request.password = sessionStore.getPassword();
            }

        } else {
            request.sessionToken = "";
            // The reset happens as soon as performRequest is called, not when the Single is
            // subscribed.
            sessionStore.reset();
        }

        Single<Boolean> result;

        Func1<Response, Boolean> responseHandler = (Response response) -> {
            return handleResponse(response);
        };

        // On the nonce path the restore request is built and sent only inside flatMap, after the
        // nonce call emits.
        if (requestWithCredentials && restoringLoggedInSession) {

            // credentials are sent together with a nonce fetched first
            result = api.getNonce(getNonceUrl())
                    .flatMap((response) -> {
                        return requestSessionWithNonce(request, response);
                    })
                    .map(responseHandler);

        } else {

            onRequest(request);

            // Only this path sets subscribeOn(Schedulers.io()); the nonce path runs on the
            // subscriber's scheduler.
            result = api.restoreSession(getEndpointUrl(), request)
                    .subscribeOn(Schedulers.io())
                    .map(responseHandler);
        }
        return result;
    }

    private Boolean handleResponse(UCRestoreSession.Response response) {

        onResponse(response);

        if (isUpdateRequired(response))
            return false;

        storeSessionToken(response);

        if (response.result.status) {

            // restored

            if (response.result.basket != null)
                basketStore.updateFromBasket(response.result.basket);

            // updateFromMember runs before setBillingDetails, and billingDetails is passed even
            // when it is null.
            if (response.result.member != null) {
                sessionStore.updateFromMember(response.result.member);

                sessionStore.setBillingDetails(response.result.member.billingDetails);
            }

            // submissionId is an Integer, so an absent value stays null and setSubmissionId is
            // skipped.
            if (response.result.submissionId != null) {
                sessionProvider.get().setSubmissionId(response.result.submissionId);
            }

            // Set on every successful restore, even one with no basket or member.
            ActivityFlags.sessionRestored = true;

            if (response.result.member != null && response.result.member.last_postcode != null && response.result.member.last_postcode.length() > 0) {
                sessionStore.setLoggedIn(true);
                sessionStore.setLastSearchedPostCode(response.result.member.last_postcode);
            }

            if (response.result.member != null && response.result.member.last_collection_store_id != null && response.result.member.last_collection_store_id.length() > 0) {
                sessionStore.setLoggedIn(false);
                sessionStore.setBasketCount(Integer.parseInt(response.result.member.last_collection_store_id));
            }

        } else {

            // not logged in
            return false;
        }
        return true;
    }

    /**
     * Writes the nonce into the shared request before onRequest, so both onRequest and the API see
     * it; responseHandler in performRequest then maps the result.
     */
    private Single requestSessionWithNonce(Request request, NonceResponse response) {
        request.nonce = response.result.nonce;

        onRequest(request);

        return api.restoreSession(getEndpointUrl(), request);
    }
}
