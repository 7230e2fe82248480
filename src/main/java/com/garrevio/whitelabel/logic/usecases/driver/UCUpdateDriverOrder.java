/*
 * Posts a driver's change to one order (id, status, reason, notes, position) to the
 * "updateDriverOrder.json" endpoint and syncs the DriverOrderStore from the reply. Like the fetch
 * use case, it attaches the store's known order times so the reply can list newOrUpdated and
 * removed orders. After a reply that needs no update, it stores the token, sets cash owed,
 * optionally applies the single returned order, and then merges the full lists. The caller's
 * Request is changed in place: sessionToken is always overwritten, and knownOrders is overwritten
 * whenever the store has times.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

import java.util.Map;

import javax.inject.Inject;

import rx.Single;

public class UCUpdateDriverOrder extends UseCase<UCUpdateDriverOrder.Request, Boolean> {
    @Inject UserSession settings;
    @Inject DriverOrderStore orderCache;

    public UCUpdateDriverOrder(UseCaseDependencies dependencies) {
        super(dependencies, "updateDriverOrder.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Request request) {
        request.sessionToken = sessionProvider.get().getSessionToken();

        // If the store has no times, any knownOrders the caller already set is kept and sent.
        if (orderCache.getLastUpdatedTimes() != null) {
            request.knownOrders = orderCache.getLastUpdatedTimes();
        }

        onRequest(request);
        return api.updateDriverOrder(getEndpointUrl(), request).map(response -> {
            onResponse(response);
            if (isUpdateRequired(response)) {
                return false;
            }

            storeSessionToken(response);

            // sync all cash owed which was included
            orderCache.setCashOwed(response.cashOwed);

            // Applied only when the caller asked for just the updated order and the server
            // actually sent one. It runs before mergeOrders, so the merge is applied on top of it.
            if (request.returnOnlyUpdatedOrder && response.order != null) {
                orderCache.updateOrder(response.order);
            }

            // update Cache from the ENTIRE order response
            orderCache.mergeOrders(response.newOrUpdated, response.removed);

            return true;
        });
    }

    @Keep
    public static final class  Request  {
        public String sessionToken;
        public int orderId;
        public String status;
        public String reason;
        /**
         * Sent to the server and also read locally in the map step to decide whether
         * response.order is applied.
         */
        public boolean returnOnlyUpdatedOrder;

        /**
         * Plain floats, so an unset position is sent as 0.0 rather than omitted.
         */
        public float latitude;
        public float longitude;

        public String notes;

        public Map<String, String> knownOrders;
    }
}
