/*
 * Checks Google Play Services when asked and reacts when they are missing. In that case it may
 * show the library's own resolution dialog and reports an error. It also queues an alert on an
 * activity from the shared activity cache; dismissing that alert ends the process. The boolean
 * result lets callers skip code that needs the services.
 */
package com.garrevio.whitelabel.fcm;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.youmesushi.app.R;

import com.garrevio.whitelabel.util.ErrorReporter;

public final class PlayServicesChecker {
    public static boolean isAvailable(Activity activity) {

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        // On failure both a resolution dialog and the alert can appear, because the alert is
        // queued whether or not the error is user-resolvable.
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 9000).show();
            }

            ErrorReporter.report(new Exception("Google Play Services not available"), "Google Play Services not available");

            AppComponentHolder.getInstance().getActivityCache().observe()
                    .subscribe(PlayServicesChecker::showUnavailableDialog);

            return false;
        }
        return true;
    }

    private static void showUnavailableDialog(BaseActivity baseActivity) {
        baseActivity.showAlertFromResources(R.string.play_services_check_failed, R.string.play_services_check_failed_body, PlayServicesChecker::exitApp);
    }

    /**
     * Takes the activity only to fit the alert callback. System.exit(0) ends the whole process.
     */
    private static void exitApp(BaseActivity baseActivity) {
        System.exit(0);
    }
}
