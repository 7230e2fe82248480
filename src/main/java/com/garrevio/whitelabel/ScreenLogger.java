package com.garrevio.whitelabel;

import com.garrevio.whitelabel.menu.ItemModel;

/**
 * Records the last viewed item and fragment for crash reports.
 */
public final class ScreenLogger {
    /**
     * item must be non-null, because its toString() is called. The mode is EDIT when editMode is
     * true, otherwise CREATE.
     */
    public synchronized static void logItemLookedAt(ItemModel item, boolean editMode) {
        com.a.a.a_2.a("ITEM_LOOKED_AT", item.toString() + ", mode=" + (editMode ? "EDIT" : "CREATE"));
    }

    public synchronized static void logFragment(Object object) {
        com.a.a.a_2.a("LAST_FRAGMENT", object.getClass().getCanonicalName());
    }
}
