package com.garrevio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrevio.whitelabel.activities.StartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSPureDriverStartActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Starts the app as the phone would and prints each screen. Not a test (surefire's default includes
 * skip this name); the README gives the command:
 *   mvn test -Dtest=LaunchApp -Dlaunch=customer|driver|generic [-Dlaunch.actions=type:id=text,click:id,tap:text,back,wait:ms]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    private ActivityController<? extends Activity> controller;
    private Activity current;

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        TestSupport.startHost();
        BackendServer backend = BackendServer.start(TestSupport.backendPort());
        try {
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
        } finally {
            backend.stop();
        }
    }

    private void apply(String action) throws InterruptedException {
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
            tap(action.substring(4));
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** Looks in the dialog on top first, then in the current screen. */
    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = current.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName);
        return view;
    }

    /** Clicks the shown view with this text (a list row, scrolled to; a button without id), in the dialog on top first. */
    private void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? TestSupport.scrolledTo(dialog.getWindow().getDecorView(), text) : null;
        TestSupport.tap(view != null ? view : TestSupport.scrolledTo(current.getWindow().getDecorView(), text));
    }

    /** Lets replies arrive, and follows an activity the screen started, as the phone would show it. */
    private void settle() throws InterruptedException {
        for (long waited = 0; waited < 1500; waited += 50) {
            TestSupport.idleFor(50);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                follow(next);
                waited = 0;
            }
        }
    }

    /** The phone pauses and stops the screen it leaves, and ends it when it finished or the new one clears the task. */
    private void follow(Intent next) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("(started outside the app: " + next + ")");
            return;
        }
        controller.pause().stop();
        if (current.isFinishing() || (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) controller.destroy();
        controller = Robolectric.buildActivity(type, next).setup();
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
        if (ShadowToast.getLatestToast() != null) {
            out.append("----- last toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.println(out);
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
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
