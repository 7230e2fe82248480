/*
 * Shows the basket screen and takes the user through checkout. On resume it subscribes to the
 * shared basket, the login state and the recently selected order, and it redraws the screen from
 * BasketState, UserSession and the selected store through renderBasket and its update helpers.
 * User actions each run a basket use case behind a keyed progress indicator and redraw on success:
 * quantity changes, vouchers, surcharges, loyalty removal and restricted-item removal. Checkout
 * runs a fixed series of checks before placeOrder builds the order request. Opening order progress
 * follows from the recent-order subscription through checkOrderStatus, and the TimeStrategy built
 * in onViewCreated keeps the chosen time across pause and resume.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.Coupon;
import com.garrevio.whitelabel.basket.DeliveryInfo;
import com.garrevio.whitelabel.basket.LoyaltyPoints;
import com.garrevio.whitelabel.basket.LoyaltySystem;
import com.garrevio.whitelabel.basket.Surcharge;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSource;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.garrevio.whitelabel.youmesushistyling.cache.SelectedIndexSubject;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSManageAddressesFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.YMSItemDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.loyalty.YMSLoyaltyFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSManagePaymentMethodsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.YMSRegistrationFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.YMSStorePickerFragment;
import com.youmesushi.app.R;

import org.joda.time.DateTime;

import com.garrevio.whitelabel.util.ErrorReporter;

import java.util.ArrayList;
import java.util.Locale;


/**
 * Acts as its own BasketItemListener, so taps and quantity buttons in the basket list come back to
 * onItemTapped, onItemIncrease and onItemDecrease.
 */
public final class YMSBasketFragment extends TabFragment implements BasketItemListener {
    /**
     * The arguments carry only the tab index, which getTabIndex returns whenever this screen
     * navigates to a child screen.
     */
    public static YMSBasketFragment newInstance(int tabIndex) {
        YMSBasketFragment f = new YMSBasketFragment();

        f.setArguments(TabFragment.createArguments(tabIndex));

        return f;
    }

    @Inject AppSettings appSettings;
    @Inject BusinessProfile businessProfile;
    /**
     * Shared basket model, read directly for lines, delivery, coupon, loyalty, surcharges and the
     * order message, and observed from onResume so that changes trigger redraws.
     */
    @Inject BasketState basket;

    @Inject UCUserGetBestStores getBestStores;
    @Inject UCUserChangeSelectedStore changeSelectedStore;
    @Inject UCBasketChangeLineQuantity changeLineQuantity;
    @Inject UCBasketApplyCoupon applyCoupon;
    @Inject UCBasketRemoveCoupon removeCoupon;
    @Inject UCBasketRemoveRestrictedItems removeRestrictedItems;
    @Inject UCBasketRedeemLoyaltyPoints redeemLoyaltyPoints;
    @Inject UCBasketRemoveLoyaltyPoints removeLoyaltyPoints;
    @Inject UCBasketGet getBasket;
    @Inject UCBasketToggleSurcharge toggleSurchargeUseCase;
    /**
     * Holds the index of a recently selected order. Each emission runs checkOrderStatus, and
     * openOrderProgress reads the index and then clears it.
     */
    @Inject SelectedIndexSubject recentOrder;
    @Inject UCCreateSourceOrder createOrder;
    @Inject UCMyOrdersGet myOrders;
    @Inject PaymentSourcesSubject paymentSources;
    @Inject OrderStatusSubject orderProgressTracker;
    /**
     * Searched by the recent-order index in openOrderProgress to find the order to track.
     */
    @Inject PastOrdersSubject orderProgressRepository;
    /**
     * Shared registration state. Its paymentMethod drives the payment panel in onResume and the
     * gateway choice in placeOrder.
     */
    @Inject RegistrationFormState state;
    @Inject DeliveryAddressStore addressStore;
    @Inject FontCache fontCache;

    @Inject StoreSelection storeSelection;
    @Inject UserSession userSession;
    /**
     * Keyed indicator. Each show(..., key) in this class is paired with hide(key) in both the
     * success and the failure callback, so a failed call does not leave the indicator showing.
     */
    @Inject ProgressIndicator progressIndicator;

    @Inject AnalyticsTracker analytics;

    @BindView(R.id.recyclerViewSurcharges)
    RecyclerView recyclerViewSurcharges;

    @BindView(R.id.divPaymentPanel)
    View divPaymentPanel;

    /* common roots */

    @BindView(R.id.basketEmpty)
    View basketEmpty;

    @BindView(R.id.llBasketRoot)
    View llBasketRoot;

    @BindView(R.id.btnCheckout)
    Button btnCheckout;

    @BindView(R.id.etVoucher)
    EditText etVoucher;

    @BindView(R.id.etAdditionalInformation)
    EditText etAdditionalInformation;

    /* bottom fields */
    @BindView(R.id.bottomTotalCostView)
    TextView bottomTotalCostView;

    /* delivery vs collection */
    @BindView(R.id.deliveryCostRoot)
    View deliveryCostRoot;

    @BindView(R.id.deliveryMethodCost)
    TextView deliveryMethodCost;

    @BindView(R.id.couponDeductCostRoot)
    View couponDeductCostRoot;

    @BindView(R.id.couponDeductCost)
    TextView couponDeductCost;

    @BindView(R.id.couponName)
    TextView couponName;

