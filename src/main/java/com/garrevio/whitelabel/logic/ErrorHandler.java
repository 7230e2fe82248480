/*
 * Turns an RxJava error into a log entry and, optionally, an alert dialog whose title and body
 * depend on the error's class, then runs an optional callback. It acts as an Action1 error
 * callback. The dialog is shown on the activity emitted by the ActivityProvider, and whether it
 * appears at all depends on showDialog.
 */
package com.garrevio.whitelabel.logic;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.youmesushi.app.R;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action0;
import rx.functions.Action1;
import timber.log.Timber;

public final class ErrorHandler implements Action1 {

    private final ActivityProvider<BaseActivity> activityProvider;
    private UseCase owner;
    private boolean showDialog;
    private Action0 onDismiss;

    /**
     * With this constructor, showDialog stays false and onDismiss stays null until the package
     * setters change them, so errors are only logged.
     */
    public ErrorHandler(ActivityProvider<BaseActivity> activityProvider, UseCase owner) {
        this.activityProvider = activityProvider;
        this.owner = owner;
    }

    public ErrorHandler(ActivityProvider<BaseActivity> activityProvider, boolean showDialog, Action0 onDismiss) {
        this.activityProvider = activityProvider;
        this.showDialog = showDialog;
        this.onDismiss = onDismiss;
    }

    final void setShowDialog(boolean shouldShow) {
        this.showDialog = shouldShow;
    }

    final void setOnDismiss(Action0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * The cast is unchecked, so anything other than a Throwable fails with ClassCastException.
     */
    @Override public void call(Object error) {
        handleError((Throwable) error);
    }

    public void handleError(Throwable error) {
        // The branches are tested in order and the first match wins. A LogicException that lacks
        // either resource id shows nothing but is still logged.
        if (error instanceof IOException) {
            Timber.d("swallowing ioexception=%s, message=%s", error, error.getMessage());
            Timber.e(error, "Owner= " + owner);
            showErrorDialog(R.string.error_network_title, R.string.error_network_body);
        } else if (error instanceof HttpException) {
            Timber.e(error, "handling server error");
            showErrorDialog(R.string.error_server, R.string.error_server_body);
        } else if (error instanceof LogicException) {
            Timber.e(error, "inner logic exception occurred");
            final LogicException innerErrorException = (LogicException) error;
            if (innerErrorException.titleRes != null && innerErrorException.bodyRes != null) {
                showErrorDialog(innerErrorException.titleRes, innerErrorException.bodyRes);
            }
        } else if (error instanceof NoNetworkException) {
            Timber.e(error, "no network exception");
            final NoNetworkException noNetworkException = (NoNetworkException) error;
            showErrorDialog(R.string.internet_connection_error_dialog_title, R.string.internet_connection_error_dialog_body);
        } else {
            Timber.e(error, "handling unknown error");
            showErrorDialog(R.string.error_unknown, R.string.error_unknown_body);
        }

        // Runs after every handled error, whether or not a dialog was requested. It runs right
        // after the dialog subscription is made, not when the user closes the dialog.
        if (this.onDismiss != null) {
            this.onDismiss.call();
        }
    }

    private void showErrorDialog(int titleRes, int bodyRes) {
        if (this.showDialog) {
            // Nothing is shown when showDialog is false; otherwise a dialog is shown for each
            // activity the provider's observable emits.
            this.activityProvider.observe().subscribe(activity -> showErrorDialogOn(titleRes, bodyRes, activity));
        }
    }

    private static void showErrorDialogOn(int titleRes, int bodyRes, BaseActivity activity) {
        activity.showAlertFromResources(titleRes, bodyRes, null);
    }
}
