/*
 * Holds the user's past orders and one selected order, and signals each change through a
 * serialized behaviour subject that carries an event code: 0 after markLoaded, 1 after setOrders,
 * 2 after clearOrders and 3 after setOrder. Each data field is assigned before its code is
 * emitted, so an observer reacting to a code reads the new values. Because the wrapped subject is
 * a BehaviorSubject, a new subscriber at once receives the latest code.
 */
package com.garrevio.whitelabel.orders;

import android.util.Log;

import com.garrevio.whitelabel.model.BasketCharge;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.BehaviorSubject;
import rx.android.schedulers.AndroidSchedulers;

public final class PastOrdersSubject extends SerializedSubject<Integer, Integer> {

    public volatile BasketCharge pendingPayment;

    public volatile PastOrder[] orders;

    public volatile Integer orderId;

    public volatile PastOrder order;

    private volatile boolean loaded = false;

    private volatile int loadedCount = 0;

    public PastOrdersSubject() {
        super(BehaviorSubject.create());
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public void reset() {
        loaded = false;
        loadedCount = 0;
    }

    public void markLoaded(int count) {
        loaded = true;
        loadedCount = count;
        super.onNext(0);
    }

    /**
     * The length of jorders is read directly, so the argument must not be null; every order built
     * here gets a null tag, unlike in setOrder.
     */
    public void setOrders(UCMyOrdersGet.JPastOrder[] jorders) {
        int count = jorders.length;
        PastOrder[] orders = new PastOrder[count];

        for (int i = 0; i < count; i++) {
            orders[i] = new PastOrder(jorders[i], null);
        }

        this.orders = orders;

        super.onNext(1);
    }

    public void setOrder(UCMyOrdersGet.JPastOrder jorder, String tag) {
        this.order = new PastOrder(jorder, tag);

        super.onNext(3);
    }

    public void clearOrders() {
        // Clears the loaded flag and count first, then drops the orders, and only then emits code
        // 2.
        reset();

        orders = null;

        super.onNext(2);
    }

    /**
     * Searches linearly by businessOrderId and logs each id it checks; returns null when no orders
     * are held or none match.
     */
    public PastOrder findOrderById(int id) {
        Log.d("FEO30", "Want: " + id);
        // orders is read once into a local, so a concurrent clearOrders cannot change it mid-scan.
        PastOrder[] orders = this.orders;
        if (orders != null) {
            for (int i = 0; i < orders.length; i++) {
                PastOrder order = orders[i];
                Log.d("FEO30", "Have: " + order.businessOrderId);
                if (order.businessOrderId == id) {
                    return order;
                }
            }
        }

        return null;
    }

    public Observable<Integer> observeUpdates() {

        // Delivers the update codes on the Android main thread.
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Matches on businessOrderId as findOrderById does, but without logging.
     */
    public PastOrder findOrderByIndex(int id) {
        if (orders != null && orders.length > 0) {

            for (int i = 0; i < orders.length; i++) {
                PastOrder order = orders[i];
                if (order.businessOrderId == id) {
                    return order;
                }
            }
        }

        return null;
    }
}
