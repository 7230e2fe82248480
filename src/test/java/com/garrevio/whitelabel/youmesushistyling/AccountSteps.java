package com.garrevio.whitelabel.youmesushistyling;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps the account tests share: the start screen, the menu of the M1 store, logging in on the Account tab. */
public final class AccountSteps {

    public static final String EMAIL = "alex@example.com";
    public static final String PASSWORD = "sushi123";

    /** The main screen openMain made, paused and stopped when the basket screen covers it. */
    private static ActivityController<YMSMainActivity> main;

    private AccountSteps() {
    }

    /** The front door as the launcher starts it, its choices shown. */
    public static ActivityController<YMSStartActivity> start() throws InterruptedException {
        ActivityController<YMSStartActivity> start = Robolectric.buildActivity(YMSStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YMSStartActivity.class)).setup();
        waitUntil(() -> start.get().findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        return start;
    }

    /** From the start screen through the postcode M1 1AA to the main screen; the start screen goes, as its task is cleared. */
    public static YMSMainActivity openMain() throws InterruptedException {
        ActivityController<YMSStartActivity> start = start();
        ((TextView) start.get().findViewById(R.id.etPostcode)).setText("M1 1AA");
        start.get().findViewById(R.id.cbSearch).performClick();
        Intent next = CustomerSteps.nextStarted(start.get());
        start.pause().stop().destroy();
        main = Robolectric.buildActivity(YMSMainActivity.class, next).setup();
        TestSupport.idleFor(300);
        return main.get();
    }

    /** From the menu, two California Rolls (the minimum spend for delivery) in the basket, and the basket screen. */
    public static YMSBasketActivity openBasket(YMSMainActivity menu) throws InterruptedException {
        tap(menu, "Add");
        waitUntil(() -> ((TextView) menu.findViewById(R.id.tvViewBasket)).getText().toString().equals(menu.getString(R.string.yms_view_basket)));
        menu.findViewById(R.id.llBasketPanel).performClick();
        Intent next = CustomerSteps.nextStarted(menu);
        main.pause().stop();
        YMSBasketActivity basket = Robolectric.buildActivity(YMSBasketActivity.class, next).setup().get();
        TestSupport.idleFor(300);
        view(basket, R.id.btPlus).performClick();
        waitUntil(() -> shows(basket, "£11.00"));
        return basket;
    }

    /** The main screen with Alex logged in on the Account tab, his overview shown. */
    public static YMSMainActivity loggedInOnAccount() throws InterruptedException {
        YMSMainActivity main = openMain();
        tab(main, 3);
        logIn(main, EMAIL, PASSWORD);
        waitUntil(() -> shows(main, "Manage addresses"));
        return main;
    }

    /** Fills the login form shown on top and sends it. */
    public static void logIn(Activity activity, String email, String password) throws InterruptedException {
        ((TextView) view(activity, R.id.et_email)).setText(email);
        ((TextView) view(activity, R.id.et_password)).setText(password);
        view(activity, R.id.btn_login).performClick();
        TestSupport.idleFor(300);
    }

    /** Shows the main screen's tab at the index. */
    public static void tab(YMSMainActivity main, int index) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index);
        TestSupport.idleFor(300);
    }

    /** The shown view with the id drawn on top (a stacked screen before the one below). */
    public static View view(Activity activity, int id) {
        View view = TestSupport.findTopmost(activity.getWindow().getDecorView(), id);
        if (view == null) throw new AssertionError("no view shown with id " + activity.getResources().getResourceEntryName(id));
        return view;
    }

    /** Clicks what shows the text, in the dialog on top first. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        GenericSteps.tap(activity, text);
    }

    /** Whether the screen (the shown tab page) shows a text starting so. */
    public static boolean shows(Activity activity, String text) {
        return GenericSteps.shows(activity, text);
    }

    /** Presses the positive button of the dialog on top. */
    public static void confirm() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.md_buttonDefaultPositive).performClick();
        TestSupport.idleFor(300);
    }

    /** Whether a shown dialog, on top or under another, has this text. */
    public static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View content = dialog.findViewById(R.id.md_content);
            if (dialog.isShowing() && content != null && ((TextView) content).getText().toString().equals(text)) return true;
        }
        return false;
    }

    /** The text of the dialog on top, or null when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        View content = dialog.findViewById(R.id.md_content);
        return content == null ? "" : ((TextView) content).getText().toString();
    }
}
