/*
 * Exercises the member's delivery addresses from the Account tab. An address is added by postcode
 * lookup, edited, and deleted with a long press. The list size is followed through the adapter's
 * item count. A second test shows that the first line is required. It also shows that picking an
 * address on the basket screen only takes effect where an open store delivers.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.tap;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member's delivery addresses from the Account tab: list, add by postcode lookup, edit, delete; choosing one for the basket. */
@RunWith(RobolectricTestRunner.class)
public class YMSManageAddressesFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void addsEditsAndDeletesAddresses() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        view(main, R.id.llManageAddresses).performClick();
        // The member starts with two saved addresses.
        waitUntil(() -> rows(main) == 2);

        view(main, R.id.tvAddAddress).performClick();
        // The wait lets the add form appear before its postcode field is filled.
        TestSupport.idleFor(300);
        ((TextView) view(main, R.id.etPostcode)).setText("M3 4EN");
        view(main, R.id.btnSearch).performClick();
        waitUntil(() -> shows(main, "Bridge Street"));
        // Tapping a street from the lookup results fills the form; the first line is then
        // overwritten.
        tap(main, "Deansgate");
        ((TextView) view(main, R.id.et_address_line_1)).setText("101 Deansgate");
        view(main, R.id.btn_save).performClick();
        waitUntil(() -> rows(main) == 3);

        tap(main, "5 King Street");
        assertEquals("Manchester", ((TextView) view(main, R.id.et_address_line_2)).getText().toString());
        ((TextView) view(main, R.id.et_driver_instructions)).setText("Use the side door");
        view(main, R.id.btn_save).performClick();
        // Saving an edit keeps the count at three, so the address was updated rather than added
        // again.
        waitUntil(() -> rows(main) == 3);
        tap(main, "5 King Street"); // kept as edited, the town too
        assertEquals("Use the side door", ((TextView) view(main, R.id.et_driver_instructions)).getText().toString());
        assertEquals("Manchester", ((TextView) view(main, R.id.et_address_line_2)).getText().toString());
        main.onBackPressed();
        waitUntil(() -> rows(main) == 3);

        // A long press on an entry brings up the Delete option tapped next.
        GenericSteps.hold(main, "12 Portland Street");
        tap(main, "Delete");
        waitUntil(() -> rows(main) == 2 && !shows(main, "12 Portland Street"));
    }

    /**
     * An address needs its first line; and one is set on the basket only when an open store
     * delivers there: the Leeds store is closed, so a Leeds address gets the no-delivery message.
     */
    @Test
    public void setsOnTheBasketOnlyAnAddressAnOpenStoreDelivers() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        view(main, R.id.llManageAddresses).performClick();
        waitUntil(() -> rows(main) == 2);
        view(main, R.id.tvAddAddress).performClick();
        TestSupport.idleFor(300);
        ((TextView) view(main, R.id.etPostcode)).setText("LS1 5AB");
        view(main, R.id.btnSearch).performClick();
        waitUntil(() -> shows(main, "Boar Lane"));
        tap(main, "Briggate");
        ((TextView) view(main, R.id.et_address_line_1)).setText("");
        view(main, R.id.btn_save).performClick();
        TestSupport.idleFor(300);
        // Saving with an empty first line puts the error on that field and does not add a row.
        assertEquals("Required field", ((TextView) view(main, R.id.et_address_line_1)).getError().toString());
        ((TextView) view(main, R.id.et_address_line_1)).setText("10 Briggate");
        view(main, R.id.btn_save).performClick();
        waitUntil(() -> rows(main) == 3);

        AccountSteps.tab(main, 1);
        YMSBasketActivity basket = AccountSteps.openBasket(main);
        view(basket, R.id.tv_select_address).performClick();
        waitUntil(() -> shows(basket, "10 Briggate"));
        tap(basket, "10 Briggate");
        // The Leeds store is closed, so choosing the Leeds address brings up the no-delivery
        // message instead of setting it on the basket.
        waitUntil(() -> basket.getString(R.string.dialog_error_no_delivery_match_body).equals(AccountSteps.dialogText()));
        basket.onBackPressed();
        waitUntil(() -> shows(basket, "Review basket"));
        // The refused address leaves the basket's postcode as it was.
        assertEquals("M1 1AA", ((TextView) view(basket, R.id.tvPostCode)).getText().toString());

        view(basket, R.id.tv_select_address).performClick();
        waitUntil(() -> shows(basket, "5 King Street"));
        tap(basket, "5 King Street");
        // A Manchester address is accepted and shown on the basket as company, street and town
        // with postcode, one per line.
        waitUntil(() -> shows(basket, "Taylor & Co,\n5 King Street,\nManchester, M2 4LQ"));
    }

    private static int rows(YMSMainActivity main) {
        RecyclerView list = (RecyclerView) TestSupport.findTopmost(main.getWindow().getDecorView(), R.id.rvAddresses);
        // The result is -1 when no address list is on screen, so a wait for a row count cannot
        // pass before the list exists.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }
}
