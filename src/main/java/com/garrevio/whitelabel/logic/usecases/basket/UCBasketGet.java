/*
 * Fetches the current session's basket and copies it into the shared BasketState. The Single emits
 * true only when the server status is true.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;

import rx.Single;

public final class UCBasketGet extends UseCase<Void, Boolean> {

    @Keep public static final class Request {
        public String sessionToken;
    }

    BasketState basketStore;

    public UCBasketGet(UseCaseDependencies dependencies) {
        super(dependencies, "getBasket.json");
        AppComponentHolder.getInstance().inject(this);
    }

  @Override
  public Single<Boolean> performRequest(Void aVoid) {
        final Request request = new Request();
        request.sessionToken = sessionProvider.get().getSessionToken();
        onRequest(request);

        return api
                .basketGet(getEndpointUrl(), request)
                .map(this::handleResponse);
    }

    private Boolean handleResponse(SimpleBasketResponse response) {
        onResponse(response);

        // When isUpdateRequired is true, false is emitted before the session token is stored or
        // the basket is touched.
        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);

        // A false status leaves basketStore unchanged and shows no dialog.
        if (response.result.status) {
            basketStore.updateFromBasket(response.result.basket);
            return true;
        }

        return false;
    }
}
