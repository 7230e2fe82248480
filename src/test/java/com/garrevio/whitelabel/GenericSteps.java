package com.garrevio.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.activities.StartActivity;
import com.youmesushi.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Steps the tests of the generic UI share: its start screen, a postcode search, the main screen's tabs. */
public final class GenericSteps {

    private GenericSteps() {
    }

    /** Launches the generic front door and waits for its postcode input. */
    public static StartActivity start() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)).setup().get();
        waitUntil(() -> start.findViewById(R.id.llInputLayout).isShown());
        return start;
    }

    /** Types the postcode, searches it and waits for the store found. */
    public static void search(StartActivity start, String postcode) throws InterruptedException {
        ((TextView) start.findViewById(R.id.etPostcode)).setText(postcode);
        start.findViewById(R.id.cbSearch).performClick();
        waitUntil(() -> start.findViewById(R.id.cbProceedToMenu).isShown());
    }

    /** From the start screen through a postcode search to the menu tab of the main screen. */
    public static MainActivity openMain(String postcode) throws InterruptedException {
        StartActivity start = start();
        search(start, postcode);
        start.findViewById(R.id.cbProceedToMenu).performClick();
        return next(start, MainActivity.class);
    }

    /** The activity the screen started next, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        T next = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        TestSupport.idleFor(300);
        return next;
    }

    /** Shows the tab at the index and lets it load. */
    public static void tab(MainActivity main, int index) throws InterruptedException {
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index);
        TestSupport.idleFor(300);
    }

    /** Types into the field with the id on the shown page (tabs share ids). */
    public static void type(Activity activity, int id, String text) {
        ((TextView) LaunchApp.withId(activity.getWindow().getDecorView(), id)).setText(text);
    }

    /**
     * Runs the activity the screen started for a result (the PayPal stand-in answers at once) and
     * hands its result back to the screen.
     */
    public static void answerStarted(Activity from) throws InterruptedException {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent request = shadowOf(from).getNextStartedActivity();
        Activity started;
        try {
            started = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(from).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        TestSupport.idleFor(300);
    }

    /** Logs the seed customer in on the My Orders tab, and waits for the session to hold the credentials. */
    public static void logIn(MainActivity main) throws InterruptedException {
        tab(main, 2);
        type(main, R.id.etEmail, "alex@example.com");
        type(main, R.id.etPassword, "sushi123");
        LaunchApp.withId(main.getWindow().getDecorView(), R.id.cbLogin).performClick();
        waitUntil(() -> main.session.hasCredentials());
        TestSupport.idleFor(300);
    }

    /** Clicks what shows the text (exactly, else at its start; in the dialog on top first), or the nearest parent of it that takes clicks. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? LaunchApp.withText(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = LaunchApp.withText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) { // a row of a list (a dialog's choices)
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                TestSupport.idleFor(300);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        TestSupport.idleFor(300);
    }

    /** Long-presses what shows the text, or the nearest parent of it that takes long presses. */
    public static void hold(Activity activity, String text) throws InterruptedException {
        View view = LaunchApp.withText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        TestSupport.idleFor(300);
    }

    /** Clicks what shows the text in the same row (the nearest parent holding both) as the row's text. */
    public static void tapIn(Activity activity, String rowText, String text) throws InterruptedException {
        View row = LaunchApp.withText(activity.getWindow().getDecorView(), rowText);
        if (row == null) throw new AssertionError("nothing shows " + rowText);
        View view = null;
        while (view == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
            view = LaunchApp.withText(row, text);
        }
        if (view == null) throw new AssertionError("no " + text + " beside " + rowText);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        TestSupport.idleFor(300);
    }

    /** Whether a shown view (of the dialog on top or the shown tab page) holds text starting so. */
    public static boolean shows(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && LaunchApp.withText(dialog.getWindow().getDecorView(), text) != null
                || LaunchApp.withText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Idles the main looper until the condition holds, at most 20 s (replies are slow on a busy machine). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
            if (waited > 20000) throw new AssertionError("condition not met within 20 s");
            TestSupport.idleFor(50);
        }
    }
}
