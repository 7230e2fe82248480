/*
 * Changes the quantity of an existing basket line by its id. The caller's Request is itself the
 * wire body; performRequest first fills in its session token and submission id from the injected
 * session. Reply handling matches UCBasketChangeItemQuantity: success replaces the local basket,
 * INSUFFICIENT_STOCK shows an alert, and every other outcome emits false.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.youmesushi.app.R;

import rx.Single;

public final class UCBasketChangeLineQuantity
        extends UseCase<UCBasketChangeLineQuantity.Request, Boolean> {

    @Keep @SuppressWarnings("unused") public static final class Request {
        public int basketLineId;
        public int quantityChange;
        public String sessionToken;
        @Keep String orderChannel = "android";
        int submissionId;
    }

    BasketState basketStore;
    AgeGate session;

    public UCBasketChangeLineQuantity(UseCaseDependencies dependencies) {
        super(dependencies, "changeBasketLineQuantity.json");
        AppComponentHolder.getInstance().inject(this);
    }

  @Override
  public Single<Boolean> performRequest(Request request) {
        // add the common session data
        request.sessionToken = session.getSessionToken();
        // These assignments mutate the caller's object, so a reused Request carries this call's
        // token and submission id until the next call overwrites them.
        request.submissionId = session.getSubmissionId();
        onRequest(request);

        return api
                .basketChangeLineQuantity(getEndpointUrl(), request)
                .map(this::handleResponse);
    }

    private Boolean handleResponse(SimpleBasketResponse response) {
        onResponse(response);

        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);

        // This is the only path that changes basketStore; isUpdateRequired and a false status both
        // return before it.
        if (response.result.status) {
            basketStore.updateFromBasket(response.result.basket);
            return true;
        }

        final String errorMessage = response.result.message;
        if ("INSUFFICIENT_STOCK".equals(errorMessage)) {
            activityProvider.get().ifAvailable(UCBasketChangeLineQuantity::showUpdateDialog);
        }

        return false;
    }

    private static void showUpdateDialog(BaseActivity activity) {
        activity.showAlertFromResources(R.string.basket_dialog_insufficient_stock_title, R.string.basket_dialog_insufficient_stock_body, null);
    }
}
