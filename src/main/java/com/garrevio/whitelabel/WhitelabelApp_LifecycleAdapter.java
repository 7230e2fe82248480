/*
 * Dispatches process lifecycle events to WhitelabelApp: ON_START calls onForeground and ON_STOP
 * calls onBackground. Every other event, as well as the catch-all pass flagged by onAny, does
 * nothing.
 */
package com.garrevio.whitelabel;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class WhitelabelApp_LifecycleAdapter implements GeneratedAdapter {

    final WhitelabelApp app;

    /*default*/ WhitelabelApp_LifecycleAdapter(WhitelabelApp app) {
        this.app = app;
    }

    @Override public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is supplied, approveCall lets each method run at most once per
            // dispatch, which prevents a duplicate call for the same event.
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                app.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                app.onBackground();
            }
            return;
        }
    }
}
