package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The menu tab: all items, or browsing by category, and the restricted items' dialogs. */
@RunWith(RobolectricTestRunner.class)
public class YMSMenuFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    private YMSMainActivity main;

    @Before
    public void setUp() throws InterruptedException {
        main = CustomerSteps.openMenu(CustomerSteps.coldStart(), "M1");
        waitUntil(() -> shown("California Roll") != null);
    }

    /** Every item in one list, or category by category down to the items. */
    @Test
    public void menuListsAllItemsOrBrowsesByCategory() throws Exception {
        // sub-categories show as rows of their parent's section
        assertNotNull(TestSupport.scrolledTo(menuList(), "Pork Gyoza"));
        assertNotNull(TestSupport.scrolledTo(menuList(), "Beer & Sake"));

        openCategory("Drinks", "Beer & Sake");
        waitUntil(() -> shown("Asahi Beer") != null);
        assertEquals("Beer & Sake", main.getSupportActionBar().getTitle().toString());
    }

    /**
     * A quick add from the menu row; the basket panel shows the count and total the server
     * worked out, and the row, in the all-items list or in a category, how many of it are added.
     */
    @Test
    public void quickAddShowsTheServersCountAndTotalInTheBasketPanel() throws Exception {
        CustomerSteps.row(shown("California Roll")).findViewById(R.id.btnAddItem).performClick();
        // £5.50, with the service charge, eco packaging and small order charge of the backend's data
        waitUntil(() -> "£7.20".equals(panelText(R.id.tvOrderPrice)) && "1".equals(panelText(R.id.tvItemsAddedCount)));
        waitUntil(() -> "1 ADDED".equals(addedText("California Roll")));

        openCategory("Nigiri");
        waitUntil(() -> shown("Salmon Nigiri") != null);
        for (int added = 1; added <= 2; added++) {
            CustomerSteps.row(shown("Salmon Nigiri")).findViewById(R.id.btnAddItem).performClick();
            String expected = added + " ADDED";
            waitUntil(() -> expected.equals(addedText("Salmon Nigiri")));
        }
    }

    /** An 18+ item asks for the age once within its sale hours, and is refused outside them. */
    @Test
    public void restrictedItemsAskTheAgeInTheirSaleHoursAndAreRefusedOutside() throws Exception {
        openCategory("Drinks", "Beer & Sake");
        waitUntil(() -> shown("Asahi Beer") != null);
        DateTime now = AppUtils.now();
        YMSMenuFragment menu = menu();

        setSaleHours(now.minusHours(1), now.plusHours(1));
        TestSupport.tap(shown("Asahi Beer"));
        MaterialDialog age = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.age_restricted_item), age.getTitleView().getText().toString());
        age.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> main.findViewById(R.id.tvItemName) != null);
        assertEquals("Asahi Beer", ((TextView) main.findViewById(R.id.tvItemName)).getText().toString());
        assertEquals(18, menu.ageGate.age);

        main.onBackPressed();
        waitUntil(() -> shown("Hot Sake") != null);
        setSaleHours(now.plusHours(1), now.plusHours(2));
        TestSupport.tap(shown("Hot Sake"));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.withText(refused.getWindow().getDecorView(), main.getString(R.string.basket_restricted_items_title)));
    }

    /** Tapping "All" again in the all-items list keeps its section headers drawn once. */
    @Test
    public void tappingAllAgainKeepsOneSetOfHeaders() throws Exception {
        main.findViewById(R.id.btnMenuAll).performClick();
        TestSupport.idleFor(300);
        waitUntil(() -> shown("California Roll") != null);
        assertEquals(1, ((RecyclerView) menuList()).getItemDecorationCount());
    }

    private void openCategory(String... path) throws InterruptedException {
        main.findViewById(R.id.btnMenuByCategory).performClick();
        for (String category : path) {
            waitUntil(() -> TestSupport.scrolledTo(menuList(), category) != null);
            TestSupport.tap(TestSupport.scrolledTo(menuList(), category));
        }
    }

    /** The selected store's sale hours of restricted items, set around the time the test runs. */
    private void setSaleHours(DateTime start, DateTime end) throws ReflectiveOperationException {
        Field hours = StoreProfile.class.getDeclaredField("restrictedItemsSaleTime");
        hours.setAccessible(true);
        hours.set(menu().basketRepository.getSelectedStore(), new TimeSegment(start.toString(), end.toString()));
    }

    /** The "N ADDED" marker of the item's row, empty while hidden. */
    private String addedText(String item) {
        TextView count = CustomerSteps.row(shown(item)).findViewById(R.id.tvItemsAddedCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private String panelText(int id) {
        return ((TextView) menu().getView().findViewById(R.id.llBasketPanel).findViewById(id)).getText().toString();
    }

    private YMSMenuFragment menu() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YMSMenuFragment) return (YMSMenuFragment) fragment;
        }
        throw new AssertionError("no menu tab");
    }

    private View menuList() {
        return menu().getView().findViewById(R.id.rv_menu);
    }

    private View shown(String text) {
        return TestSupport.withText(menuList(), text);
    }
}
