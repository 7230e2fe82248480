/*
 * Dependencies are injected in onCreate through AppComponentHolder, and onResume then uses them.
 * onResume attaches to lifecycleRegistry, subscribes to progressIndicator's messages on the main
 * thread and shows any message already pending. onPause undoes all three steps in reverse. Alerts
 * are built with DialogFactory, permission results go out to a lazily created listener list, and
 * activity results are forwarded to callbackManager.
 */
package com.garrevio.whitelabel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.views.DialogFactory;
import com.youmesushi.app.R;

import java.util.ArrayList;

/**
 * Base activity that shows one shared progress dialog driven by progressIndicator while resumed. It
 * stays attached to lifecycleRegistry from onResume to onPause and passes permission results on to
 * registered listeners.
 */
public class BaseActivity extends AppCompatActivity {
    public ProgressIndicator progressIndicator;
    public ActivityProvider<BaseActivity> lifecycleRegistry;
    /**
     * Set by injection. onActivityResult forwards every result to it without a null check, so it
     * must be injected before any result arrives.
     */
    com.facebook.CallbackManager callbackManager;

    /**
     * Created in onResume and unsubscribed and nulled in onPause. An RxJava CompositeSubscription
     * that has been unsubscribed at once unsubscribes anything added later, so each resume needs a
     * fresh one.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    private com.afollestad.materialdialogs.MaterialDialog progressDialog;

    /**
     * Kept as one field, so every resume subscribes the same action instance.
     */
    private final rx.functions.Action1<String> messageAction = message -> BaseActivity.this.handleMessage(message);
    /**
     * Null until the first listener is added, and set back to null when the last one is removed.
     */
    private ArrayList<android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback> permissionListeners;

    private void showProgress(final String message) {
        // Dismisses any dialog already shown, so a new message replaces the old dialog rather than
        // stacking a second one.
        hideProgress();
        // The dialog is indeterminate and cannot be cancelled by the user, so only a null message
        // from progressIndicator or onPause removes it.
        progressDialog = DialogFactory.baseDialogBuilder(this)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .progress(true, 0)
                .content(message)
                .show();
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // A null message hides the progress dialog, any other message shows it.
    private void handleMessage(final String message) {
        if (message != null) {
            showProgress(message);
        } else {
            hideProgress();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume, which dereferences lifecycleRegistry and progressIndicator.
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.attach(this);
        if (subscriptions == null) {
            this.subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        // observeOn moves delivery to the main thread, because the dialog calls in showProgress
        // must run on the UI thread.
        subscriptions.add(progressIndicator
                .observeMessages()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(messageAction));
        // Shows a message that was set while the activity was paused. If the stream also delivers
        // it, showProgress first hides the earlier dialog, so only one dialog is shown.
        final String message = progressIndicator.getMessage();
        if (message != null) {
            showProgress(message);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unsubscribes before hiding the dialog, so no message that arrives later can reopen it
        // after pause.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        hideProgress();
        lifecycleRegistry.detach(this);
    }

    public final void showAlertFromResources(final int titleId, final int bodyId, final rx.functions.Action1<BaseActivity> onConfirm) {
        showAlert(getString(titleId), getString(bodyId), onConfirm);
    }

    public final void showAlert(final String title, final String message, final rx.functions.Action1<BaseActivity> onConfirm) {
        DialogFactory.baseDialogBuilder(this)
                .title(title)
                .content(message)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> onAlertConfirmed(onConfirm, dialog, which))
                .show();
    }

    /**
     * onConfirm may be null, and then confirming only dismisses the dialog.
     */
    private void onAlertConfirmed(final rx.functions.Action1 onConfirm, final com.afollestad.materialdialogs.MaterialDialog dialog, final com.afollestad.materialdialogs.DialogAction which) {
        dialog.dismiss();
        if (onConfirm != null) {
            onConfirm.call(BaseActivity.this);
        }
    }

    public void addPermissionListener(android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback permissionListener) {
        if (permissionListeners == null) {
            permissionListeners = new ArrayList<>(3);
        }
        permissionListeners.add(permissionListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListeners != null) {
            // Listeners are called in the order they were added. The list must not change during
            // this loop, because ArrayList iteration fails on concurrent modification.
            for (android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback listener : permissionListeners) {
                listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void removePermissionListener(android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback permissionListener) {
        if (permissionListeners != null) {
            // add does not check for duplicates, and remove drops only the first equal entry. A
            // listener added twice stays registered once after one removal.
            permissionListeners.remove(permissionListener);
            if (permissionListeners.isEmpty()) {
                permissionListeners = null;
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
