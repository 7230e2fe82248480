/*
 * Caches the latest checkout status for each business order id and emits the id whenever a status
 * is stored; observers then look the status up by id on the main thread. It also holds the
 * PastOrder that the order progress screen reads. As a PublishSubject, it delivers only ids stored
 * after subscription.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;
import com.garrevio.whitelabel.orders.PastOrder;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class OrderStatusSubject extends SerializedSubject<Integer, Integer> {

    private volatile PastOrder session = null;

    public volatile HashMap<Integer, OrderStatus> statuses = new HashMap<>();

    public OrderStatusSubject() {
        super(PublishSubject.create());
    }

    public void putStatus(int businessOrderId, UCGetOrderCheckoutStatus.JCheckOutStatus status) {
        // A null status is neither stored nor announced.
        if(status == null) {
            return;
        }

        // Map access is synchronized on the map itself, and the notification is sent only after
        // the lock is released.
        synchronized (statuses) {
            statuses.put(businessOrderId, new OrderStatus(businessOrderId, status));
        }

        onNext(businessOrderId);
    }

    public void setSession(PastOrder session) {
        this.session = session;
    }

    public PastOrder getSession() {
        return session;
    }

    public Observable<Integer> observeStatuses() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns null for unknown ids; a later putStatus for the same id replaces the earlier entry.
     */
    public OrderStatus getStatus(int businessOrderId) {
        synchronized (statuses) {
            if(statuses.containsKey(businessOrderId)) {
                return statuses.get(businessOrderId);
            } else {
                return null;
            }
        }
    }
}
