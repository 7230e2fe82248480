/*
 * Static setters, one per dependency, that each write a single collaborator into a package-private
 * field of a MyFirebaseMessagingService. Sharing the service's package is what lets them assign
 * those fields directly. Each call only stores the reference and does no checks. A field whose
 * setter is never called stays null, and the service dereferences it with no null check.
 */
package com.garrevio.whitelabel.fcm;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;

public final class FcmServiceInjector {

    public static void injectAppConfig(MyFirebaseMessagingService service, BusinessProfile value) {
        service.appConfig = value;
    }

    public static void injectRegisterFcm(MyFirebaseMessagingService service, UCUserRegisterFCM value) {
        service.registerFcmUseCase = value;
    }

    public static void injectActivityProvider(MyFirebaseMessagingService service, ActivityProvider<BaseActivity> value) {
        service.activityProvider = value;
    }

    public static void injectUserSession(MyFirebaseMessagingService service, UserSession value) {
        service.userSession = value;
    }

    public static void injectMyOrdersGet(MyFirebaseMessagingService service, UCMyOrdersGet value) {
        service.myOrdersGet = value;
    }

    public static void injectDriverLocationTracker(MyFirebaseMessagingService service, DriverLocationTracker value) {
        service.driverLocationTracker = value;
    }

}
