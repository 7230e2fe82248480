/*
 * Backed by a BehaviorSubject, so a new subscriber at once gets the latest network info. Both
 * publish paths record the value in lastNetworkInfo before emitting it.
 */
package com.garrevio.whitelabel;

import android.net.NetworkInfo;
import rx.subjects.SerializedSubject;
import rx.subjects.BehaviorSubject;

/**
 * A subject publishing the device's network state.
 */
public final class NetworkStateSubject extends SerializedSubject {
    private volatile NetworkInfo lastNetworkInfo;

    @Override public void onNext(Object networkInfo) {
        setNetworkInfo((NetworkInfo) networkInfo);
    }

    public NetworkStateSubject() {
        super(BehaviorSubject.create());
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.lastNetworkInfo = networkInfo;
        // Calls the superclass directly so the overridden onNext is not re-entered.
        super.onNext(networkInfo);
    }
}
