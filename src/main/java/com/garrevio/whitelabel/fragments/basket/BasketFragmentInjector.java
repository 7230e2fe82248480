/*
 * Static setters that put each dependency into a field of a BasketFragment. Each one writes its
 * argument straight into one field and reads nothing, so the calls can run in any order. Since
 * these setters assign the fields from another class, the fields can't be private. Setter names
 * don't always match field names, so check the target field before you rename anything.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

public final class BasketFragmentInjector {
   /**
    * The AppSettings value goes into the field appContext, not into a field named after settings.
    */
   public static void setAppSettings (BasketFragment receiver, AppSettings value) {
        receiver.appContext = value;
  }

   public static void setAnalytics (BasketFragment receiver, AnalyticsTracker value) {
        receiver.analytics = value;
  }

   public static void setBasket (BasketFragment receiver, BasketState value) {
        receiver.basket = value;
  }

   /**
    * The BusinessProfile goes into the field settings, while AppSettings goes into appContext.
    */
   public static void setSettings (BasketFragment receiver, BusinessProfile value) {
        receiver.settings = value;
  }

   public static void setStoreSelection (BasketFragment receiver, StoreSelection value) {
        receiver.storeSelection = value;
  }

   public static void setUserSession (BasketFragment receiver, UserSession value) {
        receiver.userSession = value;
  }

   /**
    * Shares the fragment's ProgressIndicator. Progress shown under one tag has to be hidden under
    * the same tag.
    */
   public static void setProgressIndicator (BasketFragment receiver, ProgressIndicator value) {
        receiver.progressIndicator = value;
  }

   public static void setToggleSurcharge (BasketFragment receiver, UCBasketToggleSurcharge value) {
        receiver.toggleSurcharge = value;
  }

   public static void setChangeLineQuantity (BasketFragment receiver,
      UCBasketChangeLineQuantity value) {
        receiver.changeLineQuantity = value;
  }

   /**
    * Despite its name, this setter takes UCUserGetBestStores and writes the field storesUseCase.
    */
   public static void setUserUseCase (BasketFragment receiver, UCUserGetBestStores value) {
        receiver.storesUseCase = value;
  }

   public static void setChangeSelectedStore (BasketFragment receiver,
      UCUserChangeSelectedStore value) {
        receiver.changeSelectedStore = value;
  }

   public static void setApplyCoupon (BasketFragment receiver, UCBasketApplyCoupon value) {
        receiver.applyCoupon = value;
  }

   public static void setRemoveRestrictedItems (BasketFragment receiver,
      UCBasketRemoveRestrictedItems value) {
        receiver.removeRestrictedItems = value;
  }

   public static void setRedeemLoyaltyPoints (BasketFragment receiver,
      UCBasketRedeemLoyaltyPoints value) {
        receiver.redeemLoyaltyPoints = value;
  }

   public static void setRemoveLoyaltyPoints (BasketFragment receiver,
      UCBasketRemoveLoyaltyPoints value) {
        receiver.removeLoyaltyPoints = value;
  }

   /**
    * Holds the use case that fetches the basket; it is separate from the BasketState assigned by
    * setBasket.
    */
   public static void setGetBasket (BasketFragment receiver, UCBasketGet value) {
        receiver.getBasket = value;
  }
}
