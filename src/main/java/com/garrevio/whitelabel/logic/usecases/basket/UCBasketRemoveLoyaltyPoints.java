/*
 * Removes redeemed loyalty points from the server-side basket, sending only the session token. A
 * true status replaces the local basket and emits true; any other reply emits false with no
 * dialog.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;

import rx.Single;

public final class UCBasketRemoveLoyaltyPoints extends UseCase<Void, Boolean> {

    BasketState basketManager;

    public UCBasketRemoveLoyaltyPoints(UseCaseDependencies dependencies) {

        super(dependencies, "removeLoyaltyPoints.json");
        AppComponentHolder.getInstance().inject(this);
    }

    /**
     * The Void argument is not read, so null is the expected input.
     */
    @Override public Single<Boolean> performRequest(Void _void) {

        Request requestBody = new Request();
        requestBody.sessionToken = sessionProvider.get().getSessionToken();

        return api.basketRemoveLoyaltyPoints(getEndpointUrl(), requestBody)
            .map(this::handleResponse);
    }

    /**
     * Update-required replies return false before storeSessionToken, so the token from such a
     * reply is not kept.
     */
    private Boolean handleResponse(SimpleBasketResponse response) {

        onResponse(response);
        if (isUpdateRequired(response)) {
            return false;
        }
        storeSessionToken(response);

        if (response.result.status) {
            basketManager.updateFromBasket(response.result.basket);
            return true;

        } else {
            return false;
        }
    }

    @Keep
    public static final class Request {
        public String sessionToken;
    }
}
