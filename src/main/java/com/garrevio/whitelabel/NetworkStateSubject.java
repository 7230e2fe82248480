package com.garrevio.whitelabel;

import android.net.NetworkInfo;

/**
 * A subject publishing the device's network state.
 */
public final class NetworkStateSubject extends rx.h.b_2 {
    private volatile NetworkInfo lastNetworkInfo;

    /**
     * Routes outside onNext calls through setNetworkInfo, so lastNetworkInfo always matches the
     * last value emitted.
     */
    @Override public void onNext(Object networkInfo) {
        setNetworkInfo((NetworkInfo) networkInfo);
    }

    public NetworkStateSubject() {
        super(rx.h.a_2.a());
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.lastNetworkInfo = networkInfo;
        super.onNext(networkInfo);
    }
}
