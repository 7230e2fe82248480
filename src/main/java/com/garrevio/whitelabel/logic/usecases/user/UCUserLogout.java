/*
 * Logs the member out by sending the session token and the stored push access token. The local
 * UserSession is reset only when the server confirms. It returns false when an update is required
 * or the server reports failure.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.session.UserSession;

import javax.inject.Inject;

import rx.Single;

public final class UCUserLogout extends UseCase<Void, Boolean> {
	@Keep
	public static final class Response extends BaseResponse {
		public BaseResult result;
	}

	@Keep
	public static final class Request {
		public String sessionToken;
		public String registerId;
	}

	@Inject UserSession registerHolder;

	public UCUserLogout(final UseCaseDependencies dependencies) {
		super(dependencies, "logout.json");
		AppComponentHolder.getInstance().inject(this);
	}

	@Override
	public Single<Boolean> performRequest(final Void v) {
		final Request request = new Request();
		request.sessionToken = this.sessionProvider.get().getSessionToken();
		request.registerId = this.registerHolder.getAccessToken();

		onRequest(request);

		return this.api.userLogout(getEndpointUrl(), request).map(this::handleResponse);
	}

	private Boolean handleResponse(final Response response) {
		onResponse(response);

		if(isUpdateRequired(response))
			return false;

		// The refreshed token is stored even when logout fails.
		storeSessionToken(response);

		if(response.result.status) {
			// A failed logout leaves the local session untouched.
			this.registerHolder.reset();
			return true;
		}

		return false;
	}
}
