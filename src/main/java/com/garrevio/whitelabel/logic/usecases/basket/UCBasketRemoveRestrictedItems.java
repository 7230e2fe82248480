/*
 * Asks the server to drop restricted items from the basket through the removeTimeRestrictedItems
 * endpoint, sending only the session token. On a true status the returned basket replaces local
 * state and true is emitted; otherwise false is emitted with no dialog.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;

import rx.Single;

public final class UCBasketRemoveRestrictedItems extends UseCase<Void, Boolean> {

    BasketState basketManager;

    public UCBasketRemoveRestrictedItems(UseCaseDependencies dependencies) {

        super(dependencies, "removeTimeRestrictedItems.json");
        AppComponentHolder.getInstance().inject(this);
    }

    /**
     * The Void argument is not read; onRequest receives the body before the API call is made.
     */
    @Override public Single<Boolean> performRequest(Void _void) {

        Request requestBody = new Request();
        requestBody.sessionToken = sessionProvider.get().getSessionToken();

        onRequest(requestBody);
        return api.basketRemoveRestrictedItems(getEndpointUrl(), requestBody)
            .map(this::handleResponse);
    }

    private Boolean handleResponse(SimpleBasketResponse response) {

        onResponse(response);
        // Returning here skips storeSessionToken, so a token in an update-required reply is not
        // stored.
        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);
        if (response.result.status) {
            basketManager.updateFromBasket(response.result.basket);
            return true;
        }

        return false;
    }

    @Keep
    public static final class Request {
        public String sessionToken;
    }
}
