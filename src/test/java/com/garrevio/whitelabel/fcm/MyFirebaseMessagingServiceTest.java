/*
 * Exercises the push messaging service the way the system starts it: Robolectric builds the
 * service and hands it a messaging-event intent whose string extras carry the push fields. Tests
 * that need a screen showing launch the start screen first, since the service shows its dialog on
 * that screen; the test that skips it checks the notification-only path. A dialer is registered in
 * the shadow package manager before Call is expected, because the dialog offers Call only when
 * something can handle the dial intent. Results are read back from the shadow notification
 * manager, the latest shadow dialog and the application's started activities.
 */
package com.garrevio.whitelabel.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Push registration and push messages, as the start screen and the system drive the service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    /**
     * The shared application, whose shadow records started activities and whose package and
     * notification managers the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A first start makes the token: the start screen registers it, and so does the service Firebase hands it to. */
    @Test
    public void theTokenIsRegisteredAtStartAndByTheServiceFirebaseHandsItTo() throws Exception {
        startScreen(500);
        // Asking for the instance ID yields the token the start screen registered, so its value
        // can be counted among the backend's registrations.
        Task<InstanceIdResult> token = FirebaseInstanceId.getInstance().getInstanceId();
        // Idling lets the task finish so getResult() can be read in the wait below.
        TestSupport.idleFor(100);
        // Exactly two registrations of the token are expected: one from the start screen and one
        // from the service that received it.
        GenericSteps.waitUntil(() -> Collections.frequency(host.backend.pushRegistrations(), token.getResult().getToken()) == 2);
        // A freshly created service's session holds the same token as its access token.
        assertEquals(token.getResult().getToken(), Robolectric.buildService(MyFirebaseMessagingService.class).create().get().userSession.getAccessToken());
    }

    @Test
    public void aPushIsNotifiedAndOffersVisitAndCallOnTheScreenShowing() throws Exception {
        startScreen(500);
        // The dialer goes in before the push so the dialog can offer Call.
        installDialer();
        push("text", "Your order is on its way", "link", "https://example.com/track", "telephone", "0161 555 0100");

        // One push posts exactly one notification, whose text is the push's text.
        List<Notification> notifications = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Your order is on its way", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The same push also shows as a dialog, with Visit as the positive button for the link and
        // Call as the negative button for the telephone.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your order is on its way", dialog.getContentView().getText().toString());
        assertEquals("Visit", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("Call", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());

        // Call starts a dial intent carrying the number as a tel: URI, not a direct call, so no
        // call permission is involved.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0161 555 0100", dial.getDataString());
    }

    /** With one of link and telephone the dialog offers it alone; a number nothing can dial, or none, leaves OK. */
    @Test
    public void theDialogOffersWhatThePushCarries() throws Exception {
        startScreen(500);
        // Before the dialer is installed, a telephone alone leaves only OK, because nothing can
        // dial it.
        assertEquals("[OK]", buttonsFor("text", "Call us", "telephone", "0161 555 0100").toString());
        installDialer();
        assertEquals("[Visit]", buttonsFor("text", "New menu", "link", "https://example.com/menu").toString());
        assertEquals("[Call]", buttonsFor("text", "Call us", "telephone", "0161 555 0100").toString());
        // A push that carries only text shows OK on the positive button.
        assertEquals("[OK]", buttonsFor("text", "Hello").toString());
    }

    /** A driver-location push refreshes the tracker while a screen shows; otherwise it is notified and left for the next screen. */
    @Test
    public void aDriverLocationPushRefreshesTheTracking() throws Exception {
        // No screen has started yet, so the push is only notified, and the tracker keeps its
        // dialog pending for the next screen.
        MyFirebaseMessagingService service = push("text", "Your driver is on the way", "driverLocation", "true");
        assertEquals(1, shadowOf(notificationManager()).size());
        assertTrue(service.driverLocationTracker.isDialogPending());

        // Once a screen shows, the states the tracker emits are collected, and the same push must
        // first emit the en-route state.
        startScreen(500);
        List<Integer> states = new ArrayList<>();
        service.driverLocationTracker.observeState().subscribe(states::add);
        push("text", "Your driver is on the way", "driverLocation", "true");
        // The count is still one, so the push taken while a screen shows posts no notification of
        // its own.
        assertEquals(1, shadowOf(notificationManager()).size());
        assertEquals(DriverLocationTracker.STATE_EN_ROUTE, (int) states.get(0));
    }

    /**
     * setup() takes the activity through create, start, resume and visible, and idling for the
     * given time lets its startup work settle before any push arrives.
     */
    private void startScreen(long settleMillis) throws InterruptedException {
        Robolectric.buildActivity(YMSStartActivity.class).setup();
        TestSupport.idleFor(settleMillis);
    }

    /** Starts the service with a push as the system does; its data are the intent's string extras. */
    private MyFirebaseMessagingService push(String... data) throws InterruptedException {
        // This is the action Firebase's messaging service listens for, and setClass aims the
        // intent at this service directly.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MyFirebaseMessagingService.class);
        // Arguments are read as key and value pairs, so the count must be even; an odd count reads
        // past the end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, intent)
                .create().startCommand(0, 1).get();
        // Idling lets work the service posted, such as its dialog, run before the caller inspects
        // it.
        TestSupport.idleFor(200);
        return service;
    }

    private List<String> buttonsFor(String... data) throws InterruptedException {
        push(data);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        List<String> buttons = new ArrayList<>();
        // Only the positive and negative buttons are checked, and a button that is not visible is
        // left out, so a result of [OK] means neither Visit nor Call was offered.
        for (DialogAction action : new DialogAction[]{DialogAction.POSITIVE, DialogAction.NEGATIVE}) {
            if (dialog.getActionButton(action).getVisibility() == android.view.View.VISIBLE) {
                buttons.add(dialog.getActionButton(action).getText().toString());
            }
        }
        // Dismissing the dialog keeps it from being taken for the next push's dialog.
        dialog.dismiss();
        return buttons;
    }

    /** The phone's dialer, which Robolectric's package manager lacks. */
    private void installDialer() {
        // A ResolveInfo naming a dialer activity, which the shadow package manager will return for
        // the dial intent below.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        // The ResolveInfo is registered for a dial intent carrying the tests' number.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0161 555 0100")), dialer);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
