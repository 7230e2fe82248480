package com.garrevio.whitelabel.fragments.menu;

import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.menu.ItemModel;

/**
 * Listens for events on menu items.
 */
interface MenuItemListener
{
    /**
     * The user has selected a category item.
     *
     * @param menuCategory The category item the user has selected.
     */
    void onCategoryClick(CategoryModel menuCategory);

    /**
     * User has selected a single item.
     *
     * @param menuItem The item the user has selected.
     */
    void onItemClick(ItemModel menuItem);

    /**
     * Change the quantity of a quick-add menu item from outside the basket.
     *
     * @param menuItem The item in the menu.
     * @param increase If {@code true}, then the quantity is increased. Reduces otherwise.
     */
    void onMenuItemQuantityChange(ItemModel menuItem, boolean increase);

    /**
     * Removes an item from the basket.
     *
     * @param basketLine The line that is to be removed.
     */
    void onBasketLineRemove(BasketLine basketLine);

    /**
     * Removes an item from the basket.
     *
     * @param basketLine The line of the item that is to be removed.
     */
    void onBasketItemRemove(BasketLine basketLine);
}
