/*
 * Handles Firebase Cloud Messaging for the app. A new registration token is sent to the backend
 * for the configured business. A data message either refreshes driver tracking or posts a system
 * notification. Unless it carried a true driver-location flag, that notification is then repeated
 * as a dialog on an activity supplied by the activity provider. Collaborators are injected in the
 * constructor, and the notification channel is created in onCreate, before any message is handled.
 */
package com.garrevio.whitelabel.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.ErrorHandler;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Package-private so FcmServiceInjector, in the same package, can assign it. This field and
     * the ones below are filled by the component injection in the constructor.
     */
    UserSession userSession;
    UCUserRegisterFCM registerFcmUseCase;
    BusinessProfile appConfig;
    ActivityProvider<BaseActivity> activityProvider;

    UCMyOrdersGet myOrdersGet;

    DriverLocationTracker driverLocationTracker;

    /**
     * Set in onCreate; onMessageReceived relies on it when posting notifications.
     */
    private NotificationManager notificationManager;

    public MyFirebaseMessagingService() {
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // This id must match the one passed to NotificationCompat.Builder in
            // buildNotification, or API 26+ devices will not show the notification.
            NotificationChannel mChannel = new NotificationChannel("channel_hungrrr_01", name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Called when the FCM token is refreshed; registers it for the configured business.
     */
    @Override
    public void onNewToken(String fcmToken) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + fcmToken);

        // Registers only when a token exists and the business id is positive; otherwise it logs
        // and does nothing else.
        if (fcmToken != null && appConfig.businessId > 0) {
            // The Boolean result is discarded, and failures are routed to reportError.
            registerFcmUseCase.executeIfOnline(fcmToken)
                    .subscribe(MyFirebaseMessagingService::ignoreResult, MyFirebaseMessagingService::reportError);
            return;
        }

        Log.d("MyFirebaseMsgService", "FCM registration token could not be obtained");


    }

    private static void ignoreResult(Boolean aBoolean) {
    }

    /**
     * Static, so it builds a fresh ErrorHandler from the shared activity cache on every failure.
     */
    private static void reportError(Throwable throwable) {
        ErrorHandler errorHandler = new ErrorHandler(AppComponentHolder.getInstance().getActivityCache(), false, null);
        errorHandler.handleError(throwable);

    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload is read. A message with an empty data map is ignored here.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> notificationData = remoteMessage.getData();
            final String messageBody = notificationData.get("text");
            final String link = notificationData.get("link");
            final String telephone = notificationData.get("telephone");

            BaseActivity current = activityProvider.current();

            // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" sets the flag
            // and "yes" or "1" clear it.
            boolean needsRefresh = notificationData.containsKey("driverLocation");
            if (needsRefresh) {
                try {
                    needsRefresh = Boolean.valueOf(notificationData.get("driverLocation"));
                } catch (Exception e) {
                    needsRefresh = false;
                }
            }

            // A driver location push only refreshes the tracker while an activity is showing.
            if (needsRefresh && current != null) {
                driverLocationTracker.refresh();
            } else {
                // Reached for every message except a driver-location push that arrives while an
                // activity is current.
                Notification notification = buildNotification(messageBody, AppSettings.getNotificationColor(this));
                if (notification != null) {
                    // A random id per post means one notification rarely replaces an earlier one.
                    notificationManager.notify(UUID.randomUUID().hashCode(), notification);
                }

                // A driver-location push with no current activity only switches the tracker on.
                // Any other message also waits for an activity and shows the text as a dialog.
                if (needsRefresh) {
                    driverLocationTracker.setActive(true);
                } else {
                    activityProvider.observe().subscribe(baseActivity -> showNotificationDialog(messageBody, link, telephone, baseActivity));
                }
            }
        }


    }


    /**
     * Picks the dialog buttons from the link and telephone. With both, and a number the device can
     * dial, it shows Visit and Call. Otherwise a link alone gives Visit, a dialable number alone
     * gives Call, and neither gives OK. For example, a link plus a number that canDial rejects
     * shows only Visit.
     */
    private void showNotificationDialog(final String messageBody, String link, String telephone, BaseActivity baseActivity) {
        MaterialDialog.Builder dialogBuilder = DialogFactory.baseDialogBuilder(baseActivity)
                .title(R.string.notification_title)
                .content(messageBody);

        if (isNotEmpty(link) && isNotEmpty(telephone) && AppUtils.canDial(getApplicationContext(), telephone)) {
            dialogBuilder.positiveText(R.string.visit)
                    .onPositive((dialog, which) -> {
                        openLink(link);
                        dialog.dismiss();
                    })
                    .negativeText(R.string.call)
                    .onNegative((dialog, which) -> {
                        AppUtils.dial(baseActivity, telephone);
                        dialog.dismiss();
                    });

        } else {
            if (isNotEmpty(link)) {
                dialogBuilder
                        .positiveText(R.string.visit)
                        .onPositive((dialog, which) -> {
                            openLink(link);
                            dialog.dismiss();
                        });

            } else {
                if (isNotEmpty(telephone) && AppUtils.canDial(getApplicationContext(), telephone)) {
                    dialogBuilder
                            .positiveText(R.string.call)
                            .onPositive((dialog, which) -> {
                                AppUtils.dial(baseActivity, telephone);
                                dialog.dismiss();
                            });

                } else {
                    dialogBuilder
                            .positiveText(R.string.ok)
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                            });
                }
            }
        }

        dialogBuilder.show();
    }

    public boolean isNotEmpty(final String item) {
        return (item != null && !item.isEmpty());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context, not
     * an activity.
     */
    public void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private Notification buildNotification(String messageBody, int notificationColor) {

        Intent activityIntent;

        // Checks run in a fixed order, so if several of these activities root running tasks, the
        // basket one wins. With none running, the tap opens the start activity.
        if (isActivityRunning(YMSBasketActivity.class)) {
            activityIntent = new Intent(this, YMSBasketActivity.class);
        } else if (isActivityRunning(YMSMainActivity.class)) {
            activityIntent = new Intent(this, YMSMainActivity.class);
        } else if (isActivityRunning(DriverActivity.class)) {
            activityIntent = new Intent(this, DriverActivity.class);
        } else {
            activityIntent = new Intent(this, YMSStartActivity.class);
        }

        // FLAG_ONE_SHOT lets the intent fire only once. Every notification uses request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        return new NotificationCompat.Builder(this, "channel_hungrrr_01")
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(notificationColor)
                .setContentTitle((CharSequence) getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setVisibility(0)
                .setContentIntent(contentIntent)
                .build();

    }

    /**
     * Compares only each task's root activity, by class name without regard to case. An activity
     * running above another root is not detected.
     */
    protected Boolean isActivityRunning(Class activityClass) {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;
    }
}
