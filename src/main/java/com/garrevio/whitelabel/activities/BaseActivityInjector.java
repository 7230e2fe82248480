/*
 * Static setters that store each injected dependency directly in a BaseActivity field.
 * BaseActivity reads lifecycleRegistry and progressIndicator in onResume and callbackManager in
 * onActivityResult, so these setters must run before those callbacks.
 */
package com.garrevio.whitelabel.activities;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.deferred.ProgressIndicator;

public final class BaseActivityInjector {

    public static void injectLifecycleRegistry(final BaseActivity target, final ActivityProvider<BaseActivity> dependency) {
        target.lifecycleRegistry = dependency;
    }

    public static void injectProgressIndicator(final BaseActivity target, final ProgressIndicator dependency) {
        target.progressIndicator = dependency;
    }

    public static void injectCallbackManager(final BaseActivity target, final CallbackManager dependency) {
        target.callbackManager = dependency;
    }
}
