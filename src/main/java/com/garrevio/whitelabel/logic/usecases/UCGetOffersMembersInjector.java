/*
 * Static helpers that write dependencies straight into package-visible fields of a UCGetOffers
 * instance, each call overwriting the previous value.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;

public final class UCGetOffersMembersInjector {

    public static void injectSession(UCGetOffers instance,StoreSelection session){
        // The StoreSelection is stored as storeRepository, not under a session name.
        instance.storeRepository = session;
    }

    public static void injectOffersSource(UCGetOffers instance,OffersSubject offersSource){
        instance.offersStore = offersSource;
    }

}
