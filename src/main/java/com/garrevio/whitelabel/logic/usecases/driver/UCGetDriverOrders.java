/*
 * Fetches the driver's current orders from the "getDriverOrders.json" endpoint and folds the reply
 * into the injected DriverOrderStore. performRequest builds a Request from the session token and,
 * when the store has them, the last-updated times of the orders it already holds. The returned
 * Single maps the Response by handing it to onResponse first, then stopping with false if an
 * update is required. Otherwise it saves the session token, passes cashOwed to setCashOwed, merges
 * the newOrUpdated and removed lists, and yields true. The nested J classes are the shapes the
 * JSON reply is parsed into.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

import java.util.Map;

import javax.inject.Inject;

import rx.Single;

public class UCGetDriverOrders extends UseCase<Void, Boolean> {
    @Inject UserSession settings;
    @Inject DriverOrderStore orderCache;

    public UCGetDriverOrders(UseCaseDependencies dependencies) {
        super(dependencies, "getDriverOrders.json");
        // Injection runs only after the super constructor returns, so the @Inject fields are still
        // null while the base class is constructing and are filled before performRequest can be
        // called.
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Void unused) {
        final Request request = new Request();
        // The token is read from the session provider on every call rather than kept on this
        // instance, so each request carries whatever token is current at that moment.
        request.sessionToken = sessionProvider.get().getSessionToken();

        // When the store reports no times, knownOrders is left at its null default, so the request
        // carries no known-order map at all rather than an empty one.
        if (orderCache.getLastUpdatedTimes() != null) {
            request.knownOrders = orderCache.getLastUpdatedTimes();
        }

        // onRequest is called only after every request field is filled, so it sees the request
        // exactly as it will be sent.
        onRequest(request);
        return api.getDriverOrders(getEndpointUrl(), request).map(response -> {
            onResponse(response);
            // An update-required reply returns false before the token is stored or the store is
            // touched, so the cached orders and cash stay as they were.
            if (isUpdateRequired(response)) {
                return false;
            }

            // The token is stored before the store writes, so it is already saved even if a later
            // store call throws inside the map.
            storeSessionToken(response);

            orderCache.setCashOwed(response.cashOwed);
            // Only newOrUpdated and removed feed the store here; the single order field of
            // Response is not read by this use case.
            orderCache.mergeOrders(response.newOrUpdated, response.removed);

            return true;
        });
    }

    @Keep
    public final class JOrderedItem {
        public String name;
        public int quantity;
    }

    @Keep
    public final class JDriverOrder {
        public int id;
        public String message;
        public int businessOrderId;

        public String firstname;
        public String lastname;
        public String contactNumber;
        public String email;
        public String addressLine1;
        public String addressLine2;
        public String city;
        public String postcode;
        public float latitude;
        public float longitude;

        public String storeName;
        public String storeContactNumber;

        public String requestedDeliveryTime;
        public String estimatedDeliveryTime;
        public String processedEndTime;

        public String status;
        public String lastUpdatedTime;

        public float totalCost;
        public String paymentType;
        public float cashToReturn;

        public String undeliveredType;
        public String undeliveredNotes;

        public JOrderedItem[] items;
    }

    @Keep
    public final class JCashOwedItem {
        public int storeId;
        public float cash;
        public String name;
    }

    @Keep
    public static final class  Response extends BaseResponse {
        public JCashOwedItem[] cashOwed;
        public JDriverOrder order;
        public JDriverOrder[] newOrUpdated;
        /**
         * Boxed Integer ids, so an entry can be null after parsing, unlike the int ids used
         * elsewhere.
         */
        public Integer[] removed;
    }

    @Keep
    public static final class  Request  {
        public String sessionToken;
        /**
         * Filled from orderCache.getLastUpdatedTimes(); string keys mapped to string values, sent
         * as is.
         */
        public Map<String, String> knownOrders;
    }
}
