package com.garrevio.whitelabel.fragments.driverlocation;

import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Tracks the delivery of the customer's latest order so the screens can open the driver location
 * dialog. The state is the order's delivery status as last known: {@link #STATE_IDLE} with no order
 * tracked, {@link #STATE_EN_ROUTE} once a push says a driver is on the way, otherwise the server's
 * delivery_status. The screens open the dialog when 1 or 2 is emitted.
 */
public final class DriverLocationTracker {

    public static final int STATE_IDLE = 0;
    public static final int STATE_EN_ROUTE = 1;

    /**
     * Does not replay, so a screen subscribing on resume is not sent an old state again.
     */
    private final Subject<Integer, Integer> states = new SerializedSubject<>(PublishSubject.<Integer>create());

    /**
     * The tracked order (0 for none) and its last location reply, both read by the dialog.
     */
    volatile int trackedOrderId;
    volatile UCGetDriverLocationForOrder.Result lastLocation;

    private volatile int state = STATE_IDLE;
    private volatile boolean tracking;
    private volatile boolean dialogPending;

    /**
     * Starts tracking the order just placed; 0 (a failed order) stops tracking.
     */
    public void trackOrder(int businessOrderId) {
        trackedOrderId = businessOrderId;
        lastLocation = null;
        tracking = businessOrderId != 0;
        dialogPending = false;
        setState(STATE_IDLE);
    }

    public boolean isTracking() {
        return tracking;
    }

    /**
     * Resumes tracking the last order when the app returns to the foreground, and repeats its
     * state so the screen shows the dialog again while the driver is on the way. Without an order
     * nothing happens.
     */
    public void startTracking() {
        if (trackedOrderId != 0) {
            tracking = true;
            states.onNext(state);
        }
    }

    /**
     * A push said the driver is on the way while a screen is showing: emits the state so that the
     * screen opens the dialog.
     */
    public void refresh() {
        tracking = true;
        setState(state == STATE_IDLE ? STATE_EN_ROUTE : state);
    }

    /**
     * The same push arrived while no screen was showing: with active true the next screen to
     * resume opens the dialog (see {@link #isDialogPending()}).
     */
    public void setActive(boolean active) {
        tracking = active;
        dialogPending = active;
        if (active && state == STATE_IDLE) {
            state = STATE_EN_ROUTE;
        }
    }

    /**
     * Stores a location reply and moves to its delivery status. The same status is not emitted
     * twice, so the open dialog polling the location does not open another one.
     */
    public void updateLocation(UCGetDriverLocationForOrder.Result result) {
        lastLocation = result;
        if (result.deliveryStatus != state) {
            setState(result.deliveryStatus);
        }
    }

    public boolean isDialogPending() {
        return dialogPending;
    }

    public void setDialogPending(boolean pending) {
        dialogPending = pending;
    }

    /**
     * Each state change, on the main thread.
     */
    public Observable<Integer> observeState() {
        return states.observeOn(AndroidSchedulers.mainThread());
    }

    /** Same as {@link #observeState()}. */
    public Observable<Integer> observeDriverStatus() {
        return observeState();
    }

    private void setState(int newState) {
        state = newState;
        states.onNext(newState);
    }
}
