/*
 * Fetches the member's account summary for the selected store and hands the result to
 * MemberSummaryStore. The summary holds order points, offers, special offers and a stripe source
 * count. The token comes from the base class's session provider, and the store id from
 * StoreSelection. The call yields true whenever a result object is present. Input is Void, so
 * callers pass null.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.support.annotation.Keep;
import android.util.Log;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;

import javax.inject.Inject;

import rx.Single;

public class UCUserGetMemberSummary extends UseCase<Void, Boolean> {
	@Keep
	public static final class Response extends BaseResponse {
		public JMemberSummaryData result;
	}

	@Keep
	public static final class JMemberSummaryData extends BaseResult {
		public int orderPoints;
		public int offers;
		public int specialOffers;
		public int stripeSources;
	}

	@Keep
	public static final class Request {
		public String sessionToken;
		public int storeId;
	}

	@Inject StoreSelection storeProvider;
	/**
	 * Despite its name, this field is a BusinessProfile; the token is read through
	 * super.sessionProvider instead.
	 */
	@Inject BusinessProfile sessionProvider;
	@Inject MemberSummaryStore summaryHolder;

	public UCUserGetMemberSummary(final UseCaseDependencies dependencies) {
		super(dependencies, "getMemberAccountSummary.json");
		AppComponentHolder.getInstance().inject(this);
	}

	@Override
	public Single<Boolean> performRequest(final Void v) {
		Log.d("FEO1", "UCUserGetMemberSummary 1");
		final Request request = new Request();
		request.sessionToken = super.sessionProvider.get().getSessionToken();
		request.storeId = this.storeProvider.getSelectedStore().storeId;

		onRequest(request);

		return this.api.userGetMemberSummary(getEndpointUrl(), request).map(this::handleResponse);
	}

	private Boolean handleResponse(final Response response) {
		Log.d("FEO1", "UCUserGetMemberSummary 1a");
		onResponse(response);

		// Returns before the session token is stored when an update is required.
		if(isUpdateRequired(response))
			return false;

		storeSessionToken(response);

		// Success is judged only by the presence of result, not by its status flag as in the other
		// user use cases.
		if(response.result != null) {
			Log.d("FEO1", "UCUserGetMemberSummary 2");
			this.summaryHolder.updateSummary(response.result);
			return true;
		}

		Log.d("FEO1", "UCUserGetMemberSummary 1b");

		return false;
	}
}
