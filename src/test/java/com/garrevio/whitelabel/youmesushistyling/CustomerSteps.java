package com.garrevio.whitelabel.youmesushistyling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.robolectric.Robolectric;
import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** Steps the customer tests share: the cold start to the postcode screen, and from a postcode on to the menu. */
public final class CustomerSteps {

    private CustomerSteps() {
    }

    /** The screen in front. */
    private static ActivityController<? extends Activity> shown;

    /** Launches the front door as the launcher does and waits for its postcode and collection choices. */
    public static YMSStartActivity coldStart() throws InterruptedException {
        ActivityController<YMSStartActivity> controller = Robolectric.buildActivity(YMSStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YMSStartActivity.class)).setup();
        shown = controller;
        YMSStartActivity start = controller.get();
        GenericSteps.waitUntil(() -> start.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        return start;
    }

    /** Logs in through the start screen's login button, as the backend's customer alex@example.com. */
    public static void logIn(YMSStartActivity start) throws InterruptedException {
        Button login = start.findViewById(R.id.btn_login);
        login.performClick();
        TestSupport.idleFor(100);
        View form = start.getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.et_email)).setText("alex@example.com");
        ((TextView) form.findViewById(R.id.et_password)).setText("sushi123");
        TestSupport.tap(TestSupport.withText(form, login.getText().toString()));
        GenericSteps.waitUntil(() -> login.getText().toString().equals(start.getString(R.string.yms_start_screen_log_out)));
    }

    /** Searches the postcode on the start screen and opens the main screen it leads to. */
    public static YMSMainActivity openMenu(YMSStartActivity start, String postcode) throws InterruptedException {
        ((TextView) start.findViewById(R.id.etPostcode)).setText(postcode);
        start.findViewById(R.id.cbSearch).performClick();
        return follow(YMSMainActivity.class);
    }

    /**
     * Opens the activity the screen in front starts, which must be of this type. The phone pauses and stops
     * the screen it leaves, and ends it when it finished or the new one clears the task.
     */
    public static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Activity from = shown.get();
        Intent next = nextStarted(from);
        Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        shown.pause().stop();
        if (from.isFinishing() || (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) shown.destroy();
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        shown = controller;
        TestSupport.idleFor(300);
        return controller.get();
    }

    /** The next activity the screen starts, waited for. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        GenericSteps.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The list row that holds this view. */
    public static View row(View inRow) {
        while (!(inRow.getParent() instanceof RecyclerView)) inRow = (View) inRow.getParent();
        return inRow;
    }
}
