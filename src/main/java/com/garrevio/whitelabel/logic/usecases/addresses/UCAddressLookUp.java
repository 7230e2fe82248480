/*
 * Looks up addresses for a postcode by posting a request that carries the current session token
 * and the business id used for the delivery check. The Response wraps an AddressesList whose
 * locations array holds LocationMember entries. performRequest only builds the request and returns
 * the Api Single, so unlike UCGetMemberDeliveryAddresses it neither stores a session token nor
 * checks for a required update; callers receive the raw Response.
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

public class UCAddressLookUp extends UseCase<String, UCAddressLookUp.Response> {

    public static String undeliverableMessage = "business cannot deliver to postcode";
    BusinessProfile business;

    public UCAddressLookUp(
                    UseCaseDependencies dependencies,
                    BusinessProfile business
    ) {
        super(dependencies, "lookupPostcode.json");
        AppComponentHolder.getInstance().inject(this);
        this.business = business;
    }

    /**
     * This class defines the address lookup request object, it must contain a session token
     */
    @Keep
    public static final class Request {
        public String postcode;
        public String sessionToken;
        public int deliveryCheckBusinessId;

    }

    @Keep
    public static final class LocationMember {

        public String address_line;
        public String house_name;
        public String town;
        public String county;
        public String postcode;
    }

    /**
     * This class defines the object mapping the address lookup result.
     */
    @Keep
    public static final class AddressesList extends BaseResult {
        public LocationMember[] locations;
    }

    /**
     * This object maps the endpoint response.
     */
    @Keep
    public static final class Response extends BaseResponse {
        public AddressesList result;
    }

    @Override
    public Single<Response> performRequest(String postcode) {
        Request req = new Request();
        // The token is read through the Lazy provider each time performRequest runs, so the
        // request carries whatever token is current when the Single is built.
        req.sessionToken = sessionProvider.get().getSessionToken();
        // Comes from the BusinessProfile passed to the constructor.
        req.deliveryCheckBusinessId = business.businessId;
        req.postcode = postcode;


        // Hands the finished request to the UseCase hook before it is sent.
        onRequest(req);


        // The URL is the AppConfig token followed by "lookupPostcode.json".
        return api.addressLookup(getEndpointUrl(), req);
    }

}
