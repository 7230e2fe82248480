package com.garrevio.whitelabel.youmesushistyling;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The customer's way from the launcher to the menu and the basket, with the screens stacked as the
 * phone stacks them: a screen that starts another is paused and stopped (destroyed when the new one
 * clears the task or it finishes itself), and back on a finishing screen resumes the one below.
 */
public final class BasketSteps {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** The screen on top. */
    public Activity top() {
        return screens.peek().get();
    }

    /** Launches the customer door; logs in on its start screen when an email is given; searches the postcode, if given. */
    public YMSMainActivity menu(String email, String password, String postcode) throws InterruptedException {
        ActivityController<YMSStartActivity> start = Robolectric.buildActivity(YMSStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YMSStartActivity.class)).setup();
        screens.push(start);
        waitUntil(() -> start.get().findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        if (email != null) {
            click(R.id.btn_login);
            type(R.id.et_email, email);
            type(R.id.et_password, password);
            click(R.id.btn_login);
            waitUntil(() -> start.get().getSupportFragmentManager().getBackStackEntryCount() == 0);
        }
        if (postcode == null) return null;
        type(R.id.etPostcode, postcode);
        TestSupport.findTopmost(top().getWindow().getDecorView(), R.id.cbSearch).performClick();
        return next(YMSMainActivity.class);
    }

    /** Searches a postcode whose store is closed and views its menu all the same. */
    public YMSMainActivity menuOfClosedStore(String postcode) throws InterruptedException {
        menu(null, null, null);
        type(R.id.etPostcode, postcode);
        click(R.id.cbSearch);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return next(YMSMainActivity.class);
    }

    /** Adds each named item with its Add button on the menu shown, then opens the basket from the basket panel. */
    public YMSBasketActivity basket(String... items) throws InterruptedException {
        for (String item : items) add(item, false);
        return openBasket();
    }

    /** Adds the named item with its Add button, confirming the age its dialog asks for when asked. */
    public void add(String item, boolean ageCheck) throws InterruptedException {
        View row = find(top().getWindow().getDecorView(), item);
        while (row.getId() != R.id.root) row = (View) row.getParent();
        String before = panelCount();
        row.findViewById(R.id.btnAddItem).performClick();
        if (ageCheck) {
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        }
        waitUntil(() -> !panelCount().equals(before));
    }

    public YMSBasketActivity openBasket() throws InterruptedException {
        click(R.id.llBasketPanel);
        return next(YMSBasketActivity.class);
    }

    /** In the basket: picks the saved address and the payment method (each when given) that show these texts. */
    public void choose(String address, String payment) throws InterruptedException {
        if (address != null) {
            click(R.id.tv_select_address);
            tapWhenShown(address);
            waitUntil(() -> shown(R.id.tvPaymentMethodEdit));
        }
        if (payment == null) return;
        click(R.id.tvPaymentMethodEdit);
        tapWhenShown(payment);
        waitUntil(() -> shown(R.id.btnCheckout));
    }

    /** Checks out the basket shown: the order's progress screen. */
    public YMSOrderProgressActivity placeOrder() throws InterruptedException {
        click(R.id.btnCheckout);
        return next(YMSOrderProgressActivity.class);
    }

    private void tapWhenShown(String text) throws InterruptedException {
        waitUntil(() -> GenericSteps.shows(top(), text));
        GenericSteps.tap(top(), text);
    }

    private boolean shown(int id) {
        return TestSupport.findTopmost(top().getWindow().getDecorView(), id) != null;
    }

    private String panelCount() {
        TextView count = (TextView) TestSupport.findTopmost(top().getWindow().getDecorView(), R.id.tvItemsAddedCount);
        return count == null ? "" : count.getText().toString();
    }

    /** Follows the activity the screen on top started. */
    public <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Activity from = top();
        // task by task: the screen is left as soon as it starts the next one, as on the phone
        for (long end = System.currentTimeMillis() + 10000; shadowOf(from).peekNextStartedActivity() == null; ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no screen started within 10 s");
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
            else Thread.sleep(5);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        screens.peek().pause().stop();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!screens.isEmpty()) screens.pop().destroy();
        } else if (from.isFinishing()) {
            screens.pop().destroy();
        }
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        screens.push(next);
        TestSupport.idleFor(300);
        return next.get();
    }

    /** Presses back on the screen on top; when that closes it, the one below comes back. */
    public void back() throws InterruptedException {
        top().onBackPressed();
        TestSupport.idleFor(300);
        if (top().isFinishing()) {
            screens.pop().pause().stop().destroy();
            screens.peek().restart().resume();
            TestSupport.idleFor(300);
        }
    }

    /** The user leaves the app and comes back to the screen on top. */
    public void leaveAndReturn() throws InterruptedException {
        screens.peek().pause().stop();
        screens.peek().restart().resume();
        TestSupport.idleFor(300);
    }

    /** Clicks the shown view with this id on top (in a screen stacked over another, the upper one). */
    public void click(int id) throws InterruptedException {
        TestSupport.findTopmost(top().getWindow().getDecorView(), id).performClick();
        TestSupport.idleFor(300);
    }

    public void type(int id, String text) {
        ((TextView) TestSupport.findTopmost(top().getWindow().getDecorView(), id)).setText(text);
    }

    /** The first shown text view under root showing exactly this text. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
