/*
 * Registers a user in two chained calls: it fetches a nonce, then posts the filled-in registration
 * request with it. The reply becomes a Boolean that is true only when the server reports success,
 * in which case the basket is replaced with the one returned. Three known failure messages raise
 * an alert dialog; any other failure just yields false. The static hasCompulsoryFields lets forms
 * check the required fields before calling.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.support.annotation.Keep;
import android.util.Log;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.logic.NonceResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.SimpleBasketResponse;
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

import javax.inject.Inject;

import rx.Single;

public final class UCCompulsoryRegistration extends UseCase<UCCompulsoryRegistration.Request, Boolean> {
	@Keep
	public static final class Request {
		public String sessionToken;
		public int businessId;
		public String nonce;
		public String companyName;
		public String firstName;
		public String lastName;
		public String telephone;
		public String email;
		public String password;
		public String addressLine;
		public String city;
		public String postcode;
		public String deliveryInstructions;
	}

	/**
	 * This AgeGate field hides the base class's sessionProvider, so the session token is read from
	 * it.
	 */
	@Inject AgeGate sessionProvider;
	@Inject WhitelabelApp context;
	@Inject BusinessProfile businessProvider;
	@Inject BasketState basketHolder;
	@Inject UserSession userSession;

	public UCCompulsoryRegistration(final UseCaseDependencies dependencies) {
		super(dependencies, "compulsoryRegistration.json");
		AppComponentHolder.getInstance().inject(this);
	}

	@Override
	public Single<Boolean> performRequest(final Request request) {
		// The caller's request object is mutated: any token or business id it carried is
		// overwritten.
		request.sessionToken = this.sessionProvider.getSessionToken();
		request.businessId = this.businessProvider.businessId;

		// flatMap sends the registration only after the nonce arrives; an error in either call
		// ends the Single with that error.
		return this.api.getNonce(getNonceUrl())
			.flatMap(nonceResponse -> submitWithNonce(request, nonceResponse))
			.map(this::handleResponse);
	}

	private Single<SimpleBasketResponse> submitWithNonce(final Request request, final NonceResponse nonceResponse) {
		// The nonce is set before onRequest so the hook sees the complete request.
		request.nonce = nonceResponse.result.nonce;
		onRequest(request);

		return this.api.compulsoryRegistration(getEndpointUrl(), request);
	}

	private Boolean handleResponse(SimpleBasketResponse response) {
		onResponse(response);

		// Returns before the session token is stored when an update is required.
		if(isUpdateRequired(response))
			return false;

		// Stored before the status check, so a failed registration still refreshes the session
		// token.
		storeSessionToken(response);

		Log.d("FEO5", "message: " + response.result.message);

		if(response.result.status) {
			this.basketHolder.updateFromBasket(response.result.basket);
			return true;
		}

		String title = null;
		String body = null;

		String message = response.result.message;

		// A null or unrecognised message leaves title null, so no dialog is shown and false is
		// returned.
		if(message != null) {
			 if("USEREXISTS".equals(message)) {
				title = context.getString(R.string.user_details_dialog_user_exists_title);
				body = context.getString(R.string.user_details_dialog_user_exists_body);
			} else if("INVALIDEMAIL".equals(message)) {
				title = context.getString(R.string.user_details_dialog_invalid_email_title);
				body = context.getString(R.string.user_details_dialog_invalid_email_body);
			} else if("INVALIDPASSWORD".equals(message)) {
				title = context.getString(R.string.forgot_password_error_invalid_password_title);
				body = context.getString(R.string.forgot_password_error_invalid_password_body);
			}
		}

		if(title != null) {
			// title and body are reassigned above, so they are copied into final locals for the
			// lambda to capture.
			final String dialogTitle = title;
			final String dialogBody = body;
			this.activityProvider.get().withActivity(ac -> showDialog(dialogTitle, dialogBody, ac));
		}

		return false;
	}

	private static void showDialog(final String title, final String body, final BaseActivity activity) {
		activity.showAlert(title, body, null);
	}

	/**
	 * Name, telephone, email and password are always required; address line, city and postcode
	 * only when isForDelivery. For example, a delivery request with an empty postcode returns
	 * false. companyName and deliveryInstructions are never checked.
	 */
	public static boolean hasCompulsoryFields(final Request request, boolean isForDelivery) {
		boolean validDeliveryDetails = true;

		if(isForDelivery) {
			if(!isNotEmpty(request.city) || !isNotEmpty(request.postcode) || !isNotEmpty(request.addressLine)) {
				validDeliveryDetails = false;
			}
		}

		return isNotEmpty(request.firstName) && isNotEmpty(request.lastName) && isNotEmpty(request.telephone) && isNotEmpty(request.email) && isNotEmpty(request.password) && validDeliveryDetails;
	}

	/**
	 * Both null and "" count as empty; a whitespace-only string such as " " counts as filled.
	 */
	public static boolean isNotEmpty(final String value) {
		return value != null && !value.isEmpty();
	}
}
