package com.garrevio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrevio.whitelabel.activities.StartActivity;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.youmesushistyling.OrderSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSPureDriverStartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Starts the app as the phone would and prints each screen. Not a test (surefire's default includes
 * skip this name); the README gives the command:
 *   mvn test -Dtest=LaunchApp -Dlaunch=customer|driver|generic [-Dlaunch.actions=type:id-or-hint=text,click:id,tap:text,hold:text,back,wait:ms]
 * More actions: push:key=value;key=value (a push message, as Firebase delivers it), offline, online (a network
 * change, as the system reports it), requireVersion:n (the server asks for app version n from then on).
 * allow, deny (the answer to the permission request on screen).
 * order (the basket ordered for cash delivery to the customer's home, through the checkout's use cases),
 * driver:accepted|enroute (the stand-in's driver, on the driver's phone, moves that order's job on),
 * driverAt:lat;lng (the driver's phone sends its position), away, return (the app leaves the screen and comes back).
 * -Dlaunch.offline=true starts the app with no network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so whole lists are laid out and printed
public class LaunchApp {

    private ActivityController<? extends Activity> controller;
    /** The screens below the one shown, as the phone keeps them. */
    private final java.util.Deque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();
    private Activity current;
    private BackendServer backend;
    private OrderSteps.DriverPhone driverPhone;
    private int placedOrder;

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        TestSupport.startHost();
        backend = BackendServer.start(TestSupport.backendPort());
        try {
            if (Boolean.getBoolean("launch.offline")) setNetwork(false);
            String door = System.getProperty("launch", "customer");
            Class<? extends Activity> type = door.equals("driver") ? YMSPureDriverStartActivity.class
                    : door.equals("generic") ? StartActivity.class : YMSStartActivity.class;
            controller = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
            current = controller.get();
            settle();
            print("started " + type.getSimpleName());
            for (String action : System.getProperty("launch.actions", "").split(",")) {
                if (action.isEmpty()) continue;
                apply(action);
                settle();
                print("after " + action);
            }
            System.out.println("(push tokens registered at the backend: " + backend.pushRegistrations() + ")");
        } finally {
            backend.stop();
        }
    }

    private void apply(String action) throws Exception {
        if (action.equals("back")) {
            current.onBackPressed();
        } else if (action.startsWith("wait:")) {
            TestSupport.idleFor(Long.parseLong(action.substring(5)));
        } else if (action.startsWith("type:")) {
            String[] parts = action.substring(5).split("=", 2);
            ((TextView) find(parts[0])).setText(parts[1]);
        } else if (action.startsWith("click:")) {
            find(action.substring(6)).performClick();
        } else if (action.startsWith("tap:")) {
            GenericSteps.tap(current, action.substring(4));
        } else if (action.startsWith("push:")) {
            Intent push = new Intent(current, MyFirebaseMessagingService.class);
            for (String pair : action.substring(5).split(";")) {
                String[] parts = pair.split("=", 2);
                push.putExtra(parts[0], parts[1]);
            }
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        } else if (action.equals("offline") || action.equals("online")) {
            setNetwork(action.equals("online"));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (action.equals("order")) {
            placedOrder = OrderSteps.placeOrderForCash();
            System.out.println("(order placed: " + placedOrder + ")");
        } else if (action.startsWith("driver")) {
            if (driverPhone == null) driverPhone = new OrderSteps.DriverPhone();
            String[] at = action.substring(action.indexOf(':') + 1).split(";");
            if (action.startsWith("driverAt:")) driverPhone.at(Float.parseFloat(at[0]), Float.parseFloat(at[1]));
            else driverPhone.update(placedOrder, at[0]);
        } else if (action.equals("away")) {
            controller.pause().stop();
        } else if (action.equals("return")) {
            controller.restart().resume();
        } else if (action.startsWith("requireVersion:")) {
            backend.requireAppVersion(Integer.parseInt(action.substring(15)));
        } else if (action.equals("allow") || action.equals("deny")) {
            TestSupport.answerPermissions(current, action.equals("allow"));
        } else if (action.startsWith("hold:")) {
            GenericSteps.hold(current, action.substring(5));
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
    }

    private static void setNetwork(boolean online) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Looks in the dialog on top first, then in the current screen, topmost (last drawn) shown view first. */
    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        if (id == 0) return withHint(current.getWindow().getDecorView(), idName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? TestSupport.findTopmost(dialog.getWindow().getDecorView(), id) : null;
        if (view == null) view = TestSupport.findTopmost(current.getWindow().getDecorView(), id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName);
        return view;
    }

    /** A field without an id of its own (the card widget's), found by its hint. */
    private static View withHint(View view, String hint) {
        if (view instanceof TextView && hint.contentEquals(String.valueOf(((TextView) view).getHint()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!shown(view, ((ViewGroup) view).getChildAt(i))) continue;
                View found = withHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with the id, looked for among the shown page's views first (tabs share ids). */
    public static View withId(View root, int id) {
        View found = shownWithId(root, id);
        return found != null ? found : root.findViewById(id);
    }

    private static View shownWithId(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!shown(view, ((ViewGroup) view).getChildAt(i))) continue;
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view whose text is the given text, else the first whose text starts with it. */
    static View withText(View view, String text) {
        View exact = withText(view, text, true);
        return exact != null ? exact : withText(view, text, false);
    }

    private static View withText(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.startsWith(text)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!shown(view, ((ViewGroup) view).getChildAt(i))) continue;
                View found = withText(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets replies arrive, and follows an activity the screen started, as the phone would show it. */
    private void settle() throws InterruptedException {
        for (long waited = 0; waited < 1500; waited += 50) {
            TestSupport.idleFor(50);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                follow(next);
                waited = 0;
            } else if (current.isFinishing() && !below.isEmpty()) {
                controller.pause().stop().destroy();
                controller = below.pop().restart().resume();
                current = controller.get();
                waited = 0;
            }
        }
    }

    /**
     * The phone pauses and stops the screen it leaves, and ends it when it finished or the new one clears the task;
     * a screen that finishes shows the one below again.
     */
    private void follow(Intent next) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("(started outside the app: " + next + ")");
            return;
        }
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next).setup();
        if (started.get().isFinishing()) {
            // It answered at once (the PayPal stand-in): its result goes back to the screen.
            System.out.println("(" + type.getSimpleName() + " finished with result " + shadowOf(started.get()).getResultCode() + ")");
            shadowOf(current).receiveResult(next, shadowOf(started.get()).getResultCode(), shadowOf(started.get()).getResultIntent());
            return;
        }
        controller.pause().stop();
        boolean clearTask = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        if (current.isFinishing() || clearTask) controller.destroy();
        else below.push(controller);
        while (clearTask && !below.isEmpty()) below.pop().destroy();
        controller = started;
        current = controller.get();
    }

    private void print(String title) {
        StringBuilder out = new StringBuilder("\n===== " + title + ": " + current.getClass().getSimpleName() + " =====\n");
        dump(current.getWindow().getDecorView(), "", out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("----- dialog on top -----\n");
            dump(dialog.getWindow().getDecorView(), "", out);
        }
        for (Notification n : shadowOf((NotificationManager) current.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            out.append("----- notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("----- last toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.println(out);
    }

    /**
     * Of a pager's pages only the one shown counts (ViewPager.LayoutParams keeps the page in a
     * field of its own package).
     */
    private static boolean shown(View parent, View child) {
        if (!(parent instanceof ViewPager)) return true;
        try {
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(child.getLayoutParams()) == ((ViewPager) parent).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!shown(view, group.getChildAt(i))) continue;
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
