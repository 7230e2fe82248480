/*
 * Static setters that assign the two @Inject fields of UCItemGetItem from the same package, each
 * overwriting the field with whatever is passed, null included.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;

public final class UCItemGetItemInjector {
    public static void injectMenuConfig(UCItemGetItem target, BusinessProfile menuConfig) {
        target.menuConfig = menuConfig;
    }
    public static void injectItemRepository(UCItemGetItem target, MenuCache itemRepository) {
        target.itemRepository = itemRepository;
    }
}
