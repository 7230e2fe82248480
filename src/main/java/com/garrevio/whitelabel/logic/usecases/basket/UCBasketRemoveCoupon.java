/*
 * Removes the coupon from the server-side basket, sending only the session token, and reports the
 * outcome as a Boolean. On success the returned basket replaces local state; on rejection a
 * generic unknown-error dialog is shown on the current activity and false is emitted.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;
import com.youmesushi.app.R;

import rx.Single;

public final class UCBasketRemoveCoupon extends UseCase<Integer, Boolean> {

    BasketState basketManager;

    public UCBasketRemoveCoupon(UseCaseDependencies dependencies) {

        super(dependencies, "removeCoupon.json");
        AppComponentHolder.getInstance().inject(this);
    }

    /**
     * The body carries just the session token fetched from sessionProvider at call time; onRequest
     * sees it before the API call.
     */
    @Override
    public Single<Boolean> performRequest(Integer pointsToRedeem) {
        Request requestBody = new Request();
        requestBody.sessionToken = sessionProvider.get().getSessionToken();
        onRequest(requestBody);
        return api.basketRemoveCoupon(getEndpointUrl(), requestBody).map(this::handleResponse);
    }

    private Boolean handleResponse(SimpleBasketResponse response) {
        onResponse(response);

        // An update-required reply returns false before the session token is stored and without
        // showing the dialog below.
        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);
        if (response.result.status) {
            basketManager.updateFromBasket(response.result.basket);
            return true;
        }

        activityProvider.get().runWithActivity(UCBasketRemoveCoupon::showUpdateDialog);
        return false;
    }

    private static void showUpdateDialog(BaseActivity activity) {
        activity.showAlertFromResources(R.string.error_unknown, R.string.error_unknown_body, null);
    }

    @Keep public static final class Request {
        public String sessionToken;
    }
}
