package com.garrevio.whitelabel.youmesushistyling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSPureDriverStartActivity;
import com.youmesushi.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the driver tests share: the driver's front door, its login form, starting a shift. */
public final class DriverDoor {

    public static final String DRIVER = "driver@example.com";
    public static final String DRIVER_PASSWORD = "drive123";

    private DriverDoor() {
    }

    /** Starts the driver door as the launcher does, on a tall phone (lists show whole), and waits for its form. */
    public static YMSPureDriverStartActivity open() throws InterruptedException {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        YMSPureDriverStartActivity start = Robolectric.buildActivity(YMSPureDriverStartActivity.class).setup().get();
        GenericSteps.waitUntil(() -> start.findViewById(R.id.mainContent).isShown());
        return start;
    }

    /** Fills the door's login form and sends it; the activity the door then starts, or null. */
    public static Activity logIn(YMSPureDriverStartActivity start, String email, String password) throws InterruptedException {
        start.findViewById(R.id.btn_login).performClick();
        TestSupport.idleFor(100);
        ((TextView) TestSupport.findTopmost(start.getWindow().getDecorView(), R.id.et_email)).setText(email);
        ((TextView) TestSupport.findTopmost(start.getWindow().getDecorView(), R.id.et_password)).setText(password);
        TestSupport.findTopmost(start.getWindow().getDecorView(), R.id.btn_login).performClick();
        GenericSteps.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null
                || ((TextView) start.findViewById(R.id.btn_login)).getText().toString().contains("out"));
        Intent next = shadowOf(start).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(DriverActivity.class, next).setup().get();
    }

    /** The stand-in's driver logs in at the door and allows location: the order list, loaded. */
    public static DriverActivity startShift() throws InterruptedException {
        DriverActivity driver = (DriverActivity) logIn(open(), DRIVER, DRIVER_PASSWORD);
        TestSupport.answerPermissions(driver, true);
        while (shadowOf(driver).getNextStartedActivity() != null) {
            // the system's permission screens, now answered
        }
        GenericSteps.waitUntil(() -> {
            RecyclerView list = driver.findViewById(R.id.rvOrders);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return driver;
    }

    /** Taps what shows this text (in the dialog on top first) and waits for the work it starts. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        GenericSteps.tap(activity, text);
        GenericSteps.waitUntil(() -> ((BaseActivity) activity).progressIndicator.getMessage() == null);
    }

    /** Taps a button of the dialog on top and waits for the work it starts. */
    public static void tapInDialog(Activity activity, int buttonId) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        GenericSteps.waitUntil(() -> ((BaseActivity) activity).progressIndicator.getMessage() == null);
    }
}
