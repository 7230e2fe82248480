/*
 * Assigns the UserSession and DeliveryAddressStore into package-visible fields of
 * UCGetMemberDeliveryAddresses; handleResponse depends on addressStore being set this way.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;

public final class UCGetMemberDeliveryAddressesMembersInjector {

    public static void injectSession(UCGetMemberDeliveryAddresses instance,UserSession session){
        instance.session = session;
    }

    public static void injectAddressStore(UCGetMemberDeliveryAddresses instance,DeliveryAddressStore addressStore){
        instance.addressStore = addressStore;
    }

}
