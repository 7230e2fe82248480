/*
 * Deletes a saved delivery address by posting its id with the current session token to
 * updateMemberDeliveryAddress.json, the same endpoint UCUpdateUserAddress posts to. Its
 * AddressesList adds no fields to BaseResult, and performRequest returns the Api Single unmapped,
 * so no session token is stored here.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import rx.Single;

public class UCDeleteUserAddress extends UseCase<Integer, UCDeleteUserAddress.Response> {

    public UCDeleteUserAddress(UseCaseDependencies dependencies) {
        super(dependencies, "updateMemberDeliveryAddress.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int deleteAddressId;
    }

    @Keep
    public static final class AddressesList extends BaseResult {

    }

    @Keep
    public static final class Response extends BaseResponse {
        public AddressesList result;
    }

    @Override
    public Single<Response> performRequest(Integer addressId) {
        Request req = new Request();
        req.sessionToken = sessionProvider.get().getSessionToken();
        // The Integer is auto-unboxed into the int field, so a null addressId throws
        // NullPointerException while performRequest builds the request.
        req.deleteAddressId = addressId;

        onRequest(req);

        return api.deleteUserAddress(getEndpointUrl(), req);
    }
}
