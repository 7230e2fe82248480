/*
 * Reports to the server that the device entered or left a beacon region at the selected store. The
 * request carries the business id, the device id, the store id and an enter flag of 1 or 0. When
 * no store is selected, the returned Single fails and the API is never called.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreSelection;

import rx.Single;

/**
 * Registers beacon updates to the server
 */
public final class UCBeaconUpdate extends UseCase<Boolean, Void> {

    BusinessProfile businessSettings;
    StoreSelection storeRepository;

    @SuppressWarnings("unused")
    @Keep
    public static final class Request {
        @Keep String appVersion = "2.0.13";
        int businessId;
        String deviceIdentifier;
        int storeId;
        int enter;
    }

    protected UCBeaconUpdate() {
        super(null, null);
    }

    @Override
    public Single<Void> performRequest(Boolean enter) {

        Request request = new Request();
        request.businessId = businessSettings.businessId;
        request.deviceIdentifier = endpoints.androidId;

        // The store is looked up on each call, so the request reflects whichever store is selected
        // when performRequest runs.
        StoreProfile store = storeRepository.getSelectedStore();
        if (store != null) {
            request.storeId = store.storeId;
            request.enter = enter ? 1 : 0;

            onRequest(request);

            return api.beaconUpdate(getEndpointUrl(), request);
        }

        return Single.error(new NullPointerException("updating beacon for null store!"));
    }
}
