package com.garrevio.whitelabel.adapters;

import android.os.Bundle;

/**
 * One fragment in a tab's back stack: its class name and the arguments to build it again.
 */
public final class BackStackEntry {
    public final Bundle args;
    public final String className;

    public BackStackEntry(Bundle args, String className) {
        this.args = args;
        this.className = className;
    }
}
