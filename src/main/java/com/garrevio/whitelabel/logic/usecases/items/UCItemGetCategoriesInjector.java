/*
 * Static setters that write the three @Inject fields of UCItemGetCategories directly, each
 * replacing the field with the argument given, null included.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;

public final class UCItemGetCategoriesInjector {
    public static void injectStoreProvider(UCItemGetCategories target, StoreSelection storeProvider) {
        target.storeProvider = storeProvider;
    }
    public static void injectMenuConfig(UCItemGetCategories target, BusinessProfile menuConfig) {
        target.menuConfig = menuConfig;
    }
    public static void injectItemRepository(UCItemGetCategories target, MenuCache itemRepository) {
        target.itemRepository = itemRepository;
    }
}
