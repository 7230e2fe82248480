/*
 * Supplies a ComplexItemFragment with its collaborators through static setters, each writing one
 * field visible within the package. These cover the image loader, progress indicator, analytics,
 * shared state holders and three use cases for loading an item and editing basket lines. No setter
 * validates or copies its argument, and calling one again replaces the stored reference.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.squareup.picasso.Picasso;

public final class ComplexItemFragmentInjector {
    public static void injectProgressIndicator(ComplexItemFragment instance, ProgressIndicator progressIndicator) {
        instance.progressIndicator = progressIndicator;
    }

    /**
     * The Picasso instance is kept in imageLoader.
     */
    public static void injectPicasso(ComplexItemFragment instance, Picasso picasso) {
        instance.imageLoader = picasso;
    }

    public static void injectAddressRepository(ComplexItemFragment instance, AnalyticsTracker addressRepository) {
        instance.analytics = addressRepository;
    }

    /**
     * A MenuCache passed as itemModel lands in itemCache.
     */
    public static void injectItemModel(ComplexItemFragment instance, MenuCache itemModel) {
        instance.itemCache = itemModel;
    }

    public static void injectBasketRepository(ComplexItemFragment instance, BasketState basketRepository) {
        instance.basketRepository = basketRepository;
    }

    /**
     * The StoreSelection is stored in customizationState, so that field holds the store selection
     * under a different name.
     */
    public static void injectCustomizationState(ComplexItemFragment instance, StoreSelection customizationState) {
        instance.customizationState = customizationState;
    }

    public static void injectGetItemUseCase(ComplexItemFragment instance, UCItemGetItem getItemUseCase) {
        instance.getItemUseCase = getItemUseCase;
    }

    public static void injectRemoveLineUseCase(ComplexItemFragment instance, UCBasketRemoveLine removeLineUseCase) {
        instance.removeLineUseCase = removeLineUseCase;
    }

    public static void injectChangeQuantityUseCase(ComplexItemFragment instance, UCBasketChangeItemQuantity changeQuantityUseCase) {
        instance.changeQuantityUseCase = changeQuantityUseCase;
    }
}
