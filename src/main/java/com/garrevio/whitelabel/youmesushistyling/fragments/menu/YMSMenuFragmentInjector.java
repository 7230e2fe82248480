/*
 * Static setters that fill YMSMenuFragment's package-private dependency fields, one overload per
 * dependency type, so the overload a call reaches is chosen by the compile-time type of its second
 * argument. Each overload only assigns its field, overwriting any value already there. The
 * fragment uses these fields from onViewCreated on, so each must be assigned before then; none is
 * checked for null here.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.menu.MenuPlaceholder;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItems;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.squareup.picasso.Picasso;

public final class YMSMenuFragmentInjector {
	/**
	 * Stores the AgeGate whose age onItemQuickAdd and onItemTap compare with an item's limit, and
	 * which a confirmed age dialog raises.
	 */
	public static void inject(final YMSMenuFragment target, AgeGate menuRepo){
		target.ageGate=menuRepo;
	}
	public static void inject(final YMSMenuFragment target, ProgressIndicator progressController){
		target.progressController=progressController;
	}
	public static void inject(final YMSMenuFragment target, AnalyticsTracker analyticsTracker){
		target.analytics=analyticsTracker;
	}
	/**
	 * The parameter is a Picasso, and its value is stored in imageLoader as it stands.
	 */
	public static void inject(final YMSMenuFragment target, Picasso picasso){
		target.imageLoader=picasso;
	}
	public static void inject(final YMSMenuFragment target, AppSettings appSession){
		target.appSession=appSession;
	}
	public static void inject(final YMSMenuFragment target, BasketState basketStore){
		// The basket drives the panel summary, the quick-add flow and the item-count check before
		// opening the basket screen.
		target.basketStore=basketStore;
	}
	public static void inject(final YMSMenuFragment target, MenuCache menuDataStore){
		target.menuDataStore=menuDataStore;
	}
	public static void inject(final YMSMenuFragment target, MenuPlaceholder menuDataSource){
		target.menuDataSource=menuDataSource;
	}
	/**
	 * The StoreSelection supplies the selected store's sale-time window and the selection stream
	 * onResume watches.
	 */
	public static void inject(final YMSMenuFragment target, StoreSelection basketRepository){
		target.basketRepository=basketRepository;
	}
	public static void inject(final YMSMenuFragment target, BusinessProfile configStore){
		target.configStore=configStore;
	}
	public static void inject(final YMSMenuFragment target, AppConfig catalogStore){
		target.catalogStore=catalogStore;
	}
	/**
	 * getCategories backs loadCategory, while getAllCategoriesAndItems in the next overload backs
	 * loadAllItems.
	 */
	public static void inject(final YMSMenuFragment target, UCItemGetCategories getCategories){
		target.getCategories=getCategories;
	}
	public static void inject(final YMSMenuFragment target, UCGetAllCategoriesAndItems getAllCategoriesAndItems){
		target.getAllCategoriesAndItems=getAllCategoriesAndItems;
	}
	public static void inject(final YMSMenuFragment target, UCItemGetItem getItem){
		target.getItem=getItem;
	}
	public static void inject(final YMSMenuFragment target, UCBasketChangeItemQuantity changeItemQuantity){
		target.changeItemQuantity=changeItemQuantity;
	}
	public static void inject(final YMSMenuFragment target, UCBasketChangeLineQuantity changeLineQuantity){
		target.changeLineQuantity=changeLineQuantity;
	}
	public static void inject(final YMSMenuFragment target, UCBasketApplyCoupon applyCoupon){
		target.applyCoupon=applyCoupon;
	}
	/**
	 * The FontCache lands in the fragment field named basketState, which feeds BasketPanel and the
	 * sticky-header adapter.
	 */
	public static void inject(final YMSMenuFragment target, FontCache basketState){
		target.basketState=basketState;
	}

}
