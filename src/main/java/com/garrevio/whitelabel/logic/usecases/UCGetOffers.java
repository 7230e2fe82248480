/*
 * Fetches the offers for the selected store with the current session token and hands the parsed
 * result, together with the endpoints token prefix, to the shared OffersSubject. The Single emits
 * true after loading and false when an update is required or the status is false. If no store is
 * selected, it fails before any request is sent.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;
import android.util.Log;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;

import rx.Single;

public class UCGetOffers extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class Result extends BaseResult {
        public String couponsImagePath;
        public JOffer[] offers;
    }

    @Keep
    public static final class JOffer {
        public String name;
        public String code;
        public boolean isSpecial;
        public String image;
        public String termsAndConditions;
    }

    /**
     * Both are filled by injection in the constructor; storeRepository is read on every call, so
     * the store can change between calls.
     */
    StoreSelection storeRepository;
    OffersSubject offersStore;


    public UCGetOffers(UseCaseDependencies dependencies) {
        super(dependencies,"getOffers.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Void v) {

        Request request = new Request();

        // The token is read before the store check, but nothing is sent when the check fails.
        request.sessionToken = sessionProvider.get().getSessionToken();

        StoreProfile store = storeRepository.getSelectedStore();
        // Returning Single.error keeps the failure inside the stream, so performRequest itself
        // does not throw.
        if (store == null) {
            return Single.error(new NullPointerException("Cannot perform - store id not found!"));
        }

        request.storeId = store.storeId;

        onRequest(request);

        return api.getOffers(getEndpointUrl(), request)
                .map((response) -> {

                    onResponse(response);

                    if (isUpdateRequired(response))
                        return false;

                    storeSessionToken(response);

                    if (response.result.status) {
                        // loaded
                        Log.d("FEO1","Success UCGetOffers");

                        String baseUrl = endpoints.getTokenPrefix();
                        // The offers store receives the whole Result, including couponsImagePath
                        // and the offers array; the Single carries only the success flag.
                        offersStore.loadOffers(response.result, baseUrl);

                    } else {
                        // did not load
                        return false;
                    }

                    return true;
                });
    }
}
