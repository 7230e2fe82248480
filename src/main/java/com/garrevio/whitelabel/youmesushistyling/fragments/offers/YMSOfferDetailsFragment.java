/*
 * Shows one offer, looked up by the code passed in the fragment arguments, and lets the user apply
 * it to the basket as a coupon. onCreate injects the dependencies. onViewCreated binds the views,
 * sets up the toolbar, reads the code and calls showOffer. The apply button runs the coupon use
 * case behind a progress indicator keyed "applyingCoupon", and a true result closes the screen.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.youmesushistyling.cache.Offer;
import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public class YMSOfferDetailsFragment extends TabFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvTitleOffer)
    TextView tvTitleOffer;

    @BindView(R.id.ivImageItem)
    ImageView ivImageItem;

    @BindView(R.id.tvOfferCode)
    TextView tvOfferCode;

    @BindView(R.id.tvTermsAndConditions)
    TextView tvTermsAndConditions;

    @BindView(R.id.btnApplyToOrder)
    Button btnApplyToOrder;

    Picasso imageLoader;

    OffersSubject offerRepository;

    UCBasketApplyCoupon applyCouponUseCase;

    ProgressIndicator progressIndicator;

    BasketState basketState;

    AppConfig tracker;

    private String offerCode;
    private ActionBar actionBar;
    private int accentColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);
    }

    /**
     * Adds the offer code under "code" to the tab arguments; onViewCreated reads the same key
     * back.
     */
    public static Bundle newArguments(int tabIndex, String code) {
        Bundle bundle = TabFragment.createArguments(tabIndex);
        bundle.putString("code", code);
        return bundle;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for any item, so every menu click counts as handled; only home acts, by
        // going back.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_28, container, false);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        // Binding must come first, because the next lines use toolbar.
        ButterKnife.bind(this, view);
        // actionBar is read back after setSupportActionBar, so the title and up button apply to
        // this toolbar.
        getHostActivity().setSupportActionBar(toolbar);
        this.actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(this.getString(R.string.yms_offers_details));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        Bundle arguments = getArguments();
        // Without a "code" key, offerCode stays null.
        if (arguments.containsKey("code")) {
            offerCode = arguments.getString("code");
        }
        accentColor = android.support.v4.content.ContextCompat.getColor(getContext(), R.color.yms_pink);
        showOffer();
    }

    public void showOffer() {
        // When no offer matches, the views keep their layout defaults.
        Offer offer = this.offerRepository.findOffer(offerCode);
        if (offer != null) {
            setTextIfPresent(tvTitleOffer, offer.name);
            setTextIfPresent(tvOfferCode, offer.code);
            setTextIfPresent(tvTermsAndConditions, offer.termsAndConditions);
            // A null or empty image URL falls back to the bundled placeholder drawable.
            if (offer.imageUrl == null || offer.imageUrl.isEmpty()) {
                imageLoader.load(R.drawable.ymsofferplaceholder).into(ivImageItem);
            } else {
                imageLoader.load(offer.imageUrl).into(ivImageItem);
            }
        }
    }

    /**
     * Null or empty text leaves the current text of the view in place instead of blanking it.
     */
    public void setTextIfPresent(TextView textView, String text) {
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
        }
    }

    @OnClick(R.id.btnApplyToOrder)
    void onButtonApplyToOrder() {
        // Applies the coupon only when the basket has lines and the code is non-empty. Otherwise
        // it shows the empty-basket voucher message.
        if (basketState.hasLines() && !offerCode.isEmpty()) {
            progressIndicator.show(R.string.progress_basket_change, "applyingCoupon");
            applyCouponUseCase.execute(offerCode).subscribe(result -> {
                onApplyCouponResult(result);
            }, true, () -> {
                onApplyCouponFailed();
            });
        } else {
            showMessage(
                    getString(R.string.banner_voucher_empty_basket),
                    getString(R.string.banner_voucher_empty_basket_body),
                    null);
        }
    }

    private void onApplyCouponResult(Boolean aBoolean) {
        // Hides the indicator whatever the result. Only true navigates back, so a false result
        // leaves the user on this screen.
        progressIndicator.hide("applyingCoupon");
        if (aBoolean) onBackPressed();
    }

    /**
     * Uses the same key as show, so the failure path also ends the progress display.
     */
    private void onApplyCouponFailed() {
        progressIndicator.hide("applyingCoupon");
    }
}
