/*
 * Registers a push registration id with the server, together with device model, OS release and app
 * version. On success, the id is saved as UserSession's access token, which the login and logout
 * requests later send as registerId.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.os.Build;
import android.support.annotation.Keep;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.session.UserSession;

import javax.inject.Inject;

import rx.Single;

public final class UCUserRegisterFCM extends UseCase<String, Boolean> {
	@Keep
	public static final class Response extends BaseResponse {
		public BaseResult result;
	}

	@Keep
	public static final class Request {
		public String sessionToken;
		@Keep
		public String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
		@Keep
		public String systemVersion = Build.VERSION.RELEASE;
		@Keep
		public int appVersion = 2001300;
		public int businessId;
		public String registerId;
	}

	@Inject UserSession registerHolder;
	@Inject BusinessProfile businessProvider;

	public UCUserRegisterFCM(final UseCaseDependencies dependencies) {
		super(dependencies, "registerGCMRegisterId.json");

		AppComponentHolder.getInstance().inject(this);
	}

	@Override
	public Single<Boolean> performRequest(final String registerId) {
		final Request request = new Request();
		request.registerId = registerId;
		request.sessionToken = this.sessionProvider.get().getSessionToken();
		request.businessId = this.businessProvider.businessId;

		onRequest(request);

		return this.api.userRegisterFCM(getEndpointUrl(), request).map(response -> handleResponse(request, response));
	}

	private Boolean handleResponse(final Request request, final Response response) {
		onResponse(response);

		if(isUpdateRequired(response))
			return false;

		// Stored whether or not the registration succeeded.
		storeSessionToken(response);

		if(response.result.status) {
			// Only a confirmed registration replaces the saved id, so a failure keeps the previous
			// one.
			this.registerHolder.setAccessToken(request.registerId);
			return true;
		}

		return false;
	}
}
