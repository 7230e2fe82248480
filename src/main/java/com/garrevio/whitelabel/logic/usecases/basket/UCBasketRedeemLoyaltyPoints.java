/*
 * Redeems loyalty points against the server-side basket: performRequest sends the point count with
 * the current session token, and handleResponse turns the reply into a Boolean. A successful reply
 * replaces the local basket through BasketState, while a rejection maps the server's error code to
 * a title and body string pair and shows them in a dialog on the current activity. The Single
 * emits false both for rejections and for replies that need an app update, so callers learn only
 * success or failure from the value.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;
import com.youmesushi.app.R;

import kotlin.Pair;
import rx.Single;

public final class UCBasketRedeemLoyaltyPoints extends UseCase<Integer, Boolean> {

    BasketState basketManager;

    public UCBasketRedeemLoyaltyPoints(UseCaseDependencies dependencies) {

        super(dependencies, "redeemLoyaltyPoints.json");
        AppComponentHolder.getInstance().inject(this);
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException before any request is made. onRequest sees the finished body, then the
     * API call's result is mapped through handleResponse.
     */
    @Override public Single<Boolean> performRequest(Integer loyaltyPoints) {

        Request requestBody = new Request();
        requestBody.loyaltyPoints = loyaltyPoints;
        requestBody.sessionToken = sessionProvider.get().getSessionToken();

        onRequest(requestBody);
        return api.basketRedeemLoyaltyPoints(getEndpointUrl(), requestBody)
            .map(this::handleResponse);
    }

    /**
     * Steps run in a fixed order: onResponse first, then an early false when an update is
     * required, which skips storing the session token; only after that is the returned token
     * stored and the status checked.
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
            // Error codes are matched case-insensitively, e.g. min_spend_not_met is upper-cased to
            // MIN_SPEND_NOT_MET and picks the minimum-spend message.
            Pair<Integer, Integer> titleAndBody = mapErrorToResources(response.result.message);
            activityProvider.get().runWithActivity(activity -> showErrorDialog(titleAndBody, activity));
            return false;
        }
    }

    private static void showErrorDialog(Pair<Integer, Integer> titleAndBody, BaseActivity activity) {

        activity.showAlertFromResources(titleAndBody.getFirst(), titleAndBody.getSecond(), null);
    }

    // Maps a server error code to the title and body string resources of the dialog.
    private Pair<Integer, Integer> mapErrorToResources(String errorCode) {

        // The redeem-points title is kept for every listed code; only the default branch swaps
        // both title and body, so an unlisted code such as FOO yields the generic unknown-error
        // pair.
        int title = R.string.yms_uc_basket_redeem_points_error_title;
        int message;
        switch (errorCode.toUpperCase()) {
            case "WEB_ONLY":
                message = R.string.yms_uc_basket_redeem_points_error_web_only;
                break;
            case "APP_ONLY":
                message = R.string.yms_uc_basket_redeem_points_error_app_only;
                break;
            case "NOT_SELECTED_STORE_COMPATIBLE":
                message = R.string.yms_uc_basket_redeem_points_error_store_not_compatible;
                break;

            case "ALREADY_USED_FOR_THIS_DEVICE":
                message = R.string.yms_uc_basket_redeem_points_error_already_used;
                break;
            case "NOT_NEW_CUSTOMER":
                message = R.string.yms_uc_basket_redeem_points_error_not_new_customer;
                break;
            case "CODE_NOT_RECOGNISED":
                message = R.string.yms_uc_basket_redeem_points_error_code_not_recognized;
                break;
            case "NO_REDEMPTIONS_LEFT":
                message = R.string.yms_uc_basket_redeem_points_error_no_redemptions_left;
                break;
            case "MIN_SPEND_NOT_MET":
                message = R.string.yms_uc_basket_redeem_points_error_min_spend;
                break;
            case "MIN_BASKET_SPEND_NOT_MET":
                message = R.string.yms_uc_basket_redeem_points_error_min_basket_not_met;
                break;
            case "NO_ITEM_CORRESPONDENCE":
                message = R.string.yms_uc_basket_redeem_points_error_no_correspondence;
                break;
            case "INVALID_DAY":
                message = R.string.yms_uc_basket_redeem_points_error_invalid_day;
                break;
            case "INSUFFICIENT_STOCK":
                message = R.string.yms_uc_basket_redeem_points_error_out_of_stock;
                break;
            case "CODE_EXPIRED":
                message = R.string.yms_uc_basket_redeem_points_error_expired;
                break;
            case "COUPON_EXCLUDE_LOYALTY_REWARDS":
                message = R.string.yms_uc_basket_redeem_points_error_coupon_exclude_rewards;
                break;

            default:
                title = R.string.error_unknown;
                message = R.string.error_unknown_body;
        }

        return new Pair<>(title, message);
    }

    @Keep
    public static final class Request {
        public int loyaltyPoints;
        public String sessionToken;
    }
}
