package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;

/**
 * Fills UCRestoreSession's package-private fields by direct assignment, one method per field.
 */
public final class UCRestoreSessionMembersInjector {

    /**
     * The UserSession lands in the field named sessionStore. Each call replaces the previous value.
     */
    public static void injectUserProfile(UCRestoreSession instance,UserSession userProfile){
        instance.sessionStore = userProfile;
    }

    public static void injectBasketState(UCRestoreSession instance,BasketState basketState){
        instance.basketStore = basketState;
    }

    /**
     * The BusinessProfile is stored as businessSettings.
     */
    public static void injectBusinessInfo(UCRestoreSession instance,BusinessProfile businessInfo){
        instance.businessSettings = businessInfo;
    }

}
