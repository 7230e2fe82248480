/*
 * Sends billing and delivery details for the basket to the server and, depending on updateUser,
 * updates stored customer details. performRequest fills blank fields of the caller's Request from
 * UserSession, fetches a nonce, has submitAddress write it into the request and post it, then
 * passes the reply to handleAddressResponse. The same Request object flows through all steps and
 * is mutated along the way. buildRequest creates a Request from a chosen AddressDetails plus
 * stored billing data.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;
import android.util.Log;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.NonceResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.AddressDetails;
import com.youmesushi.app.R;

import rx.Single;

public final class UCBasketSetAddress extends UseCase<UCBasketSetAddress.Request, Boolean> {

    AgeGate sessionStore;
    BasketState basketManager;
    /**
     * Supplies fallback values for blank request fields and receives the email, password or basket
     * address after a successful reply.
     */
    UserSession customerDetails;
    BusinessProfile businessConfig;
    WhitelabelApp app;

    public UCBasketSetAddress(UseCaseDependencies dependencies) {

        super(dependencies, "setBasketAddresses.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override public Single<Boolean> performRequest(Request setRequest) {

        // The caller's Request is mutated in place: its session token is overwritten here, and
        // later steps add more fields.
        setRequest.sessionToken = sessionStore.getSessionToken();

        if (setRequest.orderMessage != null) {
            Log.d("FEO115", "order message: " + setRequest.orderMessage);
        } else {
            Log.d("FEO115", "order message: null ");
        }

        // Missing fields are filled in from the stored user details
        if (isNullOrEmpty(setRequest.firstName)) {
            // A field counts as blank only when null or zero length, e.g. a firstName of "" is
            // replaced by the stored billing first name while " " is kept.
            setRequest.firstName = customerDetails.getBillingFirstName();
        }
        if (isNullOrEmpty(setRequest.lastName)) {
            setRequest.lastName = customerDetails.getBillingLastName();
        }
        if (isNullOrEmpty(setRequest.telephone)) {
            setRequest.telephone = customerDetails.getBillingTelephone();
        }
        if (isNullOrEmpty(setRequest.email)) {
            setRequest.email = customerDetails.getEmail();
        }
        if (isNullOrEmpty(setRequest.addressLine1)) {
            setRequest.addressLine1 = customerDetails.getBillingAddressLine1();
        }
        if (isNullOrEmpty(setRequest.addressLine2)) {
            setRequest.addressLine2 = customerDetails.getBillingAddressLine2();
        }
        if (isNullOrEmpty(setRequest.town)) {
            setRequest.town = customerDetails.getBillingTown();
        }
        if (isNullOrEmpty(setRequest.postcode)) {
            setRequest.postcode = customerDetails.getBillingPostcode();
        }

        // businessId and username are set only for a user update by someone not logged in;
        // username copies the email as already filled above, so a blank request email first falls
        // back to the stored email.
        if (setRequest.updateUser == 1 && !customerDetails.isLoggedIn()) {
            setRequest.businessId = businessConfig.businessId;
            setRequest.username = setRequest.email;
        }

        // The nonce request runs first and the address post only after it succeeds; submitAddress
        // returns a raw Single, hence the cast of each reply to SimpleBasketResponse.
        return api.getNonce(getNonceUrl())
            .flatMap(nonce -> submitAddress(setRequest, nonce))
            .map(response -> handleAddressResponse(setRequest, (SimpleBasketResponse) response));
    }

    private Single submitAddress(Request setRequest, NonceResponse nonceResponse) {

        // The nonce is set before onRequest so the request seen there already carries it.
        setRequest.nonce = nonceResponse.result.nonce;

        onRequest(setRequest);
        return api.basketSetAddress(getEndpointUrl(), setRequest);
    }

    private Boolean handleAddressResponse(Request request, SimpleBasketResponse response) {

        onResponse(response);
        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);
        if (response.result.status) {
            basketManager.updateFromBasket(response.result.basket);

            // With updateUser 1 the email is saved, and the password only when non-empty, so null
            // or "" leaves the stored password as it was; with 0 the whole request is saved as the
            // basket address instead.
            if (request.updateUser == 1) {
                customerDetails.setEmail(request.email);

                if (request.password != null && !request.password.isEmpty()) {
                    customerDetails.setPassword(request.password);
                }
            } else {
                customerDetails.setBasketAddress(request);
            }

            return true;

        } else {
            String message = response.result.message;
            // A rejection without a message emits false and shows no dialog.
            if (message == null) return false;

            String dialogTitle = null;
            String dialogMessage = null;
            // Codes are compared exactly, case included; any other code leaves dialogTitle null,
            // so no dialog is shown.
            if ("USEREXISTS".equals(message)) {
                dialogTitle = app.getString(R.string.user_details_dialog_user_exists_title);
                dialogMessage = app.getString(R.string.user_details_dialog_user_exists_body);
            } else if ("INVALIDEMAIL".equals(message)) {
                dialogTitle = app.getString(R.string.user_details_dialog_invalid_email_title);
                dialogMessage = app.getString(R.string.user_details_dialog_invalid_email_body);
            } else if ("INVALIDPASSWORD".equals(message)) {
                dialogTitle = app.getString(R.string.forgot_password_error_invalid_password_title);
                dialogMessage = app.getString(R.string.forgot_password_error_invalid_password_body);
            }

            if (dialogTitle != null) {
                // Copies are needed because the lambda may capture only effectively final locals,
                // and both strings were reassigned above.
                String finalDialogTitle = dialogTitle;
                String finalDialogMessage = dialogMessage;
                activityProvider.get().runWithActivity(
                    activity -> showMessageDialog(finalDialogTitle, finalDialogMessage, activity));
            }
            return false;
        }
    }

    private static void showMessageDialog(String title, String message, BaseActivity activity) {
        activity.showAlert(title, message, null);
    }

    private boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    @Keep
    public static final class Request {

        public String sessionToken;
        public String nonce;
        public Integer businessId = null;

        public String username;
        public String password;

        public String firstName;
        public String lastName;
        public String addressLine1;
        public String addressLine2;
        public String town;
        public String postcode;
        public String email;
        public String telephone;

        public int updateUser = 0;
        public String deliveryAddressLine1;
        public String deliveryAddressLine2;
        public String deliveryTown;
        public String deliveryPostcode;
        public String country;
        public String orderMessage;
    }

    // Builds a request from the stored user details and the chosen delivery address.
    public static Request buildRequest(
        AddressDetails address, UserSession sessionDetails, BusinessProfile businessConfig) {

        // sessionToken, nonce, username and password stay unset and updateUser stays 0, so
        // performRequest and submitAddress add the token and nonce later, and a success saves this
        // request as the basket address.
        Request sessionAddress = new Request();
        sessionAddress.businessId = businessConfig.businessId;
        sessionAddress.firstName = sessionDetails.getBillingFirstName();
        sessionAddress.lastName = sessionDetails.getBillingLastName();
        sessionAddress.addressLine1 = sessionDetails.getBillingAddressLine1();
        sessionAddress.addressLine2 = sessionDetails.getBillingAddressLine2();
        // The billing town comes from the chosen address's city, while the other billing fields
        // come from stored details.
        sessionAddress.town = address.city;
        sessionAddress.postcode = sessionDetails.getBillingPostcode();
        sessionAddress.email = sessionDetails.getEmail();
        sessionAddress.telephone = sessionDetails.getBillingTelephone();

        // With a company name the delivery lines shift down, e.g. company Acme and address1 1 High
        // St give line1 Acme and line2 1 High St; without one, line1 is address1 and line2 is
        // empty.
        if (address.companyName == null || address.companyName.isEmpty()) {
            sessionAddress.deliveryAddressLine1 = address.address1;
            sessionAddress.deliveryAddressLine2 = "";
        } else {
            sessionAddress.deliveryAddressLine1 = address.companyName;
            sessionAddress.deliveryAddressLine2 = address.address1;
        }
        sessionAddress.deliveryTown = address.city;
        sessionAddress.deliveryPostcode = address.postcode;
        sessionAddress.country = address.country;
        sessionAddress.orderMessage = address.driverInstructions;

        return sessionAddress;
    }
}
