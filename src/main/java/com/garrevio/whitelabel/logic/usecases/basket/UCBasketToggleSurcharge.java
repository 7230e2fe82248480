/*
 * Toggles a surcharge on the server-side basket using a caller-built Request that names the
 * surcharge type. A true status replaces the local basket and emits true; update-required and
 * rejected replies emit false without a dialog.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;

import rx.Single;

public final class UCBasketToggleSurcharge extends UseCase<UCBasketToggleSurcharge.Request, Boolean> {

    BasketState basketManager;

    public UCBasketToggleSurcharge(UseCaseDependencies dependencies) {

        super(dependencies, "toggleSurcharge.json");

        AppComponentHolder.getInstance().inject(this);
    }

    @Override public Single<Boolean> performRequest(Request request) {

        // The caller's Request is mutated: its session token is overwritten with the current one,
        // while surcharge_type_id is sent as the caller set it, 0 if never set.
        request.sessionToken = sessionProvider.get().getSessionToken();
        onRequest(request);

        return api.basketToggleSurcharge(getEndpointUrl(), request).map(factory -> handleResponse(factory));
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

    @Keep
    public static final class Request {

        public int surcharge_type_id;
        public String sessionToken;
    }
}
