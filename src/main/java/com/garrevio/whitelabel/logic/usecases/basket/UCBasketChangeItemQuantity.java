/*
 * Adds or removes units of a menu item in the basket, optionally for a given size, option set,
 * instructions or existing basket line. performRequest converts the caller's Request into an
 * ApiRequest, adds the session token, device id and submission id, and turns the options
 * SparseArray into a HashMap. handleResponse applies the returned basket on success, and an
 * INSUFFICIENT_STOCK failure also shows an alert. The result is true only when the server status
 * is true.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;
import android.util.SparseArray;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;
import com.youmesushi.app.R;

import java.util.HashMap;

import rx.Single;

public final class UCBasketChangeItemQuantity
        extends UseCase<UCBasketChangeItemQuantity.Request, Boolean> {

    /**
     * Wire body sent to the server. The boxed sizeId and basketLineId stay null when the caller
     * leaves them unset, unlike the int fields, which default to 0.
     */
    @Keep public static final class ApiRequest {
        public String sessionToken;
        String deviceIdentifier;
        int quantityChange;

        // item data
        @Keep String orderChannel = "android";
        public int itemId;
        public Integer sizeId;
        public HashMap<Integer, int[]> options;
        public String instructions;                    // can be null or a String
        Integer basketLineId;
        int submissionId;
    }

    /**
     * Caller-facing input: itemId and quantityChange are required by the constructor, and every
     * other field defaults to null.
     */
    @Keep public static final class Request {
        public final int itemId;
        public final int quantityChange;

        public Integer sizeId = null;
        public SparseArray<int[]> options = null;
        public Integer lineId = null;
        public String instructions = null;

        public Request(final int itemId,
                       final int quantityChange) {
            this.itemId = itemId;
            this.quantityChange = quantityChange;
        }
    }

    BasketState basketStore;

    public UCBasketChangeItemQuantity(UseCaseDependencies dependencies) {
        super(dependencies, "changeItemBasketQuantity.json");
        AppComponentHolder.getInstance().inject(this);
    }

  @Override
  public Single<Boolean> performRequest(Request request) {
        // add the common session data
        final ApiRequest apiRequest = new ApiRequest();
        // Session data is taken from sessionProvider here; UCBasketChangeLineQuantity reads the
        // injected AgeGate field instead.
        apiRequest.sessionToken = sessionProvider.get().getSessionToken();
        apiRequest.deviceIdentifier = endpoints.androidId;

        // copy request data
        apiRequest.itemId = request.itemId;
        apiRequest.quantityChange = request.quantityChange;
        apiRequest.sizeId = request.sizeId;
        apiRequest.basketLineId = request.lineId;
        apiRequest.instructions = request.instructions;

        // copy options data
        if (request.options != null) {
            // When options is null, apiRequest.options stays null; otherwise each pair is copied,
            // so SparseArray {3:[10,11]} becomes 3→[10,11]. The HashMap has the same
            // Integer-to-int[] shape as JOptionValues. The int arrays are shared, not cloned, so
            // changing one afterwards also changes the outgoing request.
            final int size = request.options.size();
            apiRequest.options = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                final int key = request.options.keyAt(i);
                final int[] value = request.options.valueAt(i);
                apiRequest.options.put(key, value);
            }
        }

        // copy submission id
        apiRequest.submissionId = sessionProvider.get().getSubmissionId();

        onRequest(apiRequest);

        return api
                .basketChangeItemQuantity(getEndpointUrl(), apiRequest)
                .map(this::handleResponse);
    }

    private Boolean handleResponse(SimpleBasketResponse response) {
        onResponse(response);

        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);

        if (response.result.status) {
            basketStore.updateFromBasket(response.result.basket);
            return true;
        }

        final String errorMessage = response.result.message;
        // Calling equals on the literal also covers a null message. Every failure other than
        // INSUFFICIENT_STOCK emits false without an alert.
        if ("INSUFFICIENT_STOCK".equals(errorMessage)) {
            activityProvider.get().ifAvailable(UCBasketChangeItemQuantity::showUpdateDialog);
        }

        return false;
    }

    private static void showUpdateDialog(BaseActivity activity) {
        activity.showAlertFromResources(R.string.basket_dialog_insufficient_stock_title, R.string.basket_dialog_insufficient_stock_body, null);
    }
}
