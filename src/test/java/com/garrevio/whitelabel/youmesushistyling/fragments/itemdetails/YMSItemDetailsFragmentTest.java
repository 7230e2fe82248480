/*
 * Tests the details screen of an item with sizes and options, opened from the menu for M1. Each
 * test taps a menu row and waits for the llRoot details root to show. The tests then drive the
 * size picker, the choice dialogs and the extras' plus buttons through choose, plus and shown, and
 * read prices with text. The added line is checked on the fragment's basketState, and the basket
 * total on tvOrderPrice. One test clears the active network through the Robolectric connectivity
 * shadow so that the add fails, then restores it.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An item with sizes and options: choosing and adding it, the option limits, and editing a basket line. */
@RunWith(RobolectricTestRunner.class)
public class YMSItemDetailsFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    private YMSMainActivity main;

    @Before
    public void setUp() throws InterruptedException {
        main = CustomerSteps.openMenu(CustomerSteps.coldStart(), "M1");
        // Three of the four tests open Dragon Roll, so setup waits until the menu list holds it.
        waitUntil(() -> TestSupport.withText(main.findViewById(R.id.rv_menu), "Dragon Roll") != null);
    }

    /** A size, a sauce and two extras chosen, the line goes to the basket as chosen. */
    @Test
    public void chosenSizeAndOptionsAreAddedToTheBasket() throws Exception {
        YMSItemDetailsFragment details = open("Dragon Roll");
        main.findViewById(R.id.llSizePicker).performClick();
        choose("8 pieces (£12.50)");
        TestSupport.tap(shown("No sauce"));
        choose("Spicy mayo (+£0.50)");
        plus("Avocado (+£1.20)");
        plus("Avocado (+£1.20)");
        // the first extra is free, the second costs the 8 pieces' price of avocado
        assertEquals("£14.20", text(R.id.tvPrice));

        main.findViewById(R.id.cbAddToOrder).performClick();
        // The add completes asynchronously, so the line is read only once basketState holds
        // exactly one line.
        waitUntil(() -> details.basketState.lines != null && details.basketState.lines.length == 1);
        BasketLine line = details.basketState.lines[0];
        // Option values are compared per option key as whole arrays, so their order and length
        // matter as well as their values.
        assertEquals(2, line.sizeId);
        assertArrayEquals(new int[]{111}, line.optionValues.get(11));
        assertArrayEquals(new int[]{121, 121, 0}, line.optionValues.get(12));
        // tvOrderPrice is a separate total that updates after the add, so it is polled rather than
        // read at once.
        waitUntil(() -> "£14.90".equals(text(R.id.tvOrderPrice)));
    }

    /** Option limits: an extra beyond the option's instances is refused with a message. */
    @Test
    public void extrasBeyondTheInstancesAreRefused() throws Exception {
        open("Dragon Roll");
        plus("Avocado (+£0.80)");
        plus("Cucumber (+£0.50)");
        plus("Tobiko (+£1.00)");
        assertEquals("£8.45", text(R.id.tvPrice));
        // This plus goes past the option's instances, so it must be refused and leave the price
        // unchanged.
        plus("Cucumber (+£0.50)");
        MaterialDialog refused = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.complex_item_options_max), refused.getTitleView().getText().toString());
        assertEquals("£8.45", text(R.id.tvPrice));
    }

    /** After an add that fails (here for want of a connection) the item stays shown and a sauce can still be picked. */
    @Test
    public void optionsStillPickAfterAFailedAdd() throws Exception {
        open("Dragon Roll");
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the add fail, and the original NetworkInfo is kept so
        // it can be restored afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.cbAddToOrder).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // The sauce picker must still open after the failed add, which the final assertion checks.
        TestSupport.tap(shown("No sauce"));
        choose("Ponzu");
        assertNotNull(shown("Ponzu"));
    }

    /** Editing: a basket line opens with its choices and takes a new quantity. */
    @Test
    public void basketLineEditTakesTheNewQuantity() throws Exception {
        CustomerSteps.row(TestSupport.withText(main.findViewById(R.id.rv_menu), "California Roll"))
                .findViewById(R.id.btnAddItem).performClick();
        waitUntil(() -> "1".equals(text(R.id.tvItemsAddedCount)));
        TestSupport.tap(TestSupport.withText(main.findViewById(R.id.viewpager), "View basket"));
        YMSBasketActivity basket = CustomerSteps.follow(YMSBasketActivity.class);
        waitUntil(() -> TestSupport.withText(basket.getWindow().getDecorView(), "California Roll") != null);

        TestSupport.tap(TestSupport.withText(basket.getWindow().getDecorView(), "California Roll"));
        // Tapping the basket row opens the details over the basket activity, with the add button
        // labelled for updating the order.
        waitUntil(() -> basket.findViewById(R.id.cbAddToOrder) != null && basket.findViewById(R.id.llRoot).isShown());
        assertEquals(main.getString(R.string.complex_item_fragment_update_order), ((TextView) basket.findViewById(R.id.cbAddToOrder)).getText().toString());
        TestSupport.tap(TestSupport.withText(basket.findViewById(R.id.llRoot), "+"));
        TestSupport.idleFor(50);
        basket.findViewById(R.id.cbAddToOrder).performClick();
        // The details close once the update is done, which removes the button from the basket
        // window.
        waitUntil(() -> basket.findViewById(R.id.cbAddToOrder) == null);
        waitUntil(() -> TestSupport.withText(basket.getWindow().getDecorView(), "£11.00") != null);
    }

    /** Opens the item's details from its menu row. */
    private YMSItemDetailsFragment open(String item) throws InterruptedException {
        TestSupport.tap(TestSupport.withText(main.findViewById(R.id.rv_menu), item));
        waitUntil(() -> main.findViewById(R.id.llRoot) != null && main.findViewById(R.id.llRoot).isShown());
        return details(main);
    }

    /**
     * Fails with an AssertionError instead of returning null when no details fragment is attached.
     */
    private static YMSItemDetailsFragment details(Activity activity) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof YMSItemDetailsFragment) return (YMSItemDetailsFragment) f;
        }
        throw new AssertionError("no item details");
    }

    /** Picks the row of the choice dialog on top and confirms it. */
    private void choose(String label) throws InterruptedException {
        // The short idles let the dialog open before its row is tapped, and let it close after it
        // is confirmed.
        TestSupport.idleFor(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.tap(TestSupport.withText(dialog.getWindow().getDecorView(), label));
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.idleFor(50);
    }

    /** Adds one more of the extra shown with this label. */
    private void plus(String label) throws InterruptedException {
        CustomerSteps.row(shown(label)).findViewById(R.id.btPlus).performClick();
        // The long idle lets the screen settle before the price is read or the next plus is
        // tapped.
        TestSupport.idleFor(400);
    }

    private View shown(String text) throws InterruptedException {
        // Waits for the label inside the details root, then looks it up again because the lambda's
        // result is not kept.
        waitUntil(() -> TestSupport.withText(main.findViewById(R.id.llRoot), text) != null);
        return TestSupport.withText(main.findViewById(R.id.llRoot), text);
    }

    private String text(int id) {
        View view = null;
        // Each fragment whose shown view holds the id is visited, and the last match wins. A
        // hidden view with the same id is skipped, and null is returned when nothing matches.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null && f.getView().isShown()) view = f.getView().findViewById(id);
        }
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
