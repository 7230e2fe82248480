/*
 * Fetches the member's saved delivery addresses, caches them in DeliveryAddressStore and emits
 * true only when they were stored. performRequest builds a body containing just the session token
 * and maps the Api response through handleResponse. If a newer app version is required,
 * handleResponse returns false without storing the token or the addresses. Otherwise it saves any
 * new session token and, when result.status is true, copies the addresses array into the store.
 * The session and addressStore fields are filled by UCGetMemberDeliveryAddressesMembersInjector.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;

import rx.Single;

public final class UCGetMemberDeliveryAddresses extends UseCase<Void, Boolean> {

    UserSession session;
    DeliveryAddressStore addressStore;

    public UCGetMemberDeliveryAddresses(UseCaseDependencies dependencies) {
        super(dependencies, "getMemberDeliveryAddresses.json");
        // Injection runs in the constructor so addressStore is set before any response reaches
        // handleResponse.
        AppComponentHolder.getInstance().inject(this);
    }

    @Keep
    public static final class JMemberDeliveryAddress {

        public int id;
        public String firstname;
        public String lastname;
        public String company_name;
        public String address1;
        public String address2;
        public String city;
        public String state;
        public String postcode;
        public String country;
        public String driver_instructions;


    }

    /**
     * This class defines the object mapping the member delivery addresses result.
     */
    @Keep
    public static final class JMemberDeliveryAddressesList extends BaseResult {

        public JMemberDeliveryAddress[] addresses;

    }

    /**
     * This class defines the delivery addresses request object, it must contain a session token
     */
    @Keep
    public static final class Request {
        public String sessionToken;

    }


    /**
     * This object maps the endpoint response.
     */
    @Keep
    public static final class Response extends BaseResponse {
        public JMemberDeliveryAddressesList result;
    }

    @Override
    public Single<Boolean> performRequest(Void data) {
        final Request body = new Request();
        body.sessionToken = sessionProvider.get().getSessionToken();

        onRequest(body);

        // executeIfOnline adds subscribeOn(io) after this map, so handleResponse and the store
        // write run on the io scheduler, and only the result is observed on the main thread.
        return api.getMemberDeliveryAddresses(getEndpointUrl(), body).map(this::handleResponse);
    }
    private Boolean handleResponse(Response parsed) {
        onResponse(parsed);
        // For example, minAndroidAppVersion 2001301 exceeds 2001300, so this branch is skipped and
        // the call emits false with nothing stored.
        if (!isUpdateRequired(parsed)) {
            storeSessionToken(parsed);
            // result must be non-null here, otherwise the NullPointerException thrown inside map
            // turns the Single into an error.
            if(parsed.result.status){
                addressStore.setAddresses(parsed.result.addresses);
                return true;
            }
        }
        return false;
    }
}
