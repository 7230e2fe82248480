package com.garrevio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Starts the app as the phone would and prints each screen. Not a test (surefire's default includes
 * skip this name); the README gives the command:
 *   mvn test -Dtest=LaunchApp -Dlaunch=customer|driver|generic [-Dlaunch.actions=type:id-or-hint=text,click:id,tap:text,back,wait:ms]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen, so whole lists are laid out and printed
public class LaunchApp {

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
            current = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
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
            GenericSteps.tap(current, action.substring(4));
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** Looks in the dialog on top first, then in the current screen. */
    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        if (id == 0) return withHint(current.getWindow().getDecorView(), idName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = withId(current.getWindow().getDecorView(), id);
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
        TestSupport.idleFor(1500);
        Intent next;
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("(started outside the app: " + next + ")");
                continue;
            }
            Activity started = Robolectric.buildActivity(type, next).setup().get();
            if (started.isFinishing()) {
                // It answered at once (the PayPal stand-in): its result goes back to the screen.
                System.out.println("(" + type.getSimpleName() + " finished with result " + shadowOf(started).getResultCode() + ")");
                shadowOf(current).receiveResult(next, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
            } else {
                current = started;
            }
            TestSupport.idleFor(1500);
        }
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
