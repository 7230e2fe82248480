/*
 * Checks that reordering a past order whose items the backend has since taken out shows a single
 * "Items removed" notice on the basket screen, and keeps the other lines. The test places an order
 * with the shared basket steps, then reorders it from the Home tab. It then reads the shown
 * dialogs through Robolectric's dialog shadow and the basket state held by the main screen.
 * Leaving the basket and coming back must not add a second notice or leave the basket marked
 * dirty.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.mainactivity;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.BasketSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The notice of items the backend took out of the basket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ItemRemovedNoticeTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    private final BasketSteps steps = new BasketSteps();

    /** Ordering the last order again after its tuna sold out: the notice, once; the rest is in the basket. */
    @Test
    public void anItemTheBackendRemovedIsAnnouncedOnce() throws Exception {
        // The main screen returned here holds basketState, which is read once the basket screen
        // has opened.
        YMSMainActivity main = steps.menu("alex@example.com", "sushi123", "M1 1AA");
        // the day's five pieces of tuna
        steps.basket("Tuna Nigiri", "Tuna Nigiri", "Tuna Nigiri", "Tuna Nigiri", "Tuna Nigiri", "California Roll");
        steps.choose("12 Portland Street", "Visa ending");
        steps.placeOrder();
        steps.back();

        GenericSteps.tap(steps.top(), "Home");
        // The add button is tapped only after the Home tab shows the reorder option.
        waitUntil(() -> GenericSteps.shows(steps.top(), "Order again"));
        steps.click(R.id.btn_add);
        steps.next(YMSBasketActivity.class);
        // The whole string must equal one title, so this proves a single notice: two notices would
        // join as the title, a newline, then the title again.
        assertEquals("Items removed", shownNotices());
        assertEquals(1, main.basketState.lines.length);
        assertEquals("California Roll", main.basketState.lines[0].description);

        steps.leaveAndReturn();
        // The same single title after returning means the notice was not shown a second time.
        assertEquals("Items removed", shownNotices());
        assertFalse(main.basketState.isDirty());
    }

    /** The titles of the notices shown, one a line. */
    private static String shownNotices() {
        StringBuilder titles = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs with this exact title are counted, so other dialogs shown during the
            // test leave the result unchanged.
            if (dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getTitleView().getText().toString().equals("Items removed")) {
                titles.append(titles.length() > 0 ? "\n" : "").append(((MaterialDialog) dialog).getTitleView().getText());
            }
        }
        return titles.toString();
    }
}
