/*
 * Writes the driver location dialog's dependencies into its fields, with one static setter per
 * field. Each setter copies its argument straight into a package-visible field of the target, so a
 * null argument simply leaves that field null.
 */
package com.garrevio.whitelabel.fragments.driverlocation;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

/**
 * Field setters for DriverLocationDialog, called by ComponentImpl in this order. Each one assigns
 * a single dependency with no checks.
 */
public final class DriverLocationDialog_MembersInjector {
    /**
     * The setter's name does not match its field: it fills businessProfile.
     */
    public static void injectSessionManager(DriverLocationDialog target, BusinessProfile businessProfile) {
        target.businessProfile = businessProfile;
    }

    /**
     * Fills appSettings, not a field named after the setter.
     */
    public static void injectFontManager(DriverLocationDialog target, AppSettings appSettings) {
        target.appSettings = appSettings;
    }

    /**
     * The dialog reads trackedOrderId and lastLocation from the tracker instance given here.
     */
    public static void injectDriverLocationManager(DriverLocationDialog target, DriverLocationTracker driverLocationTracker) {
        target.driverLocationTracker = driverLocationTracker;
    }

    public static void injectPicasso(DriverLocationDialog target, Picasso picasso) {
        target.picasso = picasso;
    }

    public static void injectGetDriverLocationForOrder(DriverLocationDialog target, UCGetDriverLocationForOrder getDriverLocation) {
        target.getDriverLocation = getDriverLocation;
    }

    /**
     * Fills appConfig with an AppConfig.
     */
    public static void injectAppStyle(DriverLocationDialog target, AppConfig appConfig) {
        target.appConfig = appConfig;
    }

    public static void injectGson(DriverLocationDialog target, Gson gson) {
        target.gson = gson;
    }
}
