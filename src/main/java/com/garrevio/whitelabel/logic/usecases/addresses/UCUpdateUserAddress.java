/*
 * Sends edits to a delivery address by posting a caller-filled Request to
 * updateMemberDeliveryAddress.json. performRequest modifies the caller's Request object by setting
 * its session token, then returns the Api Single without parsing the response or storing any
 * token.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.business.BusinessProfile;

import rx.Single;

public class UCUpdateUserAddress extends UseCase<UCUpdateUserAddress.Request, UCUpdateUserAddress.Response> {

    BusinessProfile business;

    public UCUpdateUserAddress(
                    UseCaseDependencies dependencies,
                    BusinessProfile business
    ) {
        super(dependencies, "updateMemberDeliveryAddress.json");
        AppComponentHolder.getInstance().inject(this);
        this.business = business;
    }

    @Keep
    public static final class AddressesList extends BaseResult {

    }

    /**
     * This class defines the address update request object, it must contain a session token
     */
    @Keep
    public static final class Request {
        public String sessionToken;
        public String address1;
        public String city;
        public String postcode;
        public String companyName;
        public String driverInstructions;
        /**
         * Stays 0 if the caller never assigns it.
         */
        public int addressId;
    }

    /**
     * This object maps the endpoint response.
     */
    @Keep
    public static final class Response extends BaseResponse {
        public AddressesList result;
    }

    @Override
    public Single<Response> performRequest(Request data) {

        // Runs before the token is set, so the hook sees the caller's original sessionToken value.
        onRequest(data);

        // Overwrites any token the caller put in the Request with the one currently held by the
        // session provider.
        data.sessionToken = sessionProvider.get().getSessionToken();
        return api.updateMemberAddress(getEndpointUrl(), data);
    }
}
