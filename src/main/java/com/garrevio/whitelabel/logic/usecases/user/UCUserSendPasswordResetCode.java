/*
 * Asks the server to send a password reset code to the given email. It fetches a nonce, then posts
 * the request with it. On success, the email is remembered in UserSession for the later reset
 * step, UCUserPasswordReset. An INVALIDEMAIL reply shows an alert dialog; any other failure
 * returns false silently.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.NonceResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

import javax.inject.Inject;

import rx.Single;

public final class UCUserSendPasswordResetCode extends UseCase<String, Boolean> {
	@Keep
	public static final class Response extends BaseResponse {
		public BaseResult result;
	}

	@Keep
	public static final class Request {
		public String sessionToken;
		public int businessId;
		public String nonce;
		public String username;
	}

	@Inject UserSession registerHolder;
	@Inject BusinessProfile businessProvider;

	public UCUserSendPasswordResetCode(final UseCaseDependencies dependencies) {
		super(dependencies, "sendPasswordResetCode.json");

		AppComponentHolder.getInstance().inject(this);
	}

	@Override
	public Single<Boolean> performRequest(final String email) {
		final Request request = new Request();
		request.username = email;
		request.sessionToken = this.sessionProvider.get().getSessionToken();
		request.businessId = this.businessProvider.businessId;

		// The nonce address is built from the endpoints' token prefix, unlike the other use cases,
		// which call getNonceUrl().
		return this.api.getNonce(this.endpoints.getTokenPrefix() + "getNonce.json")
				.flatMap(response -> submitWithNonce(request, response))
				.map(response -> handleResponse(request, response));
	}

	private Single<Response> submitWithNonce(final Request request, final NonceResponse nonceResult) {
		request.nonce = nonceResult.result.nonce;
		// onRequest is not invoked before this call.
		return this.api.userSendPasswordResetCode(getEndpointUrl(), request);
	}

	private Boolean handleResponse(final Request request, final Response response) {
		onResponse(response);

		if(isUpdateRequired(response))
			return false;

		// Returns before the session token is stored when an update is required.
		storeSessionToken(response);

		if(response.result.status) {
			// Kept so the reset step knows which account the code was sent to.
			this.registerHolder.setEmail(request.username);
			return true;
		} else {
			// Exact match only; other messages return false without a dialog.
			if("INVALIDEMAIL".equals(response.result.message)) {
				this.activityProvider.get().withActivity(UCUserSendPasswordResetCode::showUpdateDialog);
			}
		}

		return false;
	}

	private static void showUpdateDialog(final BaseActivity activity) {
		activity.showAlertFromResources(R.string.forgot_password_email_unknown_title, R.string.forgot_password_email_unknown_body, null);
	}
}
