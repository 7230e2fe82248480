/*
 * Sets two crash-report keys, each call overwriting the last value. An item is recorded as its
 * toString followed by ", mode=EDIT" in edit mode, otherwise ", mode=CREATE".
 */
package com.garrevio.whitelabel;

import com.garrevio.whitelabel.menu.ItemModel;
import com.crashlytics.android.Crashlytics;

/**
 * Records the last viewed item and fragment for crash reports.
 */
public final class ScreenLogger {
    public synchronized static void logItemLookedAt(ItemModel item, boolean editMode) {
        Crashlytics.setString("ITEM_LOOKED_AT", item.toString() + ", mode=" + (editMode ? "EDIT" : "CREATE"));
    }

    public synchronized static void logFragment(Object object) {
        Crashlytics.setString("LAST_FRAGMENT", object.getClass().getCanonicalName());
    }
}
