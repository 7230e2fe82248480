/*
 * Deletes one basket line by id on the server and emits true when the reply has a true status,
 * after replacing the local basket with the returned one. Rejections and update-required replies
 * emit false without showing anything.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;

import rx.Single;

public final class UCBasketRemoveLine extends UseCase<Integer, Boolean> {

    BasketState basketManager;
    AgeGate sessionStore;

    public UCBasketRemoveLine(UseCaseDependencies dependencies) {

        super(dependencies, "removeBasketLine.json");

        AppComponentHolder.getInstance().inject(this);
    }

    @Override public Single<Boolean> performRequest(Integer line) {

        Request body = new Request();
        // The Integer id is unboxed here, so a null argument throws NullPointerException.
        body.lineId = line;
        // The token comes from the injected sessionStore rather than sessionProvider, so
        // sessionStore must be set before this runs.
        body.sessionToken = sessionStore.getSessionToken();

        onRequest(body);
        return api.basketRemoveLine(getEndpointUrl(), body).map(factory -> handleResponse(factory));
    }

    private Boolean handleResponse(SimpleBasketResponse response) {

        onResponse(response);

        if (isUpdateRequired(response)) return false;
        storeSessionToken(response);
        if (response.result.status) {

            basketManager.updateFromBasket(response.result.basket);
            return true;
        }

        return false;
    }

    @Keep public static final class Request {
        public String sessionToken;
        public int lineId;
    }
}
