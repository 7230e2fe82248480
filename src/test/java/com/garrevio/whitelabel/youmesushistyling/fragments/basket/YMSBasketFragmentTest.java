package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.model.PaymentGateway;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.youmesushistyling.BasketSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.loyalty.YMSLoyaltyFragment;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The basket: lines, surcharges, note, time slot, method; coupons; loyalty points; checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the whole menu and basket are laid out
public class YMSBasketFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    private final BasketSteps steps = new BasketSteps();

    private YMSBasketFragment fragment() {
        return (YMSBasketFragment) ((YMSBasketActivity) steps.top()).pagerAdapter.getPrimaryFragment();
    }

    private View row(String text) {
        View row = BasketSteps.find(fragment().getView(), text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private void waitForTotal(String total) throws InterruptedException {
        waitUntil(() -> fragment().bottomTotalCostView.getText().toString().equals(total));
    }

    /** Quantities, surcharges, note, time slot, delivery to collection; every total is the backend's. */
    @Test
    public void basketChangesShowTheTotalsTheBackendWorksOut() throws Exception {
        steps.menu(null, null, "M1 1AA");
        steps.basket("California Roll", "Salmon Nigiri");
        // 5.50 + 3.80, delivery 2.50, service 0.50, packaging 0.20 and, below 10.00, the small order charge 1.00
        waitForTotal("£13.50");

        row("California Roll").findViewById(R.id.btPlus).performClick();
        waitForTotal("£18.00");
        row("Salmon Nigiri").findViewById(R.id.btMinus).performClick();
        waitForTotal("£14.20");
        assertEquals(1, fragment().basket.lines.length);

        row("Service charge").findViewById(R.id.cbSurcharge).performClick();
        waitForTotal("£13.70");
        assertEquals("Removed", ((TextView) row("Service charge").findViewById(R.id.tvSurchargeCost)).getText().toString());

        steps.type(R.id.etAdditionalInformation, "Ring twice");
        assertEquals("Ring twice", fragment().basket.orderMessage);

        steps.click(R.id.llTimePickerHolder);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        int lastSlot = picker.getItems().size() - 1;
        picker.setSelectedIndex(lastSlot);
        String later = picker.getItems().get(lastSlot).toString();
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(later, ((TextView) fragment().getView().findViewById(R.id.tv_required_time)).getText().toString());

        // to collection: the start screen again, the collection store, the basket
        steps.click(R.id.tvCollectionDeliveryChange);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        YMSStartActivity start = steps.next(YMSStartActivity.class);
        waitUntil(() -> start.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        steps.click(R.id.llCollectionButton);
        GenericSteps.tap(start, "Piccadilly");
        steps.next(YMSMainActivity.class);
        steps.basket();
        assertEquals("Collection", ((TextView) fragment().getView().findViewById(R.id.tv_deliver_or_collection)).getText().toString());
        waitForTotal("£11.20"); // no delivery; the service charge stays off
    }

    /** The title of the dialog on top, waited for. */
    private static String dialogTitle() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    /** A code from the basket takes its deduction off; removed, it comes back; an unknown code is refused. */
    @Test
    public void couponFromTheBasketIsAppliedAndRemoved() throws Exception {
        steps.menu(null, null, "M1 1AA");
        steps.basket("California Roll", "California Roll", "California Roll");
        waitForTotal("£19.70"); // 16.50, delivery 2.50, service 0.50, packaging 0.20

        steps.type(R.id.etVoucher, "NOSUCHCODE");
        steps.click(R.id.tvApplyVoucher);
        assertEquals("Coupon not recognised", dialogTitle());
        ShadowDialog.getLatestDialog().dismiss();

        steps.type(R.id.etVoucher, "welcome10");
        steps.click(R.id.tvApplyVoucher);
        waitForTotal("£18.05");
        assertEquals("10% off your order", fragment().couponName.getText().toString());
        assertEquals("-£1.65", fragment().couponDeductCost.getText().toString());
        assertEquals("", fragment().etVoucher.getText().toString());

        steps.click(R.id.btnRemoveCoupon);
        waitForTotal("£19.70");
        assertEquals(View.GONE, fragment().couponDeductCostRoot.getVisibility());
    }

    /** The member's points on the loyalty screen from the basket, 5 redeemed, then removed in the basket. */
    @Test
    public void loyaltyPointsAreRedeemedAndRemovedInTheBasket() throws Exception {
        steps.menu("alex@example.com", "sushi123", "M1 1AA");
        steps.basket("California Roll", "California Roll", "California Roll");
        waitForTotal("£19.70");

        steps.click(R.id.btnLoyaltyOrderPointsRedeem);
        YMSLoyaltyFragment loyalty = (YMSLoyaltyFragment) ((YMSBasketActivity) steps.top()).pagerAdapter.getPrimaryFragment();
        assertEquals("Your Sushi Stamps: 7", ((TextView) loyalty.getView().findViewById(R.id.tvLoyaltyPointsHeader)).getText().toString());
        steps.click(R.id.btnRedeem5Points);
        waitForTotal("£14.70");
        assertEquals("Sushi Stamps (5)", fragment().tvLoyaltyDeductionName.getText().toString());

        steps.click(R.id.btnRemoveLoyalty);
        waitForTotal("£19.70");
        assertEquals(View.GONE, fragment().llLoyaltyDeduction.getVisibility());
    }

    /**
     * With an address and a card added from the basket, the order is made and its progress
     * opens; the card, typed on the device, has no id: Stripe charges the customer's card attached last.
     */
    @Test
    public void checkoutByCardCreatesTheOrderAndOpensItsProgress() throws Exception {
        steps.menu("alex@example.com", "sushi123", "M1 1AA");
        steps.basket("California Roll", "California Roll", "California Roll");
        steps.type(R.id.etAdditionalInformation, "Ring twice"); // kept while the address and card are picked
        steps.choose("12 Portland Street", null);
        steps.click(R.id.tvPaymentMethodEdit);
        waitUntil(() -> GenericSteps.shows(steps.top(), "Add payment card"));
        steps.click(R.id.tvAddPaymentCard);
        steps.type(R.id.et_card_number, "5555555555554444");
        steps.type(R.id.et_expiry_date, "12/30");
        steps.type(R.id.et_cvc_number, "123");
        steps.click(R.id.et_company_name); // the country picker
        GenericSteps.tap(steps.top(), "Done");
        steps.type(R.id.et_address_line, "12 Portland Street");
        steps.type(R.id.et_postcode, "M1 3BE");
        steps.click(R.id.btn_save);
        waitUntil(() -> GenericSteps.shows(steps.top(), "Place order"));
        YMSBasketFragment basket = fragment();
        steps.placeOrder();

        PastOrder order = basket.orderProgressTracker.getSession();
        assertEquals(PaymentGateway.STRIPE, order.paymentGateway);
        assertEquals("4444", order.lastFourDigits);
        assertEquals(19.90, order.totalCost, 0.001); // 19.70 and the card surcharge 0.20
        assertEquals("Ring twice", order.orderMessage);
        assertEquals("12 Portland Street", order.delivery.address1);
        assertFalse(basket.basket.hasLines());
    }

    /** A basket that a coupon and 10 points bring to nothing is paid with the points, with no payment method chosen. */
    @Test
    public void aBasketThePointsCoverIsPaidWithThePoints() throws Exception {
        steps.menu("kim@example.com", "sushi123", null);
        steps.click(R.id.llCollectionButton);
        GenericSteps.tap(steps.top(), "Piccadilly");
        steps.next(YMSMainActivity.class);
        steps.basket("Pork Gyoza", "Pork Gyoza", "Pork Gyoza", "Pork Gyoza");
        waitForTotal("£18.70"); // 18.00, service 0.50, packaging 0.20
        steps.click(R.id.btnLoyaltyOrderPointsRedeem);
        steps.click(R.id.btnRedeem10Points);
        waitForTotal("£6.70");
        steps.type(R.id.etVoucher, "GYOZAHALF"); // 9.00 off first, the 10 points' 12.00 cover the rest
        steps.click(R.id.tvApplyVoucher);
        waitForTotal("£0.00");

        YMSBasketFragment basket = fragment();
        steps.placeOrder();
        assertEquals(PaymentGateway.LOYALTY_POINTS, basket.orderProgressTracker.getSession().paymentGateway);
    }

    /** Checks out and returns the title of the message that stops it. */
    private String checkoutStoppedBy() throws InterruptedException {
        steps.click(R.id.btnCheckout);
        String title = dialogTitle();
        ShadowDialog.getLatestDialog().dismiss();
        return title;
    }

    /** The basket's checks before the order, in their order, each with its message; met, a cash order is made. */
    @Test
    public void checkoutStopsAtTheFirstUnmetCheckThenOrdersForCash() throws Exception {
        steps.menu("alex@example.com", "sushi123", "M1 1AA");
        steps.basket("Salmon Nigiri", "Pork Gyoza");
        assertEquals("Minimum spend not met", checkoutStoppedBy());

        row("Salmon Nigiri").findViewById(R.id.btPlus).performClick();
        waitForTotal("£15.30");
        row("Salmon Nigiri").findViewById(R.id.btPlus).performClick();
        waitForTotal("£19.10");
        assertEquals("Incompatible items", checkoutStoppedBy()); // the gyoza is for collection only

        row("Pork Gyoza").findViewById(R.id.btMinus).performClick();
        waitForTotal("£14.60");
        assertEquals("No address", checkoutStoppedBy());

        steps.click(R.id.tv_select_address);
        GenericSteps.tap(steps.top(), "5 King Street");
        waitUntil(() -> fragment() != null && fragment().hasAddress);
        assertEquals("No payment method", checkoutStoppedBy());

        steps.choose(null, "Pay with cash");
        YMSBasketFragment basket = fragment();
        steps.placeOrder();
        PastOrder order = basket.orderProgressTracker.getSession();
        assertEquals(PaymentGateway.CASH, order.paymentGateway);
        assertEquals("M2 4LQ", order.delivery.postcode);
    }
}
