/*
 * Logs a member in. It fills the request with the session token, business id, stored push access
 * token and last searched postcode, fetches a nonce, and posts the login. On success, UserSession
 * receives the member, billing details and the typed credentials. The last postcode or collection
 * store is restored, and cached past orders are cleared. An exact "Login credentials invalid"
 * message shows an alert dialog; every other failure returns false silently.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.NonceResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.JMember;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

import javax.inject.Inject;

import rx.Single;

public final class UCUserLogin extends UseCase<UCUserLogin.Request, Boolean> {
	@Keep
	public static final class Response extends BaseResponse {

		@Keep
		public static final class Result extends BaseResult {
			public JMember member;
		}

		public Result result;
	}

	@Keep
	public static final class Request {
		public String sessionToken;
		public String nonce;
		public int businessId;
		public String username;
		public String password;
		public String registerId;
		public String postcode;
	}

	@Inject UserSession memberHolder;
	@Inject PastOrdersSubject sessionHolder;

	public UCUserLogin(final UseCaseDependencies dependencies) {
		super(dependencies, "login.json");

		AppComponentHolder.getInstance().inject(this);
	}

	@Override
	public Single<Boolean> performRequest(final Request request) {
		request.sessionToken = this.sessionProvider.get().getSessionToken();
		// The business id comes from endpoints here rather than from a BusinessProfile.
		request.businessId = this.endpoints.businessId;
		// This is the id UCUserRegisterFCM saves with setAccessToken after a successful
		// registration.
		request.registerId = this.memberHolder.getAccessToken();

		// Only overwrites the postcode when one is stored, so a caller-supplied postcode survives
		// otherwise.
		if(this.memberHolder.getLastSearchedPostCode() != null)
			request.postcode = this.memberHolder.getLastSearchedPostCode();

		return this.api.getNonce(getNonceUrl())
			.flatMap(nonceResponse -> submitWithNonce(request, nonceResponse))
			.map(response -> handleResponse(request, response));
	}

	private Single<Response> submitWithNonce(final Request request, final NonceResponse nonceResult) {
		request.nonce = nonceResult.result.nonce;

		return this.api.userLogin(getEndpointUrl(), request);
	}

	private Boolean handleResponse(final Request request, final Response response) {
		onResponse(response);

		if(isUpdateRequired(response))
			return false;

		storeSessionToken(response);

		if(response.result.status) {
			this.memberHolder.updateFromMember(response.result.member);
			this.memberHolder.setBillingDetails(response.result.member.billingDetails);
			// The credentials typed into the request are kept, not values echoed by the server.
			this.memberHolder.setEmail(request.username);
			this.memberHolder.setPassword(request.password);

			// Both blocks can run. If the member has a last postcode and a last collection store
			// id, setLoggedIn(false) runs last and wins.
			if(response.result.member.last_postcode != null && response.result.member.last_postcode.length() > 0) {
				memberHolder.setLoggedIn(true);
				memberHolder.setLastSearchedPostCode(response.result.member.last_postcode);
			}
			if(response.result.member.last_collection_store_id != null && response.result.member.last_collection_store_id.length() != 0) {
				memberHolder.setLoggedIn(false);
				// A non-numeric id makes parseInt throw, which map turns into an error on the
				// returned Single.
				memberHolder.setBasketCount(Integer.parseInt(response.result.member.last_collection_store_id));
			}

			// Runs on each successful login, dropping orders held from the previous session.
			this.sessionHolder.clearOrders();

			return true;
		} else {
			if("Login credentials invalid".equals(response.result.message)) {
				activityProvider.get().withActivity(UCUserLogin::showUpdateDialog);
			}
		}

		return false;
	}

	private static void showUpdateDialog(final BaseActivity activity) {
		activity.showAlertFromResources(R.string.login_invalid_credentials_title, R.string.login_invalid_credentials_body, null);
	}
}
