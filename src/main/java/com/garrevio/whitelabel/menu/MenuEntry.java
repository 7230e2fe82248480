package com.garrevio.whitelabel.menu;

/**
 * Interface type implemented by categories and items.
 */
public interface MenuEntry {
}
