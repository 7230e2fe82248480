package com.garrevio.whitelabel.youmesushistyling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Steps the customer tests share: the cold start to the postcode screen, and from a postcode on to the menu. */
public final class CustomerSteps {

    private CustomerSteps() {
    }

    /** Launches the front door as the launcher does and waits for its postcode and collection choices. */
    public static YMSStartActivity coldStart() throws InterruptedException {
        YMSStartActivity start = Robolectric.buildActivity(YMSStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YMSStartActivity.class)).setup().get();
        waitUntil(() -> start.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        return start;
    }

    /** Searches the postcode on the start screen and opens the main screen it leads to. */
    public static YMSMainActivity openMenu(YMSStartActivity start, String postcode) throws InterruptedException {
        ((TextView) start.findViewById(R.id.etPostcode)).setText(postcode);
        start.findViewById(R.id.cbSearch).performClick();
        YMSMainActivity main = Robolectric.buildActivity(YMSMainActivity.class, nextStarted(start)).setup().get();
        TestSupport.idleFor(300);
        return main;
    }

    /** The next activity the screen starts, waited for. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Idles the main looper until the condition holds, at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
            if (waited > 10000) throw new AssertionError("condition not met within 10 s");
            TestSupport.idleFor(50);
        }
    }
}
