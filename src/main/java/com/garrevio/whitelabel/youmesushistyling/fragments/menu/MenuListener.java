/*
 * Callback contract the menu fragment implements and hands to its list adapters for taps, quick
 * adds and category drill-down.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.menu.ItemModel;

public interface MenuListener{
    void onItemTap(ItemModel item);
    void onItemQuickAdd(ItemModel item);
    void dispatch(CategoryModel nextCategory);
}
