/*
 * Pairs a menu entry with the id of the category it was listed under, which the sticky adapter
 * uses as the header id.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu.sticky;

import com.garrevio.whitelabel.menu.MenuEntry;

public class StickyItem {
    public final int sectionIndex;
    public final MenuEntry item;

    public StickyItem(MenuEntry item, int sectionId) {
        this.sectionIndex = sectionId;
        this.item = item;
    }
}
