package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.squareup.picasso.Picasso;

/**
 * Static setters that fill YMSAddAddressFragment fields one at a time. Each method writes exactly
 * one field, and that field's name can differ from both the method name and the argument type.
 */
public final class AddAddressFragmentInjector {
    public static void injectImageLoader(YMSAddAddressFragment target, Picasso picasso) {
        target.picasso = picasso;
    }

    public static void injectAddressStore(YMSAddAddressFragment target, AppConfig appConfig) {
        target.appConfig = appConfig;
    }

    /**
     * The BusinessProfile is stored in the fragment's businessProfile field. Match callers by
     * parameter type, not by method name.
     */
    public static void injectAddressRepository(YMSAddAddressFragment target, BusinessProfile businessProfile) {
        target.businessProfile = businessProfile;
    }

    /**
     * The StoreSelection is stored in the storeSelection field.
     */
    public static void injectStoreSelection(YMSAddAddressFragment target, StoreSelection storeSelection) {
        target.storeSelection = storeSelection;
    }

    /**
     * The UserSession is stored in the userSession field.
     */
    public static void injectUserSession(YMSAddAddressFragment target, UserSession userSession) {
        target.userSession = userSession;
    }

    public static void injectAddressLookUp(YMSAddAddressFragment target, UCAddressLookUp ucAddressLookUp) {
        target.addressLookUp = ucAddressLookUp;
    }
}