    @BindView(R.id.tvDeliveryFreeOrderSubheader)
    TextView tvDeliveryFreeOrderSubheader;

    @BindView(R.id.llVoucherLayout)
    View llVoucherLayout;

    @BindView(R.id.btnLoyaltyOrderPointsRedeem)
    TextView btnLoyaltyOrderPointsRedeem;

    @BindView(R.id.tvLoyaltyOrderPointsLabel)
    TextView tvLoyaltyOrderPointsLabel;

    @BindView(R.id.llLoyaltyOptionsGroup)
    View llLoyaltyOptionsGroup;

    @BindView(R.id.btnRemoveLoyalty)
    View btnRemoveLoyalty;

    @BindView(R.id.tvLoyaltyDeductionName)
    TextView tvLoyaltyDeductionName;

    @BindView(R.id.tvLoyaltyDeductionCost)
    TextView tvLoyaltyDeductionCost;

    @BindView(R.id.llLoyaltyDeduction)
    View llLoyaltyDeduction;

    @BindView(R.id.tvChangeAddressInCollection)
    TextView tvChangeAddressInCollection;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvPostCode)
    TextView tvPostCode;

    @BindView(R.id.llPaymentPanel)
    LinearLayout llPaymentPanel;

    @BindView(R.id.tvSelectAddress)
    TextView tvSelectAddress;

    @BindView(R.id.imPaymentIcon)
    ImageView imPaymentIcon;

    @BindView(R.id.tvPaymentMethodLabel)
    TextView tvPaymentMethodLabel;

    @BindView(R.id.tvPaymentMethodEdit)
    TextView tvPaymentMethodEdit;

    @BindView(R.id.tvPaymentMethodDesc)
    TextView tvPaymentMethodDesc;

    @BindView(R.id.tvApplyVoucher)
    TextView tvApplyVoucher;

    private BasketItemsAdapter basketAdapter;
    private YMSSurchargesAdapter surchargesAdapter;

    private boolean firstLoad = true;

    /**
     * Set to true in onViewCreated when the basket's delivery info is for delivery. It selects the
     * user-address branch of renderBasket and the address requirement in updateCheckoutButton and
     * onCheckout, and it is passed to TimeStrategy and to registration.
     */
    boolean isCollection = false;
    boolean isChoosingPayment = false;
    /**
     * Set by renderBasket. It is true in the store-address branch; in the other branch it is true
     * only when the assembled user address is longer than 10 characters.
     */
    boolean hasAddress = false;
    /**
     * Set only in onResume, when state.paymentMethod is non-null. Nothing in this class sets it
     * back to false.
     */
    boolean hasPaymentMethod = false;

    private final ArrayList<Object> pendingItems = new ArrayList<>(3);

    /**
     * Created in onViewCreated. onResume, onPause, renderBasket, onCheckout and placeOrder all
     * call into it, so they rely on the view having been created first.
     */
    private TimeStrategy timeStrategy;

    /**
     * Injection runs here so that every injected field is filled before onViewCreated reads it.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);

        setHasOptionsMenu(true);
    }

    /**
     * The home (up) arrow is routed to the host's back press. True is returned for every item, so
     * any menu selection is reported as handled.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getHostActivity().onBackPressed();
        }

        return true;
    }


    private ActionBar actionBar;

    /**
     * Only inflates the layout; binding and all setup happen in onViewCreated.
     */
    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.yms_basket_fragment, container, false);

        return root;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // isCollection is fixed here from the basket's delivery flag at view creation. It is
        // assigned nowhere else, so a later change of delivery method is not reflected until the
        // view is created again.
        DeliveryInfo deliveryInfo = basket.delivery;

        if (deliveryInfo!=null && deliveryInfo.forDelivery) {
            isCollection = true;
        }

        tvPostCode.setTextColor(ContextCompat.getColor(getContext(),R.color.yms_secondary_text));
        // Tapping the address text goes either to address management or to registration, depending
        // on login (see openAddresses).
        tvSelectAddress.setOnClickListener((v) -> openAddresses(v));

        getHostActivity().setSupportActionBar(toolbar);
        // The toolbar becomes the host's action bar, with the review title and an up arrow that
        // onOptionsItemSelected handles.
        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(getString(R.string.yms_review_basket));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        ButterKnife.bind(this, view);

        // The basket list is looked up inside llBasketRoot, so it is hidden together with that
        // root when the basket is empty.
        setupBasketRecycler(ButterKnife.findById(llBasketRoot,R.id.recyclerView));
        setupSurchargesRecycler(recyclerViewSurcharges);

        EditText voucherEditText = ButterKnife.findById(llBasketRoot, R.id.etVoucher);

        getResources().getInteger(R.integer.color_base_lighter);

        new KeyboardFocusHelper(getContext())
                .watchViews(voucherEditText);

        // This only ever makes the voucher entry visible. Without vouchers, the layout's own
        // visibility stays.
        if (businessProfile.hasVouchers)
            llVoucherLayout.setVisibility(View.VISIBLE);

        analytics.trackScreen("Basket");

        if(storeSelection.getSelectedStore() != null)
            Log.d("FEO145","YMSBasketFragment storeS != null");

        if(storeSelection.getSelectedStore().listener != null)
            Log.d("FEO145","YMSBasketFragment sdi != null");

        if(storeSelection.getOptionById(storeSelection.getSelectedStore().storeId) != null)
            Log.d("FEO145","YMSBasketFragment sdi2 != null");


        // Copies the notes field into basket.orderMessage on every edit, and placeOrder later
        // sends that value. Because setText also fires afterTextChanged, each setText("") in
        // renderBasket clears orderMessage as well.
        etAdditionalInformation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                basket.orderMessage = s.toString();
            }
        });

        // Built last, once isCollection is settled, because the flag and the selected store are
        // handed over at this point.
        this.timeStrategy = new TimeStrategy(getHostActivity(), this, isCollection, storeSelection.getSelectedStore(), view);
    }

    /**
     * Logged-in users go to address management, carrying the current notes text. Guests are sent
     * to registration with the isCollection flag.
     */
    private void openAddresses(View view){
        if(userSession.hasCredentials()) {
            String notes = etAdditionalInformation.getText().toString();
            navigateTo(YMSManageAddressesFragment.class, YMSManageAddressesFragment.newArguments(getTabIndex(), true,notes));
        }
        else{
            navigateTo(YMSRegistrationFragment.class, YMSRegistrationFragment.newInstance(getTabIndex(), isCollection));
        }
    }



    /**
     * Nested scrolling is switched off on Lollipop and later so that the list scrolls with the
     * surrounding page. The adapter reads the shared basket directly, is told whether to hide
     * quantity buttons, and is redrawn through refreshItems in renderBasket.
     */
    private void setupBasketRecycler(RecyclerView recyclerView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        basketAdapter = new BasketItemsAdapter(getContext(), basket, businessProfile.hideBasketQuantityButtons);
        basketAdapter.setListener(this);

        recyclerView.setAdapter(basketAdapter);


    }

    /**
     * Each switch in the surcharge list calls toggleSurcharge with that surcharge and its new
     * value.
     */
    private void setupSurchargesRecycler(RecyclerView recycler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recycler.setNestedScrollingEnabled(false);
        }

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        surchargesAdapter = new YMSSurchargesAdapter((surcharge, newValue) -> {
            toggleSurcharge(surcharge, newValue);
        });

        recycler.setAdapter(surchargesAdapter);
    }

    /**
     * Only the surcharge's type id goes into the request; the new switch value is not part of it.
     */
    private void toggleSurcharge(Surcharge surcharge, boolean newValue) {
        UCBasketToggleSurcharge.Request request = new UCBasketToggleSurcharge.Request();

        request.surcharge_type_id = surcharge.typeId;

        progressIndicator.show(R.string.progress_basket_change, "toggleSurcharge");

        toggleSurchargeUseCase.execute(request)
                .subscribe(this::onSurchargeToggled, true, this::onToggleSurchargeFailed);
    }

    /**
     * The result flag gates the redraw. A false result only hides the indicator.
     */
    private void onSurchargeToggled(Boolean success) {
        progressIndicator.hide("toggleSurcharge");

        if (success) {
            reloadBasket();
        }
    }

    private void onToggleSurchargeFailed() {
        progressIndicator.hide("toggleSurcharge");
    }

    /**
     * Restores the time selection saved in onPause, then subscribes to basket, login and
     * recent-order changes. The direct render at the end makes the screen current even before any
     * emission arrives.
     */
    @Override public void onResume() {
        super.onResume();

        // The payment panel text comes from the shared registration state. Cash is recognised by
        // the marker in paymentMethod.type, and anything else is shown as a card.
        if(state.paymentMethod != null) {
            if (state.paymentMethod.type.equals(PaymentSource.CASH_SELECTED)) {
                tvPaymentMethodLabel.setText("Cash");
                tvPaymentMethodDesc.setText("Cash payment selected");
                imPaymentIcon.setImageResource(R.drawable.yms_ic_cash_icon);
            } else {
                tvPaymentMethodLabel.setText("Card");
                tvPaymentMethodDesc.setText(state.paymentMethod.brand + " **** " + state.paymentMethod.last4);
                imPaymentIcon.setImageResource(R.drawable.yms_ic_card);
            }
            hasPaymentMethod = true;
        }
        this.timeStrategy.restoreSelection();

            // These subscriptions are added to the inherited subscriptions collection on every
            // resume.
            subscriptions.add(basket.observe().subscribe((v) -> onBasketChanged(v)));
            subscriptions.add(userSession.observeLoggedIn().subscribe((v) -> onStoreChanged(v)));
            subscriptions.add(recentOrder.observeSelectedIndex().subscribe((v) -> onRecentOrderChanged(v)));

        renderBasket();
    }

    /**
     * Any basket emission redraws from the shared basket; the emitted value itself is not used.
     */
    private void onBasketChanged(BasketState state) {
        renderBasket();
    }

    /**
     * A change in login state fetches the basket again with the result ignored, then re-checks the
     * payment panel, whose visibility depends on credentials.
     */
    private void onStoreChanged(Boolean state) {
        getBasket
                    .execute(null)
                    .subscribe(YMSBasketFragment::ignoreResult, false, null);

        updatePaymentPanel();
    }

    /**
     * An emission of the recent order starts the status fetch that may open order progress.
     */
    private void onRecentOrderChanged(Integer id) {
        checkOrderStatus();
    }

    @Override public void onPause() {
        super.onPause();
        this.timeStrategy.saveSelection();
    }

    /**
     * Hidden for guests and for a total of exactly 0. This matches placeOrder, which sends a zero
     * total through the loyalty-points gateway without a payment method.
     */
    private void updatePaymentPanel() {
        if(!userSession.hasCredentials() || basket.getTotalCost()==0) {
            llPaymentPanel.setVisibility(View.GONE);
            divPaymentPanel.setVisibility(View.GONE);
        }else{
            llPaymentPanel.setVisibility(View.VISIBLE);
            divPaymentPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tap changes the quantity by one step, +1 for increase and -1 for decrease, applied to
     * the line by its id.
     */
    private void changeLineQuantity(BasketLine line, boolean increase) {
        UCBasketChangeLineQuantity.Request request = new UCBasketChangeLineQuantity.Request();

        request.basketLineId = line.id;
        request.quantityChange = increase ? 1 : -1;

        progressIndicator.show(R.string.progress_basket_change, "changeLineQuantity");

        changeLineQuantity
                .execute(request)
                .subscribe(this::onLineQuantityChanged, true, this::onLineQuantityFailed);
    }

    private void onLineQuantityChanged(Boolean success) {
        progressIndicator.hide("changeLineQuantity");

        if (success) {
            reloadBasket();
        }
    }

    private void onLineQuantityFailed() {
        progressIndicator.hide("changeLineQuantity");
    }

    void reloadBasket() {
        if (subscriptions == null) {
            renderBasket();
        }
    }

    /**
     * Redraws from the shared state. A non-empty basket runs the update helpers and shows the
     * basket root; an empty one shows only the empty view. The address block that follows runs in
     * both cases. updateCheckoutButton runs before that block sets hasAddress, so the button text
     * uses the hasAddress value from the previous render.
     */
    private void renderBasket() {
        // A null lines array and a zero-length one both count as empty.
        boolean basketNotEmpty = (basket.lines != null && basket.lines.length > 0);

        if (basketNotEmpty) {
            DeliveryInfo deliveryInfo = basket.delivery;

            updateTotalCost();
            updateAddressHint();

            timeStrategy.refreshDisplay();
            basketAdapter.refreshItems();
            updateDeliveryCost(deliveryInfo);
            updateCoupon(basket.getCoupon());
            updateSurcharges();
            updateLoyaltyDeduction();
            updatePaymentPanel();
            updateCheckoutButton();

            basketEmpty.setVisibility(View.GONE);
            llBasketRoot.setVisibility(View.VISIBLE);

        } else {
            llBasketRoot.setVisibility(View.GONE);
            basketEmpty.setVisibility(View.VISIBLE);
        }

        // Delivery-side branch: builds the user's delivery address from the session.
        if(isCollection){
            tvChangeAddressInCollection.setVisibility(View.GONE);
            if(userSession.getDeliveryPostcode()!=null && userSession.getDeliveryPostcode().length()>0){
                String addr = "";
                    if(userSession.getDeliveryAddressLine1()!=null && userSession.getDeliveryAddressLine1().length()>1)
                        addr += userSession.getDeliveryAddressLine1() + ",\n";

                    if(userSession.getDeliveryAddressLine2()!=null && userSession.getDeliveryAddressLine2().length()>1)
                        addr += userSession.getDeliveryAddressLine2()  + ",\n";

                    if(userSession.getDeliveryTown()!=null && userSession.getDeliveryTown().length()>1)
                        addr += userSession.getDeliveryTown()+", ";

                    if(userSession.getDeliveryPostcode()!=null && userSession.getDeliveryPostcode().length()>0)
                        addr += userSession.getDeliveryPostcode();

                // An address of 10 characters or fewer counts as missing. A session holding only a
                // 7-character postcode fails this test, sets hasAddress to false and shows the
                // last searched postcode in black instead.
                if(addr.length()>10) {
                    hasAddress = true;
                    tvPostCode.setTextColor(ContextCompat.getColor(getContext(), R.color.yms_secondary_text));
                    tvPostCode.setText(addr);
                }else {
                    hasAddress = false;
                    tvPostCode.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvPostCode.setText(userSession.getLastSearchedPostCode());
                }

                // Puts the saved note back into the field only when it is non-empty, so an empty
                // message never overwrites text already in the field.
                if (this.basket.orderMessage != null && this.basket.orderMessage.length() > 0)
                    etAdditionalInformation.setText(this.basket.orderMessage);
            }else {
                // No delivery postcode at all means the address is missing. Clearing the notes
                // field here also clears basket.orderMessage through the text watcher.
                hasAddress = false;
                tvPostCode.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvPostCode.setText(userSession.getLastSearchedPostCode());
                etAdditionalInformation.setText("");
            }

        }else {

            // Other branch: notes and address selection are hidden and the store's address is
            // shown instead. Setting the notes to "" also empties basket.orderMessage through the
            // watcher.
            etAdditionalInformation.setVisibility(View.GONE);
            etAdditionalInformation.setText("");
            tvSelectAddress.setVisibility(View.GONE);
            String addr = "";

            StoreProfile store = storeSelection.getSelectedStore();

            // Store parts are joined with newlines, then the city, then ", postcode". Example:
            // address1 "1 Main St", city "Town" and postcode "AB1" give "1 Main St\nTown, AB1";
            // with no city the text ends "\n, AB1".
            if(store.address1!=null && store.address1.length()>0)
                addr += store.address1 + "\n";

            if(store.address2!=null && store.address2.length()>0)
                addr += store.address2  + "\n";

            if(store.address3!=null && store.address3.length()>0)
                addr += store.address3  + "\n";

            if(store.city!=null && store.city.length()>0)
                addr += store.city;

            if(store.postcode!=null && store.postcode.length()>0)
                addr += ", " + store.postcode;

            tvPostCode.setText(addr);
            tvPostCode.setTextColor(ContextCompat.getColor(getContext(),R.color.yms_secondary_text));

            // The store address is enough in this branch, so no delivery cost row is shown and
            // hasAddress becomes true.
            deliveryCostRoot.setVisibility(View.GONE);

            hasAddress = true;


        }
    }

    /**
     * Chooses between the place-order text and the continue text. Guests always see continue. With
     * isCollection both an address and a payment method are needed; otherwise a payment method
     * alone is enough. Example: logged in, isCollection, address set and no payment method gives
     * continue.
     */
    private void updateCheckoutButton() {
        if (userSession.hasCredentials()) {
            if (isCollection) {
                if (hasAddress && hasPaymentMethod) {
                    btnCheckout.setText(getString(R.string.yms_basket_checkout_button_place_order_txt));
                }else
                    btnCheckout.setText(getString(R.string.yms_basket_checkout_button_continue_txt));
            }else{
                if(hasPaymentMethod) {
                    btnCheckout.setText(getString(R.string.yms_basket_checkout_button_place_order_txt));
                }else
                    btnCheckout.setText(getString(R.string.yms_basket_checkout_button_continue_txt));
            }
        } else{
            btnCheckout.setText(getString(R.string.yms_basket_checkout_button_continue_txt));
        }
    }

    /**
     * Uses the selected store's note placeholder as the notes hint when there is one; otherwise
     * the current hint is left as it is.
     */
    private void updateAddressHint() {
        StoreProfile f = storeSelection.getSelectedStore();
        if(f.basketNotePlaceholder !=null){
            etAdditionalInformation.setHint(f.basketNotePlaceholder);
        }

    }

    /**
     * The surcharge list is shown only for a non-null, non-empty array, and its adapter is
     * refreshed only in that case.
     */
    private void updateSurcharges(){
        Surcharge[] surcharges = basket.surcharges;
        boolean hasSurcharges = (surcharges != null && surcharges.length > 0);

        if(hasSurcharges){
            recyclerViewSurcharges.setVisibility(View.VISIBLE);
            surchargesAdapter.refreshSurcharges();
        }
        else{
            recyclerViewSurcharges.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the total with the shared two-decimal price pattern in the default locale.
     */
    private void updateTotalCost() {
        basket.getItemCount();
        double totalCost = basket.getTotalCost();

        String fmt = getString(R.string.price_pounds_2decimal_places);

        bottomTotalCostView.setText(String.format(Locale.getDefault(), fmt, totalCost));
    }

    /**
     * The delivery cost row appears only for delivery orders. The free-delivery subheader needs a
     * selected store with a non-null listener and a non-empty zone message; every other case hides
     * it. A cost of exactly 0 is shown as the literal "FREE" rather than as a formatted price.
     */
    private void updateDeliveryCost(DeliveryInfo deliveryInfo) {
        if (deliveryInfo.forDelivery) {
            deliveryCostRoot.setVisibility(View.VISIBLE);

            if(storeSelection.getSelectedStore()!=null && storeSelection.getSelectedStore().listener != null) {

                StoreProfile store = storeSelection.getSelectedStore();
                if(store.zoneFreeDeliveryMessage != null && !store.zoneFreeDeliveryMessage.isEmpty()){

                    tvDeliveryFreeOrderSubheader.setVisibility(View.VISIBLE);
                    tvDeliveryFreeOrderSubheader.setText(store.zoneFreeDeliveryMessage);
                }else tvDeliveryFreeOrderSubheader.setVisibility(View.GONE);
            }else tvDeliveryFreeOrderSubheader.setVisibility(View.GONE);

            String fmt = getString(R.string.price_pounds_2decimal_places);
            if(deliveryInfo.deliveryCost==0){
                deliveryMethodCost.setText("FREE");
            }else
                deliveryMethodCost.setText(String.format(Locale.getDefault(), fmt, deliveryInfo.deliveryCost));
        } else {
            deliveryCostRoot.setVisibility(View.GONE);
        }
    }

    /**
     * A null coupon hides the row. Otherwise the name and the deduction are shown, with the minus
     * sign prepended to the price pattern before formatting.
     */
    private void updateCoupon(Coupon coupon) {
        if (coupon != null) {
            couponDeductCostRoot.setVisibility(View.VISIBLE);

            couponName.setText(coupon.name);


            couponDeductCost.setText(String.format(Locale.getDefault(), "-" + getString(R.string.price_pounds_2decimal_places), coupon.deductCost));
        } else {
            couponDeductCostRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Handles two independent parts. The deduction row needs a login, loyalty data and points
     * above 0. The options group needs loyalty data with a system other than NONE. Example title:
     * a points name of "Stars" and 120 points give "Stars (120)".
     */
    private void updateLoyaltyDeduction() {
        LoyaltyPoints lp = basket.loyalty;

        pendingItems.clear();

        if (userSession.hasCredentials() && lp != null && lp.points > 0) {
            llLoyaltyDeduction.setVisibility(View.VISIBLE);

            String formatter = "%s (%s)";
            String title = String.format(formatter, businessProfile.loyaltyPointsName, lp.points);

            tvLoyaltyDeductionName.setText(title);

            String costTitle = "- " + getString(R.string.price_pounds_2decimal_places, lp.deductCost);

            tvLoyaltyDeductionCost.setText(costTitle);
        } else {
            llLoyaltyDeduction.setVisibility(View.GONE);
        }

        if (lp != null && lp.loyaltySystem != LoyaltySystem.NONE) {
            llLoyaltyOptionsGroup.setVisibility(View.VISIBLE);

            tvLoyaltyOrderPointsLabel.setText(getString(
                    R.string.checkout_fragment_loyalty_order_label,
                    businessProfile.loyaltyPointsName));

            if (userSession.hasCredentials()) {
                // The deduction is added back to get the total before loyalty. A total of 18.00
                // with a 2.00 deduction is compared as 20.00 against minimumBasketValue.
                double orderTotal = basket.getTotalCost();

                if (lp != null && lp.deductCost > 0) {
                    orderTotal += lp.deductCost;
                }

                // Stays -1 when the stored order count cannot be parsed, and -1 fails the
                // five-order test below.
                int userOrderCount = -1;

                try {
                    userOrderCount = Integer.parseInt(userSession.getLoyaltyOrders());
                } catch (Exception e) {
                    // formatting errors, doesn't matter.
                }

                // The redeem text needs the ORDERS system, a pre-deduction total at or above the
                // minimum, and at least 5 past orders; every other case gets the view-only label.
                // Both labels lead to the same loyalty screen through onLoyaltyPointsRedeem.
                if (lp.loyaltySystem == LoyaltySystem.ORDERS &&
                        orderTotal >= lp.minimumBasketValue &&
                        userOrderCount >= 5) {
                    btnLoyaltyOrderPointsRedeem.setText(R.string.yms_redeem);
                } else {
                    btnLoyaltyOrderPointsRedeem.setText(R.string.checkout_fragment_redeem_as_view);
                }
            } else {
                btnLoyaltyOrderPointsRedeem.setText(R.string.checkout_fragment_redeem_as_view);
            }
        } else {
            llLoyaltyOptionsGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the store picker as a dialog through this fragment's manager.
     */
    @OnClick(R.id.tv_change_address) public void changeStoreInCollection() {
        YMSStorePickerFragment
                .newInstance()
                .show(getFragmentManager(), true);
    }


    /**
     * Opens payment method management. When this screen resumes, onResume reads the shared
     * state.paymentMethod again.
     */
    @OnClick(R.id.tvPaymentMethodEdit) public void choosePaymentMethod() {
        isChoosingPayment = true;
        navigateTo(YMSManagePaymentMethodsFragment.class, YMSManagePaymentMethodsFragment.createArguments(getTabIndex(),true));
    }

    @OnClick(R.id.btnLoyaltyOrderPointsRedeem) void onLoyaltyPointsRedeem() {
        navigateTo(YMSLoyaltyFragment.class, YMSLoyaltyFragment.createArguments(getTabIndex()));
    }

    /**
     * Coupon removal and loyalty removal share the "basket" indicator key.
     */
    @OnClick(R.id.btnRemoveCoupon) void onRemoveCoupon() {
        progressIndicator.show(R.string.progress_basket_change, "basket");

        removeCoupon
                .execute(null)
                .subscribe(this::onCouponRemoved, true, this::onCouponRemoveFailed);
    }

    private void onCouponRemoved(Boolean success) {
        progressIndicator.hide("basket");

        if (success) {
            reloadBasket();
        }
    }

    private void onCouponRemoveFailed() {
        progressIndicator.hide("basket");
    }

    @OnClick(R.id.btnRemoveLoyalty) void onRemoveLoyalty() {
        progressIndicator.show(R.string.progress_basket_change, "basket");

        removeLoyaltyPoints
                .execute(null)
                .subscribe(this::onLoyaltyRemoved, true, this::onLoyaltyRemoveFailed);
    }

    private void onLoyaltyRemoved(Boolean success) {
        progressIndicator.hide("basket");

        if (success) {
            reloadBasket();
        }
    }

    private void onLoyaltyRemoveFailed() {
        progressIndicator.hide("basket");
    }

    /**
     * Opens item details for the tapped line with quantity 1, the "Review Basket" label and the
     * line's id.
     */
    @Override public void onItemTapped(BasketLine line) {
        navigateTo(YMSItemDetailsFragment.class, YMSItemDetailsFragment.newArgumentsWithLine(line.itemId, 1, getTabIndex(), "Review Basket", line.id));
    }

    @Override public void onItemIncrease(BasketLine line) {
        changeLineQuantity(line, true);
    }

    @Override public void onItemDecrease(BasketLine line) {
        changeLineQuantity(line, false);
    }

    /**
     * An empty code shows a dialog and calls nothing. The code is not trimmed, so a code made only
     * of spaces is sent.
     */
    @OnClick(R.id.tvApplyVoucher) void onVoucherApply() {
        String code = etVoucher.getText().toString();

        if (!code.isEmpty()) {
            progressIndicator.show(R.string.progress_basket_change, "applyingCoupon");

            applyCoupon.execute(code)
                    .subscribe(this::onVoucherApplied, true, this::onVoucherApplyFailed);
        } else {
            showMessage(R.string.yms_empty_promo_tv_dialog_title, R.string.yms_empty_promo_tv_dialog_body, (MaterialDialog.SingleButtonCallback) null);
        }
    }

    /**
     * On success the field is cleared and loses focus. On a false result the typed code stays in
     * the field.
     */
    private void onVoucherApplied(Boolean success) {
        progressIndicator.hide("applyingCoupon");

        if (success) {
            reloadBasket();
            etVoucher.setText("");
            etVoucher.clearFocus();
        }
    }

    private void onVoucherApplyFailed() {
        progressIndicator.hide("applyingCoupon");
    }

    /**
     * Maps the business naming model to a string resource, with takeaway as the fallback.
     * onCheckout uses the result as a placeholder in the closed-store message.
     */
    private int getOrderTypeName() {
        switch (businessProfile.businessNameModel) {
            case STORE: return R.string.store;
            case RESTAURANT: return R.string.restaurant;
            case DROP_POINT: return R.string.drop_point;
            case COLLECTION_POINT: return R.string.collection_point;
            case BRANCH: return R.string.branch;
            case TAKEOUT: return R.string.takeout;
            default: return R.string.takeaway;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message and stops: store
     * orderable now, delivery minimum, restricted items, line compatibility. Logged-in users are
     * then checked for address, payment and time before placeOrder; guests go to registration. The
     * int given to isOrderable and hasOrderableSlot is 1 for delivery and 0 for collection.
     */
    @OnClick(R.id.btnCheckout) void onCheckout() {
        StoreDeliveryOption store = storeSelection.getSelectedStore().listener;
        DeliveryInfo delivery = basket.delivery;
        DateTime now = AppUtils.now();

        boolean isForDelivery = delivery.forDelivery;

        if (store == null || !store.isOrderable(delivery.forDelivery ? 1 : 0, now)) {
            // Closed now but with a later slot: the message names the store, the business type,
            // the method and the earliest time. With no later slot or no store, a generic
            // no-stores message is used.
            if (store != null && store.hasOrderableSlot(isForDelivery ? 1 : 0, now)) {
                showMessage(
                        getString(R.string.checkout_fragment_no_open_store_title),
                        getString(
                            R.string.checkout_fragment_no_open_store_body,
                            store.store.name,
                            getString(getOrderTypeName()),
                            delivery.forDelivery ? "delivery" : "collection",
                            AppUtils.TextFormatter.format(store.getEarliestTime(delivery.forDelivery))),
                        (MaterialDialog.SingleButtonCallback) null);

            } else {
                showMessage(
                        getString(R.string.checkout_fragment_no_open_store_title),
                        getString(R.string.basket_no_stores_found_body),
                        (MaterialDialog.SingleButtonCallback) null);
            }
        }else if (delivery.forDelivery && !basket.meetsDeliveryMinimum()){

            // Delivery orders below the minimum spend stop here, with delivery.minSpend formatted
            // into the message.
            String basket_delivery_min_title    = getString(R.string.basket_not_enough_min_spend_title);
            String basket_delivery_min_body     = getString(R.string.basket_not_enough_min_spend_body);

            showMessage(basket_delivery_min_title, String.format(
                    Locale.getDefault(), basket_delivery_min_body, delivery.minSpend), (MaterialDialog.SingleButtonCallback) null);
        } else{

            // store is non-null here, because a null store is caught by the first check.
            StoreProfile profile = store.store;

            // The dialog offers to remove the restricted items, and cancel just closes it. The
            // segment's end is formatted into the body before its start.
            if (!basket.isAvailableForStore(profile)) {
                TimeSegment saleSegment = profile.restrictedItemsSaleTime;

                if (saleSegment == null) {
                    ErrorReporter.report("impossible case: restricted item sale segment null, when basket said we're not ok to sell an item");
                } else {
                    String restrictedItemsTitle = getString(R.string.basket_restricted_items_title);
                    String restrictedItemsBody = String.format(
                            Locale.getDefault(),
                            getString(R.string.basket_restricted_items_body),

                            AppUtils.TextFormatter.format(saleSegment.end),
                            AppUtils.TextFormatter.format(saleSegment.start));

                    DialogFactory.baseDialogBuilder(getContext())
                            .canceledOnTouchOutside(true)
                            .cancelable(true)
                            .title(restrictedItemsTitle)
                            .content(restrictedItemsBody)
                            .positiveText(R.string.basket_restricted_items_remove)
                            .negativeText(R.string.cancel)
                            .onPositive((dlg, w) -> {
                                removeRestrictedItems(dlg, w);
                            })
                            .onNegative((dlg, w) -> {
                                dismissDialog(dlg, w);
                            })
                            .show();
                }
            } else {
                // every line must be compatible with the chosen delivery method

                boolean allowOrder = true;

                // Stops at the first line that is incompatible with the current delivery info.
                for (BasketLine line : basket.lines) {
                    if (!line.isCompatibleWith(basket.delivery)) {
                        allowOrder = false;
                        break;
                    }
                }

                if (!allowOrder) {
                    showMessage(
                            R.string.basket_incompatible_items,
                            basket.delivery.forDelivery ? R.string.basket_incompatible_items_collection : R.string.basket_incompatible_items_delivery);
                } else if (userSession.hasCredentials()) {

                    // The address matters only when isCollection. The payment method matters only
                    // when the total is not exactly 0, matching the loyalty-points path in
                    // placeOrder.
                    if(!hasAddress && isCollection){

                        showMessage(
                                R.string.basket_address_not_selected_title,
                                R.string.basket_address_not_selected_message);
                    } else if(!hasPaymentMethod && basket.getTotalCost()!=0){

                        showMessage(
                                R.string.basket_payment_not_selected_title,
                                R.string.basket_payment_not_selected_message);
                    } else if(!timeStrategy.hasSelectedTime()){
                        showMessage(
                                R.string.select_time_dialog_time_not_chosen_title,
                                R.string.select_time_dialog_time_not_chosen_body);
                    }

                    else{
                         placeOrder();
                    }


                } else {
                    // Guests go to registration with the basket's delivery flag; a null delivery
                    // counts as not for delivery.
                    boolean forDelivery = false;

                    if(basket.delivery!=null && basket.delivery.forDelivery)
                        forDelivery = true;

                    navigateTo(YMSRegistrationFragment.class, YMSRegistrationFragment.newInstance(getTabIndex(), forDelivery));

                }
            }
        }
    }

    /**
     * Dismisses the dialog right after starting the removal. The result callbacks handle the
     * indicator and the redraw.
     */
    private void removeRestrictedItems(final MaterialDialog dlg, DialogAction w) {
        progressIndicator.show(R.string.progress_basket_change, "removeRestricted");

        removeRestrictedItems
                .execute(null)
                .subscribe(this::onRestrictedItemsRemoved, true, this::onRestrictedItemsFailed);

        dlg.dismiss();
    }

    private void onRestrictedItemsRemoved(Boolean success) {
        progressIndicator.hide("removeRestricted");

        if (success) {
            reloadBasket();
        }
    }

    private void onRestrictedItemsFailed() {
        progressIndicator.hide("removeRestricted");
    }

    /**
     * No-op callback for the basket fetch in onStoreChanged, whose result is not used.
     */
    private static void ignoreResult(Boolean success) {

    }

    private static void dismissDialog(MaterialDialog dlg, DialogAction w) {
        dlg.dismiss();
    }

    public void placeOrder(){
        UCCreateSourceOrder.Request request = new UCCreateSourceOrder.Request();

        request.storeId = storeSelection.getSelectedStore().storeId;

        String gateway;

        // A total of exactly 0 is sent through the loyalty-points gateway and never touches
        // state.paymentMethod. Any other total requires a non-null paymentMethod. onCheckout
        // guarantees this only through hasPaymentMethod, which onResume sets solely when
        // paymentMethod is present.
        if (basket.getTotalCost() == 0) {
            gateway = "loyalty_points";
        } else {
            // Anything other than the cash marker is sent as a card payment, with the source's
            // id (kept in sourceId) as the payment source.
            if (state.paymentMethod.type.equals(PaymentSource.CASH_SELECTED)) {
                gateway = "cash";
            } else {
                gateway = "stripe";
                request.source = state.paymentMethod.sourceId;
            }
        }

        // asap comes from TimeStrategy.getAvailable and orderTime from its selected time text. The
        // order message is whatever the notes watcher last stored.
        request.paymentGateway  = gateway;
        request.asap            = timeStrategy.getAvailable();
        request.orderMessage    = basket.orderMessage;
        request.orderTime       = timeStrategy.getSelectedTimeText();

        progressIndicator.show(R.string.yms_creating_order, "createOrder");

        createOrder.execute(request)
                .subscribe(this::onOrderCreated, true, this::onOrderCreateFailed);
    }

    /**
     * Only hides the indicator. Opening order progress goes through the recent-order subscription
     * and checkOrderStatus, not through this callback.
     */
    private void onOrderCreated(Boolean success) {
        progressIndicator.hide("createOrder");
    }

    private void onOrderCreateFailed() {
        progressIndicator.hide("createOrder");
    }

    /**
     * Fetches all orders (latestOnly false), including checkout state, and on success tries to
     * open progress for the recent order.
     */
    public void checkOrderStatus() {
        UCMyOrdersGet.Request request = new UCMyOrdersGet.Request();

        request.includeCheckoutState = true;
        request.latestOnly = false;

        progressIndicator.show(R.string.yms_checking_order_status, "checkingstatus");

        myOrders
                .execute(request)
                .subscribe(this::onOrderStatusChecked, true, this::onOrderStatusFailed);
    }

    private void onOrderStatusChecked(Boolean success) {
        progressIndicator.hide("checkingstatus");

        if (success) {
            openOrderProgress();
        }
    }

    private void onOrderStatusFailed() {
        progressIndicator.hide("checkingstatus");
    }

    /**
     * Looks up the recent-order index among the past orders. If an order is found, it clears the
     * index, hands the order to the tracker, starts the progress activity and finishes the host
     * activity. Nothing happens when no order matches.
     */
    public void openOrderProgress() {
        Log.d("FEO27","proceed 1:  ");

        int id = this.recentOrder.getSelectedIndex();
        Log.d("FEO27","proceed 1:  recent: "+id);


        PastOrder order = orderProgressRepository.findOrderById(id);

        if (order != null) {
            Log.d("FEO27","proceed 3:  recent: "+id);

            recentOrder.clearSelectedIndex();
            orderProgressTracker.setSession(order);

            startActivity(new Intent(getContext(), YMSOrderProgressActivity.class));

            getHostActivity().finish();
        }
    }

    /**
     * Returns false for every call.
     */
    @Override public boolean onBackPressed() {
        return false;
    }
}
