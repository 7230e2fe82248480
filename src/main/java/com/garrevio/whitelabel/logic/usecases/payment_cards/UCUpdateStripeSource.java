/*
 * Sends a request that attaches a payment source, detaches one, or does both, for the currently
 * selected store. The caller's SourceUpdateParams flags decide which identifiers are copied into
 * the outgoing Request. The session token and store id are always filled in here rather than by
 * the caller. The API's Single is returned as is, with no response handling in this class.
 */
package com.garrevio.whitelabel.logic.usecases.payment_cards;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.session.StoreSelection;

import rx.Single;

public class UCUpdateStripeSource extends UseCase<UCUpdateStripeSource.SourceUpdateParams, UCUpdateStripeSource.Response> {
	/**
	 * Caller-side options: detachOnly is checked first, so it overrides sourceOnly when both are
	 * set.
	 */
	public static final class SourceUpdateParams {
		public String fallbackDetachIdentifier;
		public boolean sourceOnly;
		public String sourceIdentifier;
		public String detachSourceIdentifier;

		public boolean detachOnly;
	}

	@Keep
	public static final class Request {
		public String sessionToken;
		public int storeId;
		public String detachSourceIdentifier;
		public String sourceIdentifier;
	}

	@Keep
	public static final class Response extends BaseResponse {
		public AddressesList result;
	}

	@Keep
	public static final class AddressesList extends BaseResult {
		public ErrorDetail error;
	}

	public static final class ErrorDetail {
		public String code;
		public String message;
	}

	/**
	 * Supplied through the constructor; neither field is marked for injection.
	 */
	BusinessProfile sessionProvider;
	StoreSelection storeProvider;

	public UCUpdateStripeSource(final UseCaseDependencies dependencies, final BusinessProfile sessionProvider, final StoreSelection storeProvider) {
		super(dependencies, "updateStripeSource.json");
		AppComponentHolder.getInstance().inject(this);
		this.sessionProvider = sessionProvider;
		this.storeProvider = storeProvider;
	}

	@Override
	public Single<Response> performRequest(final SourceUpdateParams params) {
		final Request request = new Request();
		// super selects the base class's session provider, not the BusinessProfile field of the
		// same name declared in this class.
		request.sessionToken = super.sessionProvider.get().getSessionToken();
		request.storeId = storeProvider.getSelectedStore().storeId;
		// With detachOnly and sourceOnly both true, only detachSourceIdentifier is sent. With both
		// false, sourceIdentifier goes out and fallbackDetachIdentifier fills the detach slot, so
		// params.detachSourceIdentifier is ignored in that case.
		if (params.detachOnly) {
			request.detachSourceIdentifier = params.detachSourceIdentifier;
		} else if (params.sourceOnly) {
			request.sourceIdentifier = params.sourceIdentifier;
		} else {
			request.detachSourceIdentifier = params.fallbackDetachIdentifier;
			request.sourceIdentifier = params.sourceIdentifier;
		}

		onRequest(request);

		// The raw response reaches the caller without onResponse or storeSessionToken being run.
		return api.updateStripeSource(getEndpointUrl(), request);
	}
}
