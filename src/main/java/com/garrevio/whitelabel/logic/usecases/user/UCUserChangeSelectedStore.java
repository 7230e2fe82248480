/*
 * Tells the server the user switched to another store and, on success, makes the switch locally.
 * The returned basket replaces the held one and the store is selected in StoreSelection. Several
 * UserSession values are then updated from the request and the chosen StoreProfile. performRequest
 * fills in the token and business id before sending; handleResponse does all local updates. It
 * returns false when an update is required or the server reports failure.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

import javax.inject.Inject;

import rx.Single;

public final class UCUserChangeSelectedStore extends UseCase<UCUserChangeSelectedStore.Request, Boolean> {
	@Keep
	public static final class Response extends BaseResponse {

		@Keep
		public static final class Result extends BaseResult {
			public JBasket basket;
		}

		public Result result;
	}

	@Keep
	public static final class Request {
		/**
		 * 1 means delivery; any other value is treated as not delivery when setLoggedIn is called
		 * below.
		 */
		@SerializedName("for_delivery")
		public int forDelivery;
		@SerializedName("store_id")
		public int storeId;

		/**
		 * Package-private, so only performRequest fills these; Gson still serialises non-public,
		 * non-transient fields.
		 */
		String sessionToken;
		int businessId;
		public String postcode;
	}

	@Inject BusinessProfile businessProfile;
	@Inject BasketState basketHolder;
	@Inject UserSession userSession;
	@Inject StoreSelection storeHolder;

	public UCUserChangeSelectedStore(final UseCaseDependencies dependencies) {
		super(dependencies, "changeSelectedStore.json");
		AppComponentHolder.getInstance().inject(this);
	}

	@Override
	public Single<Boolean> performRequest(final Request request) {
		request.sessionToken = super.sessionProvider.get().getSessionToken();
		request.businessId = this.businessProfile.businessId;

		onRequest(request);

		return this.api.userChangeSelectedStore(getEndpointUrl(), request).map(response -> handleResponse(request, response));
	}

	private Boolean handleResponse(final Request request, final Response response) {
		onResponse(response);

		if(isUpdateRequired(response))
			return false;

		// The token is stored whether or not the switch succeeded.
		storeSessionToken(response);

		if(response.result.status) {
			// The basket is replaced before the new store is selected.
			this.basketHolder.updateFromBasket(response.result.basket);
			final StoreProfile store = this.businessProfile.stores.get(request.storeId);
			final StoreDeliveryOption selectedStore = this.storeHolder.getOptionById(request.storeId);

			// The delivery option is optional. The listener is attached only when one is found; the
			// generic screens read the same option as the selection's firstDeliveryOption.
			if(selectedStore != null) {
				store.setListener(selectedStore);
				this.storeHolder.firstDeliveryOption = selectedStore;
			}

			// The value kept through setBasketCount is compared with the new store's businessId.
			// On a mismatch, delivery details are cleared. The value is then set to this
			// businessId below, so the next switch compares against this store.
			if(this.userSession.getBasketCount() != store.businessId) {
				this.userSession.clearDelivery();
			}

			this.storeHolder.selectStore(store);

			// Passes true only when forDelivery is 1, false otherwise.
			this.userSession.setLoggedIn(request.forDelivery == 1);
			this.userSession.setBasketCount(store.businessId);
			this.userSession.setVoucherCode(store.postcode);
			return true;
		}

		return false;
	}
}
