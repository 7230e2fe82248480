/*
 * Asks the server to empty the session's basket and, when a basket comes back, applies it to the
 * local basket state. The Single emits null on every path, so callers learn nothing about success
 * from the value itself.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;

import rx.Single;

public final class UCBasketClear extends UseCase<Void, Void> {

    @Keep public static final class Request {
        public String sessionToken;
    }

    BasketState basketStore;

    public UCBasketClear(UseCaseDependencies dependencies) {
        super(dependencies, "clearBasket.json");
        AppComponentHolder.getInstance().inject(this);
    }

  @Override
  public Single<Void> performRequest(Void aVoid) {
        final Request request = new Request();
        request.sessionToken = sessionProvider.get().getSessionToken();
        onRequest(request);

        return api
                .basketClear(getEndpointUrl(), request)
                .map(this::handleResponse);
    }

    private Void handleResponse(SimpleBasketResponse response) {
        onResponse(response);

        if (isUpdateRequired(response)) return null;

        storeSessionToken(response);

        // The check is on a non-null basket rather than on status, so a basket that comes back
        // with a false status is still applied.
        if (response.result.basket != null) basketStore.updateFromBasket(response.result.basket);

        return null;
    }
}
