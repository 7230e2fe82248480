/*
 * Static setters that assign the three @Inject fields of UCGetAllCategoriesAndItems from the same
 * package, each overwriting the field with the given value, null included. They set the same
 * fields that AppComponentHolder injects in the constructor.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;

public final class UCGetAllCategoriesAndItemsInjector {
    public static void injectStoreProvider(UCGetAllCategoriesAndItems target, StoreSelection storeProvider) {
        target.storeProvider = storeProvider;
    }
    public static void injectMenuConfig(UCGetAllCategoriesAndItems target, BusinessProfile menuConfig) {
        target.menuConfig = menuConfig;
    }
    public static void injectItemRepository(UCGetAllCategoriesAndItems target, MenuCache itemRepository) {
        target.itemRepository = itemRepository;
    }
}
