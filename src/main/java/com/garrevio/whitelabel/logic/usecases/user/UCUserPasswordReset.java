/*
 * Completes a password reset by fetching a nonce, then submitting the reset code and new password
 * with it. On success, the member's billing details and the new password are stored in
 * UserSession. On failure, INVALIDPASSWORD and INVALIDRESETCODE each show their own dialog. Every
 * failed status also clears the remembered email.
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
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

import javax.inject.Inject;

import rx.Single;

public final class UCUserPasswordReset extends UseCase<UCUserPasswordReset.Request, Boolean> {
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
		public String resetCode;
		public String newPassword;
	}

	@Inject UserSession sessionHolder;

	public UCUserPasswordReset(final UseCaseDependencies dependencies) {
		super(dependencies, "passwordReset.json");

		AppComponentHolder.getInstance().inject(this);
	}

	@Override
	public Single<Boolean> performRequest(final Request request) {
		// Only the session token is filled here; the reset code and new password must already be
		// set by the caller.
		request.sessionToken = this.sessionProvider.get().getSessionToken();

		return this.api.getNonce(getNonceUrl())
				.flatMap(nonceResult -> submitWithNonce(request, nonceResult))
				.map(response -> handleResponse(request, response));
	}

	private Single<Response> submitWithNonce(final Request request, final NonceResponse nonceResult) {
		request.nonce = nonceResult.result.nonce;

		// Called after the nonce is set, so the hook sees the full request.
		onRequest(request);
		return this.api.userPasswordReset(getEndpointUrl(), request);
	}

	private Boolean handleResponse(final Request request, final Response response) {
		onResponse(response);

		if(isUpdateRequired(response))
			return false;

		storeSessionToken(response);

		if(response.result.status) {
			this.sessionHolder.setBillingDetails(response.result.member.billingDetails);
			// The email is left as is on success; only the password changes.
			this.sessionHolder.setPassword(request.newPassword);
			return true;
		} else {
			final String invalidPasswordMessage = "INVALIDPASSWORD";

			final String message = response.result.message;
			if(invalidPasswordMessage.equals(message))
				this.activityProvider.get().withActivity(UCUserPasswordReset::showInvalidPasswordDialog);
			else if("INVALIDRESETCODE".equals(message)) {
				this.activityProvider.get().withActivity(UCUserPasswordReset::showUpdateDialog);
			}
		}

		// Reached only on a failed status, whatever the message. The email remembered by
		// UCUserSendPasswordResetCode is cleared. The success and update-required paths return
		// earlier and keep it.
		this.sessionHolder.setEmail((String)null);

		return false;
	}

	private static void showInvalidPasswordDialog(final BaseActivity activity) {
		activity.showAlertFromResources(R.string.forgot_password_error_invalid_password_title, R.string.forgot_password_error_invalid_password_body, null);
	}

	private static void showUpdateDialog(final BaseActivity activity) {
		activity.showAlertFromResources(R.string.forgot_password_error_invalid_reset_title, R.string.forgot_password_error_invalid_reset_body, null);
	}
}
