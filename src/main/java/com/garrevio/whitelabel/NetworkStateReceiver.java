/*
 * Forwards each connectivity broadcast's active network info into the shared NetworkStateSubject.
 * The no-argument constructor injects that subject before any broadcast arrives.
 */
package com.garrevio.whitelabel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrevio.whitelabel.di.AppComponentHolder;

public final class NetworkStateReceiver extends BroadcastReceiver {

    NetworkStateSubject networkState;

    public NetworkStateReceiver() {
        AppComponentHolder.getInstance().inject(this);
    }

    @Override public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active. It is published unchanged, and handleNetworkInfo in
        // WhitelabelApp ignores it.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        networkState.setNetworkInfo(activeNetwork);
    }
}
