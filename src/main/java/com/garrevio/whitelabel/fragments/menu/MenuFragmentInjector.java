/*
 * Assigns collaborators to a MenuFragment through static setters, each writing a single fragment
 * field and nothing else. The calls are independent and can come in any order, and repeating one
 * overwrites the earlier value. Because fields are written directly, those fields have to be
 * visible within this package. Several parameters land in fields with different names, so check
 * the target field here when tracing where a collaborator is used.
 */
package com.garrevio.whitelabel.fragments.menu;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.squareup.picasso.Picasso;

/**
 * Injects fields into the menu fragment.
 */
public final class MenuFragmentInjector
{
    public static void injectAgeGate(MenuFragment f, AgeGate ageGate)
    {
        f.ageGate = ageGate;
    }

    public static void injectProgressIndicator(MenuFragment f, ProgressIndicator progressIndicator)
    {
        f.progressIndicator = progressIndicator;
    }

    public static void injectAnalytics(MenuFragment f, AnalyticsTracker analytics)
    {
        f.analytics = analytics;
    }

    public static void injectImageLoader(MenuFragment f, Picasso imageLoader)
    {
        f.picasso = imageLoader;
    }

    /**
     * The AppSettings is stored in the field named themeColors.
     */
    public static void injectAppContext(MenuFragment f, AppSettings appContext)
    {
        f.themeColors = appContext;
    }

    public static void injectBasketState(MenuFragment f, BasketState basketState)
    {
        f.basketState = basketState;
    }

    /**
     * The MenuCache is stored in the field named categoryLookup.
     */
    public static void injectItemRepository(MenuFragment f, MenuCache itemRepository)
    {
        f.categoryLookup = itemRepository;
    }

    public static void injectRestrictionState(MenuFragment f, StoreSelection restrictionState)
    {
        f.restrictionState = restrictionState;
    }

    /**
     * The BusinessProfile is stored in the field named menuRepository.
     */
    public static void injectCurrencyFormat(MenuFragment f, BusinessProfile currencyFormat)
    {
        f.menuRepository = currencyFormat;
    }

    public static void injectAppSettings(MenuFragment f, AppConfig appSettings)
    {
        // The AppConfig is stored in the field named searchRepository.
        f.searchRepository = appSettings;
    }

    public static void injectGetCategories(MenuFragment f, UCItemGetCategories getCategory)
    {
        f.getCategories = getCategory;
    }

    public static void injectGetItem(MenuFragment f, UCItemGetItem getItem)
    {
        f.getItem = getItem;
    }

    public static void injectChangeItemQuantity(MenuFragment f, UCBasketChangeItemQuantity changeItemQuantity)
    {
        // Item-level and line-level quantity changes are held in two separate use-case fields.
        f.changeItemQuantity = changeItemQuantity;
    }

    public static void injectChangeLineQuantity(MenuFragment f, UCBasketChangeLineQuantity changeLineQuantity)
    {
        f.changeLineQuantity = changeLineQuantity;
    }

    public static void injectApplyCoupon(MenuFragment f, UCBasketApplyCoupon applyCoupon)
    {
        f.applyCoupon = applyCoupon;
    }
}
