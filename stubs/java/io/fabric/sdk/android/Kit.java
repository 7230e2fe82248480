package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's Kit: a part that Fabric.with starts with the application context.
 */
public abstract class Kit {

    /** Called once by Fabric.with. */
    protected abstract void onStart(Context context);
}
