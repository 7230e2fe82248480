package com.garrevio.whitelabel.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.views.DialogFactory;

import timber.log.Timber;

/**
 * Sends the user to the app's store page, either to rate the app or because the server requires a
 * newer version.
 */
public final class AppRater {

    private AppRater() {
    }

    /**
     * With updateRequired the dialog cannot be dismissed without going to the store; otherwise it
     * asks for a rating and may be declined.
     */
    public static void showRateDialog(Context context, boolean updateRequired) {
        if (updateRequired) {
            DialogFactory.buildAlert(context, "Update required",
                    "This version of the app is no longer supported. Please update to continue ordering.",
                    "Update", (dialog, which) -> openStorePage(context));
        } else {
            DialogFactory.buildConfirm(context, "Rate our app",
                    "If you enjoy using the app, please take a moment to rate it.",
                    "Rate now", "No thanks", true, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(@NonNull MaterialDialog dialog) {
                            openStorePage(context);
                        }
                    });
        }
    }

    /**
     * Opens the store app on this package's page, or the store's web page when no store app is
     * installed.
     */
    private static void openStorePage(Context context) {
        final String packageName = context.getPackageName();
        final int flags = context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)).addFlags(flags));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(flags));
            } catch (ActivityNotFoundException e2) {
                Timber.w(e2, "no activity can open the store page");
            }
        }
    }
}
