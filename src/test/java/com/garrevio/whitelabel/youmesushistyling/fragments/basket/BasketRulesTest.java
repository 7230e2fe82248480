package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.youmesushistyling.BasketSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.YMSRegistrationFragment;
import com.youmesushi.app.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The rules the basket rests on: checks before the order, totals shown from replies, time slots. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BasketRulesTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    private final BasketSteps steps = new BasketSteps();

    private YMSBasketFragment fragment() {
        return (YMSBasketFragment) ((YMSBasketActivity) steps.top()).pagerAdapter.getPrimaryFragment();
    }

    private String text(int id) {
        return ((TextView) fragment().getView().findViewById(id)).getText().toString();
    }

    private String checkoutStoppedBy() throws InterruptedException {
        steps.click(R.id.btnCheckout);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    /** A store that is closed (Briggate, refurbishing) takes no order: its menu can be seen, the checkout stops. */
    @Test
    public void aClosedStoreStopsTheCheckout() throws Exception {
        steps.menuOfClosedStore("LS1 6AB");
        steps.basket("Salmon Nigiri", "Salmon Nigiri", "Salmon Nigiri", "Salmon Nigiri");
        assertEquals("Store closed", checkoutStoppedBy());
    }

    /**
     * Lines sold only in the store's sale window stop the checkout outside it, with the offer to
     * remove them; removed, a guest's checkout goes on to registration.
     */
    @Test
    public void restrictedItemsOutsideTheSaleWindowAreRemovedThenAGuestRegisters() throws Exception {
        YMSMainActivity main = steps.menu(null, null, "M1 1AA");
        steps.basket("California Roll", "California Roll");
        DateTime now = AppUtils.now();
        saleWindow(now.minusHours(1), now.plusHours(1)); // beer is on sale while it is added
        steps.back();
        steps.click(R.id.btnMenuByCategory);
        GenericSteps.tap(main, "Drinks");
        GenericSteps.tap(main, "Beer & Sake");
        steps.add("Asahi Beer", true);
        steps.openBasket();
        saleWindow(now.plusHours(1), now.plusHours(2)); // and no longer at the checkout

        assertEquals("Restricted items", checkoutStoppedBy());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> fragment().basket.lines.length == 1);
        assertEquals("California Roll", fragment().basket.lines[0].description);

        steps.click(R.id.btnCheckout);
        assertTrue(((YMSBasketActivity) steps.top()).pagerAdapter.getPrimaryFragment() instanceof YMSRegistrationFragment);
    }

    /** The selected store's sale window for restricted items, as the app holds it. */
    private void saleWindow(DateTime start, DateTime end) throws ReflectiveOperationException {
        Field window = StoreProfile.class.getDeclaredField("restrictedItemsSaleTime");
        window.setAccessible(true);
        StoreProfile store = fragment().storeSelection.getSelectedStore();
        window.set(store, new TimeSegment(start.toString(), end.toString()));
        window.set(store.listener.store, store.restrictedItemsSaleTime);
    }

    /**
     * The basket panel on the menu shows the reply's total less its delivery cost; the basket shows
     * a delivery cost of 0 as free and hides payment for a guest.
     */
    @Test
    public void totalsAreTheRepliesShownAsTheScreensSayTheyAre() throws Exception {
        YMSMainActivity main = steps.menu(null, null, "M1 1AA");
        steps.basket("California Roll", "California Roll", "California Roll");
        assertEquals("£19.70", fragment().bottomTotalCostView.getText().toString()); // 16.50, delivery 2.50, surcharges 0.70
        assertEquals("£2.50", text(R.id.tvDeliveryMethodCost));
        assertEquals(View.GONE, fragment().llPaymentPanel.getVisibility());
        steps.back();
        assertEquals("£17.20", ((TextView) main.findViewById(R.id.tvOrderPrice)).getText().toString());
        steps.openBasket();

        for (int i = 0; i < 3; i++) {
            String total = fragment().bottomTotalCostView.getText().toString();
            GenericSteps.tap(steps.top(), "+");
            waitUntil(() -> !fragment().bottomTotalCostView.getText().toString().equals(total));
        }
        assertEquals("£33.70", fragment().bottomTotalCostView.getText().toString()); // delivery is free over 30.00
        assertEquals("FREE", text(R.id.tvDeliveryMethodCost));
    }

    /**
     * The slots start as soon as possible and then step by the business's interval; the slot
     * chosen is kept when the user leaves and comes back.
     */
    @Test
    public void timeSlotsStepByTheIntervalAndTheChoiceIsKept() throws Exception {
        steps.menu(null, null, "M1 1AA");
        steps.basket("California Roll", "California Roll");
        steps.click(R.id.llTimePickerHolder);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        List<CharSequence> slots = picker.getItems();
        assertEquals("As soon as possible", slots.get(0).toString());
        for (int i = 2; i < slots.size(); i++) {
            DateTime before = DateTimeFormat.forPattern("HH:mm").parseDateTime(slots.get(i - 1).toString());
            assertEquals(before.plusMinutes(15).toString("HH:mm"), slots.get(i).toString());
        }
        String last = slots.get(slots.size() - 1).toString();
        picker.setSelectedIndex(slots.size() - 1);
        picker.getActionButton(DialogAction.POSITIVE).performClick();

        steps.leaveAndReturn();
        assertEquals(last, text(R.id.tv_required_time));
    }
}
