/*
 * Shows the customer's loyalty points as circles and offers buttons to redeem 5 or 10 points
 * against the current basket. onViewCreated injects dependencies, binds views and hands a
 * LoyaltyCircleDrawings to the circles layout. It then uses the points total and the basket cost
 * to decide which redeem buttons, header and hint to show and which description to use. Each
 * button shows a progress indicator under the "basket" tag and runs the redeem use case. Both
 * callbacks hide the indicator, and a successful redeem leaves the screen through onBackPressed.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.views.LoyaltyCirclesLayout;
import com.garrevio.whitelabel.views.StyledButton;
import com.youmesushi.app.R;

public class LoyaltyCirclesFragment extends BaseFragment {

    // ----------------------------------------------------------------------
    // region ButterKnife binding
    // ----------------------------------------------------------------------

    @BindView(R.id.tvLoyaltyPointsHeader) TextView tvLoyaltyPointsHeader;
    @BindView(R.id.tvLoyaltyPointsDescription) TextView tvLoyaltyPointsDescription;
    @BindView(R.id.loyaltyCirclesLayout) LoyaltyCirclesLayout loyaltyCirclesLayout;
    @BindView(R.id.llSumUpInfo) LinearLayout llSumUpInfo;
    @BindView(R.id.btnRedeem5Points) StyledButton btnRedeem5Points;
    @BindView(R.id.btnRedeem10Points) StyledButton btnRedeem10Points;
    @BindView(R.id.tvSumUpInfo) TextView tvSumUpInfo;

    // endregion
    // ----------------------------------------------------------------------
    // region Members
    // ----------------------------------------------------------------------

    private LoyaltyCircleDrawings loyaltyDrawings;

    // endregion
    // ----------------------------------------------------------------------
    // region Injectables
    // ----------------------------------------------------------------------

    BasketState customer;
    /**
     * Supplies the points name, the loyaltyOrders5 and loyaltyOrders10 values shown on the buttons
     * and descriptions, and the minimum earn basket value.
     */
    BusinessProfile loyaltyInfo;
    /**
     * Each redeem shows it with the tag "basket", and both of that redeem's callbacks hide the
     * same tag.
     */
    ProgressIndicator progressController;
    UCBasketRedeemLoyaltyPoints redeemLoyaltyPointsUseCase;

    // endregion
    // ----------------------------------------------------------------------
    // region Lifecycle
    // ----------------------------------------------------------------------

    public LoyaltyCirclesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only inflates the layout. Injection and binding happen in onViewCreated, so no
        // bound field or injectable may be used before then.
        return inflater.inflate(R.layout.loyalty_circles_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection comes before everything below, which reads customer and loyaltyInfo.
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, view);

        // Create drawable adapter
        loyaltyDrawings = new LoyaltyCircleDrawings(getContext());
        // This fragment never calls setBounds on the drawings, so the circles appear only once the
        // layout supplies bounds.
        loyaltyCirclesLayout.setLoyaltyDrawingsAdapter(loyaltyDrawings);

        // Toolbar title
        showMessage(1, getString(R.string.loyalty_circles_fragment_toolbar_title));

        // Button background color => green
        btnRedeem5Points.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCircleGreen), PorterDuff.Mode.SRC_IN);
        btnRedeem10Points.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorCircleGreen), PorterDuff.Mode.SRC_IN);

        // Set the header
        tvLoyaltyPointsHeader.setText(getString(R.string.loyalty_circles_fragment_header, loyaltyInfo.loyaltyPointsName));

        // Set the button text
        btnRedeem5Points.setText(getString(R.string.loyalty_circles_redeem_button, loyaltyInfo.loyaltyOrders5));
        // The buttons show the configured loyaltyOrders5 and loyaltyOrders10 values, not the 5 and
        // 10 points that they redeem.
        btnRedeem10Points.setText(getString(R.string.loyalty_circles_redeem_button, loyaltyInfo.loyaltyOrders10));

        // Available for redeem both 5 nad 10 points
        if (customer.loyalty.accumulatedPoints >= 10
                && customer.getTotalCost() >= customer.loyalty.minimumBasketValue
                && customer.getTotalCost() > Double.valueOf(loyaltyInfo.loyaltyOrders10)) {
            // Needs 10 or more points, a total at or above the minimum redeem value, and a total
            // strictly above loyaltyOrders10. Example: 12 points, minimum 5.0, loyaltyOrders10 8. A
            // total of 9.0 shows both buttons; 7.0 fails the last test and falls through to the
            // 5-point branch.
            btnRedeem10Points.setVisibility(View.VISIBLE);
            btnRedeem5Points.setVisibility(View.VISIBLE);
        }

        // Available for redeem 5 points
        else if (customer.loyalty.accumulatedPoints >= 5 && customer.getTotalCost() >= customer.loyalty.minimumBasketValue) {
            // Also reached with 10 or more points when the total does not exceed loyaltyOrders10.
            btnRedeem10Points.setVisibility(View.GONE);
            btnRedeem5Points.setVisibility(View.VISIBLE);
        }

        // Not available for reedem
        else {
            // This branch is reached with fewer than 5 points or with a total below the minimum
            // basket value. Example: 7 points and a total of 3.0 against a minimum of 5.0 land
            // here and show the sum-up hint.
            btnRedeem10Points.setVisibility(View.GONE);
            btnRedeem5Points.setVisibility(View.GONE);

            if (customer.loyalty.accumulatedPoints == 0) {
                // With no points at all the header is hidden, while 1 to 4 points keep it visible.
                tvLoyaltyPointsHeader.setVisibility(View.GONE);
            }

            // The hint appears only for a total below the minimum and quotes that minimum. With a
            // large enough total but under 5 points, no hint is set here.
            if (customer.getTotalCost() < customer.loyalty.minimumBasketValue) {
                tvSumUpInfo.setVisibility(View.VISIBLE);
                tvSumUpInfo.setText(getString(R.string.loyalty_circles_redeem_sum_up_info, customer.loyalty.minimumBasketValue));
            }
        }

        if (customer.loyalty.accumulatedPoints >= 10) {
            // The description depends on points alone, not on the basket. With 10 points and a
            // small total it can still describe both redeems while no button is shown.
            tvLoyaltyPointsDescription.setText(getString(R.string.loyalty_circles_fragment_description_1,
                                               loyaltyInfo.loyaltyOrders5, loyaltyInfo.loyaltyOrders10));
        } else if (customer.loyalty.accumulatedPoints >= 5) {
            tvLoyaltyPointsDescription.setText(getString(R.string.loyalty_circles_fragment_description_2, loyaltyInfo.loyaltyOrders10));
        } else {
            tvLoyaltyPointsDescription.setText(getString(R.string.loyalty_circles_fragment_description_3, loyaltyInfo.loyaltyOrderMinimumEarnBasketValue));
        }
    }

    @OnClick(R.id.btnRedeem5Points) void onButtonRedeem5Points() {
        // Redeem 5 points
        progressController.show(R.string.progress_basket_change, "basket");
        // The use case receives the number of points to redeem. The second callback only hides the
        // indicator and leaves the screen open.
        redeemLoyaltyPointsUseCase.execute(5)
                .subscribe(this::onRedeem5Result, true, this::onRedeem5Failed);
    }

    private void onRedeem5Result(Boolean success) {
        progressController.hide("basket");

        // Success leaves the screen by popping container 1. A false result only hides the
        // indicator and keeps the buttons available.
        if (success) {
            onBackPressed();
        }
    }

    private void onRedeem5Failed() {
        progressController.hide("basket");
    }

    @OnClick(R.id.btnRedeem10Points) void onButtonRedeem10Points() {
        // Redeem 10 points
        progressController.show(R.string.progress_basket_change, "basket");
        redeemLoyaltyPointsUseCase.execute(10)
                .subscribe(this::onRedeem10Result, true, this::onRedeem10Failed);
    }

    private void onRedeem10Result(Boolean success) {
        progressController.hide("basket");

        if (success) {
            onBackPressed();
        }
    }

    private void onRedeem10Failed() {
        progressController.hide("basket");
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Overriden methods
    // ----------------------------------------------------------------------

    @Override
    public boolean onBackPressed() {
        // Pops container 1, the same id passed to showMessage in onViewCreated, and returns true
        // to report the press as handled.
        navigate(new FragmentRequest().withContainerId(1).withPop());
        return true;
    }

    // endregion
}
