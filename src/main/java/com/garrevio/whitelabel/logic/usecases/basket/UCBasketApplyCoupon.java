/*
 * Sends a coupon code for the current session's basket and reports whether it was applied. On
 * success, the returned basket replaces the local basket state and true is emitted. On failure,
 * the server's message code selects a localized title and body. For a minimum-spend failure, the
 * body includes the required amount, prefixed with the currency symbol looked up for the selected
 * store. A dialog is shown only for the seven codes listed in the switch, and every failure path
 * emits false.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.util.AppUtils;
import com.youmesushi.app.R;

import java.util.Locale;

import rx.Single;

public final class UCBasketApplyCoupon extends UseCase<String, Boolean> {

    @Keep @SuppressWarnings("unused") public static final class Request {
        String couponCode;
        String deviceIdentifier;
        @Keep String orderChannel = "android";

        public String sessionToken;
    }

    /**
     * Read only when the message is MIN_SPEND_NOT_MET, to put the required amount into the dialog
     * body.
     */
    @Keep static final class JFailedCoupon {
        double min_spend;
    }

    @Keep @SuppressWarnings("unused") public static final class Result extends BaseResult {
        public JBasket basket;

        JFailedCoupon coupon;
    }

    @Keep @SuppressWarnings("unused") public static final class Response extends BaseResponse {
        public Result result;
    }

    BasketState basketStore;
    AgeGate session;
    WhitelabelApp app;
    StoreSelection currencyProvider;
    BusinessProfile priceFormatter;

    public UCBasketApplyCoupon(UseCaseDependencies dependencies) {
        super(dependencies, "applyCoupon.json");
        AppComponentHolder.getInstance().inject(this);
    }

  @Override
  public Single<Boolean> performRequest(String couponCode) {
        final Request request = new Request();
        request.couponCode = couponCode;
        request.deviceIdentifier = endpoints.androidId;
        // The token comes from the injected AgeGate field rather than from sessionProvider, which
        // the quantity use cases use.
        request.sessionToken = session.getSessionToken();
        onRequest(request);

        return api
                .basketApplyCoupon(getEndpointUrl(), request)
                .map(this::handleResponse);
    }

    private Boolean handleResponse(Response response) {
        onResponse(response);

        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);

        if (response.result.status) {
            // successful request
            basketStore.updateFromBasket(response.result.basket);
            return true;
        }

        // failed coupon (stock level or other)
        final String message = response.result.message;
        // A null or empty message emits false and shows no dialog.
        if (message == null || message.length() == 0) return false;

        String title = null, details = null;
        // An unlisted message matches no case and leaves title null. It then skips the dialog
        // below and emits false silently.
        switch (message) {
            case "CODE_NOT_RECOGNISED":
                title = app.getString(R.string.basket_coupon_code_not_recognised_title);
                details = app.getString(R.string.basket_coupon_code_not_recognised_body);
                break;
            case "NO_REDEMPTIONS_LEFT":
                title = app.getString(R.string.basket_coupon_no_redemptions_left_title);
                details = app.getString(R.string.basket_coupon_no_redemptions_left_body);
                break;
            case "CODE_EXPIRED":
                title = app.getString(R.string.basket_coupon_code_expired_title);
                details = app.getString(R.string.basket_coupon_code_expired_body);
                break;
            case "MIN_SPEND_NOT_MET":
                title = app.getString(R.string.basket_coupon_min_spend_not_met_title);
                // Example: symbol "£" with min_spend 10.5 gives "£10.50". The default locale picks
                // the decimal separator, so some devices show "£10,50".
                final String minSpend = String.format(Locale.getDefault(), "%s%.2f",
                        AppUtils.getCurrencySymbol(currencyProvider.getSelectedStore(), priceFormatter),
                        response.result.coupon.min_spend * 1.0);
                details = app.getString(R.string.basket_coupon_min_spend_not_met_body, minSpend);
                break;
            case "NO_ITEM_CORRESPONDENCE":
                title = app.getString(R.string.basket_coupon_no_item_correspondence_title);
                details = app.getString(R.string.basket_coupon_no_item_correspondence_body);
                break;
            case "ALREADY_USED_FOR_THIS_DEVICE":
                title = app.getString(R.string.basket_coupon_already_used_title);
                details = app.getString(R.string.basket_coupon_already_used_body);
                break;
            case "FOR_COLLECTION_ONLY":
                title = app.getString(R.string.basket_coupon_for_collection_only);
                details = app.getString(R.string.basket_coupon_for_collection_only_body);
                break;
        }

        if (title != null) {
            // Copied into final locals because title and details are reassigned in the switch,
            // which means the lambda cannot capture them directly.
            final String dialogTitle = title, dialogDetails = details;
            // This runs inside the Single's map and holds no activity of its own, so the dialog is
            // handed to ifAvailable instead of being shown directly.
            activityProvider.get().ifAvailable(activity -> showDialog(dialogTitle, dialogDetails, activity));
        }

        return false;
    }

    private static void showDialog(String title, String body, BaseActivity activity) {
        activity.showAlert(title, body, null);
    }
}
