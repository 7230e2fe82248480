/*
 * Drives the basket screen: it draws lines, totals, the delivery-or-collection picker, store and
 * location rows, and the delivery, coupon, surcharge and loyalty rows from the injected
 * BasketState, and sends each user change through a basket or store use case. Every change request
 * shows the progress indicator under a tag and dismisses it under the same tag on both success and
 * failure; on success it calls refreshIfNeeded. A basket observer registered in onStart redraws
 * through updateBasketView whenever the basket emits. Injection and view binding in onCreateView
 * must finish before any redraw. Checkout runs store, minimum-spend, restricted-item and
 * line-compatibility checks in that order before navigating to user details or login.
 */
package com.garrevio.whitelabel.fragments.basket;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.checkout.LoginFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.views.CustomToggleButton;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.views.StyledButton;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.Locale;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import org.joda.time.DateTime;
import timber.log.Timber;

/**
 * Implements BasketItemCallbacks so the line adapter can route edit, increment and decrement taps
 * on a basket line back to this fragment.
 */
@SuppressWarnings("unused")
public final class BasketFragment extends BaseFragment implements BasketItemCallbacks {

	@BindView(R.id.llBasketRoot)
	View llBasketRoot;
	@BindView(R.id.recyclerViewSurcharges)
	RecyclerView recyclerViewSurcharges;

	@BindView(R.id.basketEmpty)
	View basketEmpty;
	/**
	 * Read on every redraw: its lines, delivery, coupon, surcharges and loyalty fields feed the
	 * rows below, and the line adapter is built on it.
	 */
	@Inject @NonNull BasketState basket;
	@Inject AppSettings appContext;
	/**
	 * Business switches read throughout; useMenuGroups chooses between the two picker layouts,
	 * while hasVouchers, hideStoreDistances, storePickerHasAllDeliveringStores and
	 * loyaltyPointsName shape individual rows.
	 */
	@Inject BusinessProfile settings;
	/**
	 * firstDeliveryOption is treated as the current store by the picker rows, the map link and
	 * checkout; options is scanned only when picking a collection store without menu groups.
	 */
	@Inject StoreSelection storeSelection;
	@Inject UserSession userSession;
	@Inject UCUserGetBestStores storesUseCase;
	@Inject UCUserChangeSelectedStore changeSelectedStore;
	@Inject UCBasketGet getBasket;
	@Inject UCBasketChangeLineQuantity changeLineQuantity;
	@Inject UCBasketToggleSurcharge toggleSurcharge;
	@Inject UCBasketApplyCoupon applyCoupon;
	@Inject UCBasketRedeemLoyaltyPoints redeemLoyaltyPoints;
	@Inject UCBasketRemoveLoyaltyPoints removeLoyaltyPoints;
	@Inject UCBasketRemoveRestrictedItems removeRestrictedItems;
	@Inject AnalyticsTracker analytics;
	/**
	 * Each show call here is paired with a dismiss under the same tag string, in both the success
	 * and the failure handler of the request.
	 */
	@Inject ProgressIndicator progressIndicator;

	@BindView(R.id.topTotalCostView) TextView topTotalCostView;
	@BindView(R.id.topTotalItemCountView) TextView topTotalItemCountView;
	@BindView(R.id.bottomTotalCostView) TextView bottomTotalCostView;

	@BindView(R.id.deliveryPickerRoot) View deliveryPickerRoot;
	@BindView(R.id.deliveryPickerDivider) View deliveryPickerDivider;
	@BindView(R.id.deliveryPickerDeliveryButton) CustomToggleButton deliveryPickerDeliveryButton;
	@BindView(R.id.deliveryPickerCollectionButton) CustomToggleButton deliveryPickerCollectionButton;

	@BindView(R.id.collectionStorePickerRoot) View collectionStorePickerRoot;
	@BindView(R.id.collectionStorePickerDivider) View collectionStorePickerDivider;
	@BindView(R.id.collectionStorePickerArrow) View collectionStorePickerArrow;
	@BindView(R.id.collectionStorePickerLabel) TextView collectionStorePickerLabel;
	@BindView(R.id.collectionStorePickerLabelDivider) View collectionStorePickerLabelDivider;
	@BindView(R.id.collectionStorePickerNameTextView) TextView collectionStorePickerNameView;

	@BindView(R.id.viewLocationRoot) View viewLocationRoot;
	@BindView(R.id.viewLocationDivider) View viewLocationDivider;
	@BindView(R.id.viewLocationLabel) TextView viewLocationLabel;

	@BindView(R.id.deliveryCostRoot) View deliveryCostRoot;
	@BindView(R.id.deliveryCostDivider) View deliveryCostDivider;
	@BindView(R.id.deliveryMethodName) TextView deliveryMethodName;
	@BindView(R.id.deliveryMethodCost) TextView deliveryMethodCost;

	@BindView(R.id.couponDeductCostRoot) View couponDeductCostRoot;
	@BindView(R.id.couponDeductCostDivider) View couponDeductCostDivider;
	@BindView(R.id.tvCouponName) TextView couponName;
	@BindView(R.id.tvCouponDeductCost) TextView couponDeductCost;

	@BindView(R.id.llLoyaltyDeductionGroup) View llLoyaltyDeduction;
	@BindView(R.id.view_loyalty_deduction_divider) View divLoyaltyDeduction;
	@BindView(R.id.tvLoyaltyDeductionName) TextView tvLoyaltyDeductionName;
	@BindView(R.id.tvLoyaltyDeductionCost) TextView tvLoyaltyDeductionCost;
	@BindView(R.id.btnRemoveLoyalty) ImageButton btnRemoveLoyalty;

	@BindView(R.id.llLoyaltyOptionsGroup) View llLoyaltyOptionsGroup;
	@BindView(R.id.llPlainLoyaltyOptions) LinearLayout llPlainLoyaltyOptions;
	@BindView(R.id.tvLoyaltyPointsAvailable) TextView tvLoyaltyPointsAvailable;
	@BindView(R.id.btnLoyaltyOption1) StyledButton btnOption1;
	@BindView(R.id.btnLoyaltyOption2) StyledButton btnOption2;
	@BindView(R.id.btnLoyaltyOption3) StyledButton btnOption3;
	@BindView(R.id.llOrderLoyaltyPointsOptions) LinearLayout llOrderLoyaltyPointsOptions;
	@BindView(R.id.tvLoyaltyOrderPointsLabel) TextView tvLoyaltyOrderPointsLabel;
	@BindView(R.id.btnLoyaltyOrderPointsRedeem) StyledButton btnLoyaltyOrderPointsRedeem;

	@BindView(R.id.etVoucher) EditText etVoucher;
	@BindView(R.id.llVoucherLayout) View llVoucherLayout;

	/**
	 * Created in setupBasketList; updateBasketView calls loadItems on it for every non-empty
	 * redraw.
	 */
	private BasketItemAdapter basketAdapter;
	private SurchargesAdapter surchargesAdapter;
	/**
	 * Set false only by updateCollectionStoreRow when neither delivery nor collection stores are
	 * available, and set true by the other picker branches; onViewLocation reads it to choose
	 * between opening the map and re-checking stores.
	 */
	private boolean collectionAvailable = true;

	private final View.OnClickListener deliveryClickListener =
			view -> onDeliveryClicked(view);

	/**
	 * Switches the basket to collection (forDelivery = 0); how the store is chosen depends on
	 * whether menu groups are used.
	 */
	private final View.OnClickListener collectionClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {
			// without menu groups, pick the first store open for collection
			if (!settings.useMenuGroups) {
				// A null options array leaves nothing to pick from, so the tap is logged as an
				// error and ignored.
				StoreDeliveryOption[] options = storeSelection.options;
				if (options == null) {
					Timber.e(new IllegalStateException("trying to pick collection, when there are no available stores!"));
					return;
				}

				DateTime now = AppUtils.now();
				// First match wins: with options A (no orderable collection slot now) and B (one
				// orderable), B's id is requested and the loop stops.
				for (StoreDeliveryOption opt : options) {
					if (opt.hasOrderableSlot(0, now)) {
						UCUserChangeSelectedStore.Request req = new UCUserChangeSelectedStore.Request();
						req.storeId = opt.id;
						req.forDelivery = 0;
						requestStoreChange(req);
						return;
					}
				}

				// Reached only when no option has an orderable collection slot at this moment; the
				// basket is left unchanged.
				Timber.e(new IllegalStateException("trying to pick collection, but no suitable stores found, why was the option available?"));
				return;
			}

			// with menu groups, use the current store option
			StoreDeliveryOption opt = storeSelection.firstDeliveryOption;
			UCUserChangeSelectedStore.Request req = new UCUserChangeSelectedStore.Request();
			req.storeId = opt.id;
			req.forDelivery = 0;
			requestStoreChange(req);
		}
	};

	private final View.OnClickListener storePickerClickListener =
			view -> onCollectionStoreClicked(view);

	/**
	 * Success callback for reloadBasket; it takes no action on the result.
	 */
	private static void ignoreResult(Boolean result) {
		// empty handler
	}

	private final View.OnClickListener storePickerArrowListener =
			view -> onStorePickerArrowClicked(view);

	////////////////////////////////////////////////////////////////////////////

	private final ArrayList<RedeemOption> redeemOptions = new ArrayList<>(3);

	/**
	 * Points to spend, paired with the currency amount shown on its button.
	 */
	private static class RedeemOption {
		final int points;
		final double amount;

		RedeemOption(int points, double amount) {
			this.points = points;
			this.amount = amount;
		}
	}

	////////////////////////////////////////////////////////////////////////////

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.basket_fragment, container, false);
		// Views are bound before injection, and both must be done before setupBasketList hands the
		// injected basket to the adapter and before updateBasketView reads settings and
		// storeSelection.
		ButterKnife.bind(this, root);

		AppComponentHolder.getInstance().inject(this);

		// The line list is looked up inside llBasketRoot rather than bound as a field.
		RecyclerView recyclerView = (RecyclerView) ButterKnife.findById(llBasketRoot, R.id.recyclerView);
		setupBasketList(recyclerView);

		setupSurchargesList(recyclerViewSurcharges);

		// Looks up R.id.etVoucher inside llBasketRoot, the same id the etVoucher field is bound
		// to, to style the voucher input.
		EditText etVoucherCode = (EditText) ButterKnife.findById(llBasketRoot, R.id.etVoucher);
		applyTypeface(3, etVoucherCode);
		applyTextColor(getResources().getInteger(R.integer.color_base_lighter), etVoucherCode);

		// The watcher gets the voucher input so keyboard focus on it is handled by
		// KeyboardFocusHelper.
		KeyboardFocusHelper keyboardWatcher = new KeyboardFocusHelper(getContext());
		keyboardWatcher.watchViews(etVoucherCode);

		// Tints the remove-loyalty icon with the configured dark base colour, replacing its own
		// colour (SRC_IN).
		btnRemoveLoyalty.setColorFilter(appContext.colorBaseDark.get(), PorterDuff.Mode.SRC_IN);

		// Voucher entry is only made visible when the business has vouchers; otherwise it keeps
		// the visibility set in the layout.
		if (settings.hasVouchers)
			llVoucherLayout.setVisibility(VISIBLE);

		// Draws the current basket at once, before onStart registers the basket observer.
		updateBasketView();

		showMessage(1, (String) null);

		analytics.trackScreen("Basket");

		return root;
	}

	////////////////////////////////////////////////////////////////////////////

	private void setupBasketList(RecyclerView recyclerView) {
		// Nested scrolling is turned off only on Lollipop and later, so this list does not take
		// part in nested scrolling with its parent there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			recyclerView.setNestedScrollingEnabled(false);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter is built on the shared basket, and this fragment receives its line
		// callbacks.
		basketAdapter = new BasketItemAdapter(getContext(), basket);
		basketAdapter.setListener(this);
		recyclerView.setAdapter(basketAdapter);
	}

	private void setupSurchargesList(RecyclerView recyclerView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			recyclerView.setNestedScrollingEnabled(false);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter reports a surcharge toggle with the surcharge and its switch state, which
		// becomes a toggle request.
		surchargesAdapter = new SurchargesAdapter((surcharge, isOn) -> requestSurchargeToggle(surcharge, isOn));
		recyclerView.setAdapter(surchargesAdapter);
	}

	private void requestSurchargeToggle(Surcharge surcharge, boolean isOn) {
		// The request carries only the surcharge type id.
		UCBasketToggleSurcharge.Request request = new UCBasketToggleSurcharge.Request();
		request.surcharge_type_id = surcharge.typeId;

		progressIndicator.show(R.string.progress_basket_change, "toggleSurcharge");
		toggleSurcharge.execute(request)
				.then(result -> handleSurchargeResult(result), true, () -> onSurchargeRequestFailed());
	}

	/**
	 * A false result leaves the screen alone; true asks for a redraw through refreshIfNeeded.
	 */
	private void handleSurchargeResult(Boolean result) {
		progressIndicator.dismiss("toggleSurcharge");
		if (result)
			refreshIfNeeded();
	}

	private void onSurchargeRequestFailed() {
		progressIndicator.dismiss("toggleSurcharge");
	}

	@Override public void onStart() {
		super.onStart();

		// Every basket emission redraws the whole screen through updateBasketView.
		subscriptions.add(basket.observe().subscribe(
				(BasketState data) -> {
					onBasketStateChanged(data);
				}
		));

		// Each login-state emission triggers a basket reload.
		subscriptions.add(userSession.observeLoggedIn().subscribe(
				(Boolean result) -> {
					reloadBasket(result);
				}
		));
	}

	private void onBasketStateChanged(BasketState data) {
		updateBasketView();
	}

	/**
	 * Runs on every emission whatever its value, fetching the basket with a null request and no
	 * progress indicator.
	 */
	private void reloadBasket(Boolean loggedIn) {
		getBasket.execute(null)
				.then(BasketFragment::ignoreResult, false, null);
	}

	/**
	 * Each tap changes the line by exactly one: +1 for increment, -1 for decrement.
	 */
	private void requestLineQuantityChange(BasketLine item, boolean increment) {
		UCBasketChangeLineQuantity.Request request = new UCBasketChangeLineQuantity.Request();
		request.basketLineId = item.id;
		request.quantityChange = increment ? 1 : -1;

		progressIndicator.show(R.string.progress_basket_change, "changeLineQuantity");
		changeLineQuantity
				.execute(request)
				.then(result -> handleLineQuantityResult(result), true, () -> onLineQuantityRequestFailed());
	}

	private void handleLineQuantityResult(Boolean result) {
		progressIndicator.dismiss("changeLineQuantity");
		if (result)
			refreshIfNeeded();
	}

	private void onLineQuantityRequestFailed() {
		progressIndicator.dismiss("changeLineQuantity");
	}

	/**
	 * Opens the item editor for an existing line, passing the line id and item id with EDIT_MODE
	 * 1; the line description becomes the fragment tag.
	 */
	@Override public void onEditLine(@NonNull BasketLine item) {
		Bundle arguments = new Bundle();
		arguments.putInt("TAB_IDX", 1);
		arguments.putInt("EDIT_MODE", 1);
		arguments.putInt("LINE_ID", item.id);
		arguments.putInt("ITEM_ID", item.itemId);

		navigate(new FragmentRequest()
				.withContainerId(1)
				.withArguments(arguments)
				.withTarget(this)
				.withTag(item.description)
				.withFragmentClass(ComplexItemFragment.class));
	}

	@Override public void onIncrement(@NonNull BasketLine item) {
		requestLineQuantityChange(item, true);
	}

	@Override public void onDecrement(@NonNull BasketLine item) {
		requestLineQuantityChange(item, false);
	}

	/**
	 * Empty input is ignored without a request; any other text is sent as typed, without trimming.
	 */
	@OnClick(R.id.tvApplyVoucher) void onVoucherApply() {
		String code = etVoucher.getText().toString();
		if (code.isEmpty())
			return;

		progressIndicator.show(R.string.progress_basket_change, "applyingCoupon");
		applyCoupon.execute(code)
				.then(result -> handleCouponResult(result), true, () -> onCouponFailed());
	}

	private void handleCouponResult(Boolean result) {
		progressIndicator.dismiss("applyingCoupon");
		if (result)
			refreshIfNeeded();
	}

	private void onCouponFailed() {
		progressIndicator.dismiss("applyingCoupon");
	}

	/////////////////////////////////////////////////////////////////////////////

	void refreshIfNeeded() {
		// Redraws here only when the subscriptions field is null; otherwise nothing is drawn here
		// and redrawing is left to the basket observer added in onStart.
		if (subscriptions == null) {
			updateBasketView();
		}
	}

	/**
	 * A null or empty lines array shows the empty placeholder and returns before any row or
	 * adapter is touched, so the hidden rows keep whatever they last showed.
	 */
	private void updateBasketView() {
		BasketLine[] lines = basket.lines;

		if ((lines == null) || (lines.length <= 0)) {
			llBasketRoot.setVisibility(GONE);
			basketEmpty.setVisibility(VISIBLE);
			return;
		}

		DeliveryInfo deliveryInfo = basket.delivery;

		// Totals and picker buttons are drawn before the line reload. Loyalty is drawn last; its
		// early return exits only updateLoyaltyViews, so the visibility switch below still runs.
		updateTotals();
		updatePickerButtons(deliveryInfo);

		basketAdapter.loadItems();

		updateDeliveryRow(deliveryInfo);
		updateCouponRow(basket.getCoupon());
		updateSurchargesView();
		updateLoyaltyViews();

		basketEmpty.setVisibility(GONE);
		llBasketRoot.setVisibility(VISIBLE);
	}

	/**
	 * Hides the surcharge list when the basket has none; otherwise shows it and has its adapter
	 * reload.
	 */
	private void updateSurchargesView() {
		Surcharge[] surcharges = basket.surcharges;
		if ((surcharges == null) || (surcharges.length <= 0)) {
			recyclerViewSurcharges.setVisibility(GONE);
			return;
		}

		recyclerViewSurcharges.setVisibility(VISIBLE);
		surchargesAdapter.loadBasketSurcharges();
	}

	/**
	 * The item count uses the plural resource, and the same formatted total goes to both the top
	 * and bottom cost views.
	 */
	private void updateTotals() {
		BasketState basketData = basket;
		int totalItems = basketData.getItemCount();
		double totalCost = basketData.getTotalCost();
		String monetaryFormat = getString(R.string.price_pounds_2decimal_places);

		topTotalItemCountView.setText(getResources().getQuantityString(
				R.plurals.total_items, totalItems, totalItems));
		topTotalCostView.setText(String.format(Locale.getDefault(), monetaryFormat, totalCost));

		bottomTotalCostView.setText(String.format(Locale.getDefault(), monetaryFormat, totalCost));
	}

	/**
	 * In delivery mode, shows the delivery method row with its cost; in collection mode, hides the
	 * row and its divider.
	 */
	private void updateDeliveryRow(DeliveryInfo deliveryInfo) {
		if (deliveryInfo.forDelivery) {
			deliveryCostRoot.setVisibility(VISIBLE);
			deliveryCostDivider.setVisibility(VISIBLE);

			String monetaryFormat = getString(R.string.price_pounds_2decimal_places);
			// An explicit deliveryName always wins; otherwise cost picks the label, e.g.
			// deliveryName null with cost 0 gives "Free Delivery", and with cost 2.5 gives
			// "Delivery".
			String defaultDeliveryName = deliveryInfo.deliveryName != null
					? deliveryInfo.deliveryName
					: (deliveryInfo.deliveryCost > 0)
							? "Delivery" : "Free Delivery";

			deliveryMethodName.setText(basket.delivery.forDelivery ? defaultDeliveryName : "Collection");
			deliveryMethodCost.setText(String.format(Locale.getDefault(), monetaryFormat, deliveryInfo.deliveryCost));
		} else {
			deliveryCostRoot.setVisibility(GONE);
			deliveryCostDivider.setVisibility(GONE);
		}
	}

	/**
	 * A null coupon hides the row; otherwise the deduction is shown with "-" placed before the
	 * price format.
	 */
	private void updateCouponRow(Coupon coupon) {
		if (coupon != null) {
			couponDeductCostRoot.setVisibility(VISIBLE);
			couponDeductCostDivider.setVisibility(VISIBLE);

			couponName.setText(coupon.name);
			couponDeductCost.setText(String.format(Locale.getDefault(), "-" + getString(R.string.price_pounds_2decimal_places), coupon.deductCost));
		} else {
			couponDeductCostRoot.setVisibility(GONE);
			couponDeductCostDivider.setVisibility(GONE);
		}
	}

	/**
	 * With menu groups, delivery is requested at the current store (forDelivery = 1).
	 */
	private void onDeliveryClicked(View view) {
		if (settings.useMenuGroups) {
			StoreDeliveryOption opt = storeSelection.firstDeliveryOption;
			UCUserChangeSelectedStore.Request req = new UCUserChangeSelectedStore.Request();
			req.storeId = opt.id;
			req.forDelivery = 1;
			requestStoreChange(req);
			return;
		}

		// Without menu groups, the best stores are fetched first and the delivery store is chosen
		// from the result.
		progressIndicator.show(R.string.progress_selecting_store, "selectingStore");
		storesUseCase.execute(null)
				.then(result -> handleStoreSelectionResult(result), true, () -> onStoreSelectionFailed());
	}

	/**
	 * the best open delivery store, when there is one, is requested for delivery as in the menu
	 * groups branch; otherwise the basket stays as it is
	 */
	private void handleStoreSelectionResult(UCUserGetBestStores.BestStores result) {
		progressIndicator.dismiss("selectingStore");
		if (result.bestOpenDeliveryStore != null) {
			UCUserChangeSelectedStore.Request req = new UCUserChangeSelectedStore.Request();
			req.storeId = result.bestOpenDeliveryStore.id;
			req.forDelivery = 1;
			requestStoreChange(req);
			return;
		}
		// With no open delivery store, no change is requested and the view is only refreshed.
		refreshIfNeeded();
	}

	private void onStoreSelectionFailed() {
		progressIndicator.dismiss("selectingStore");
	}

	/**
	 * Called by both picker buttons and the store search; every caller here sets forDelivery to 1
	 * for delivery or 0 for collection.
	 */
	void requestStoreChange(UCUserChangeSelectedStore.Request request) {
		progressIndicator.show(R.string.progress_basket_change, "changeSelectedStore");
		changeSelectedStore.execute(request)
				.then(result -> handleStoreChangeResult(result), true, () -> onStoreChangeFailed());
	}

	private void handleStoreChangeResult(Boolean result) {
		progressIndicator.dismiss("changeSelectedStore");
		if (result)
			refreshIfNeeded();
	}

	private void onStoreChangeFailed() {
		progressIndicator.dismiss("changeSelectedStore");
	}

	private void onCollectionStoreClicked(View view) {
		openStorePicker();
	}

	private void onStorePickerArrowClicked(View view) {
		openStorePicker();
	}

	/**
	 * The picker calls back into updateBasketView directly when done, not through refreshIfNeeded.
	 */
	void openStorePicker() {
		new StorePickerFragment().showIn(() -> updateBasketView(),
				getFragmentManager());
	}

	/**
	 * Decides which of the picker, store and location rows are visible and which click handlers
	 * they get, using one of two layouts chosen by useMenuGroups.
	 */
	private void updatePickerButtons(DeliveryInfo deliveryInfo) {
		StoreDeliveryOption opt = storeSelection.firstDeliveryOption;

		// With no current store option, the picker, store row and location row are hidden.
		if (opt == null) {
			deliveryPickerRoot.setVisibility(GONE);
			deliveryPickerDivider.setVisibility(GONE);
			collectionStorePickerRoot.setVisibility(GONE);
			collectionStorePickerDivider.setVisibility(GONE);
			viewLocationRoot.setVisibility(GONE);
			return;
		}

		StoreProfile store = opt.store;

		if (settings.useMenuGroups) {
			// Delivery is hidden when the current store cannot take delivery orders now, or when
			// the store picker does not list every delivering store and the current option is not
			// the first deliverable one.
			boolean hideDeliveryButton =
					(!opt.isOrderable(1, AppUtils.now())) ||
							(!settings.storePickerHasAllDeliveringStores && (opt != storeSelection.findFirstDeliverable()));
			boolean hideCollectionButton = !opt.isOrderable(0, AppUtils.now());

			// The toggle needs both modes open, so if either is closed the whole picker is hidden.
			if (hideDeliveryButton || hideCollectionButton) {
				deliveryPickerRoot.setVisibility(GONE);
				deliveryPickerDivider.setVisibility(GONE);
			} else {
				deliveryPickerRoot.setVisibility(VISIBLE);
				deliveryPickerDivider.setVisibility(VISIBLE);
				deliveryPickerCollectionButton.setState(!deliveryInfo.forDelivery);
				deliveryPickerDeliveryButton.setState(deliveryInfo.forDelivery);

				deliveryPickerDeliveryButton.setOnClickListener(deliveryClickListener);
				deliveryPickerCollectionButton.setOnClickListener(collectionClickListener);
			}

			// In collection mode the location and store rows are shown.
			if (!deliveryInfo.forDelivery) {
				viewLocationRoot.setVisibility(VISIBLE);
				viewLocationDivider.setVisibility(VISIBLE);

				collectionStorePickerRoot.setVisibility(VISIBLE);
				// In this layout the store row is display-only: no arrow and no click listener.
				collectionStorePickerArrow.setVisibility(GONE);
				collectionStorePickerRoot.setOnClickListener(null);

				// The row shows the store's formatted distance unless distances are hidden, in
				// which case it shows the store name.
				if (!settings.hideStoreDistances) {
					String distanceText = store.formatDistance(opt.distanceMetres);
					collectionStorePickerNameView.setText(distanceText);
				} else
					collectionStorePickerNameView.setText(store.name);

				collectionAvailable = true;

			} else {
				viewLocationRoot.setVisibility(GONE);
				collectionStorePickerRoot.setVisibility(GONE);
			}
		}

		else { /////////////////// old style

			// Both open flags come from the current option at this moment and are handed to
			// storeSelection to get a delivery flag and an available-store count.
			boolean collectionSlotOpen = opt.isOrderable(0, AppUtils.now());
			boolean deliverySlotOpen = opt.isOrderable(1, AppUtils.now());
			boolean hasDeliveringStoreWithOpenSlot = storeSelection.hasAvailableSlot(deliverySlotOpen);
			int totalAvailableCount = storeSelection.countAvailable(collectionSlotOpen);

			// The toggle appears only when hasAvailableSlot is true and the count is positive.
			if (!hasDeliveringStoreWithOpenSlot || (totalAvailableCount <= 0)) {
				deliveryPickerRoot.setVisibility(GONE);
				deliveryPickerDivider.setVisibility(GONE);
			} else {
				deliveryPickerRoot.setVisibility(VISIBLE);
				deliveryPickerDivider.setVisibility(VISIBLE);
				deliveryPickerCollectionButton.setState(!deliveryInfo.forDelivery);
				deliveryPickerDeliveryButton.setState(deliveryInfo.forDelivery);

				deliveryPickerDeliveryButton.setOnClickListener(deliveryClickListener);
				// With more than one available store, the collection button opens the store picker
				// (count 3 leads to openStorePicker); with exactly one, it selects collection
				// directly through collectionClickListener.
				deliveryPickerCollectionButton.setOnClickListener(
						(totalAvailableCount > 1) ? storePickerClickListener : collectionClickListener);
			}

			updateCollectionStoreRow(hasDeliveringStoreWithOpenSlot, deliveryInfo, totalAvailableCount);
		}
	}

	/**
	 * Draws the store and location rows for the layout without menu groups, and keeps
	 * collectionAvailable in step with what it shows.
	 */
	private void updateCollectionStoreRow(boolean hasDeliveringStoreWithOpenSlot, DeliveryInfo deliveryInfo, int totalAvailableCount) {
		if (!deliveryInfo.forDelivery) {
			StoreDeliveryOption currentStoreOption = storeSelection.firstDeliveryOption;
			// A missing current option leaves the store name blank rather than hiding the row.
			if (currentStoreOption != null) {
				if (settings.hideStoreDistances)
					collectionStorePickerNameView.setText(currentStoreOption.store.name);
				else {
					String distanceText = currentStoreOption.store.formatDistance(currentStoreOption.distanceMetres);
					collectionStorePickerNameView.setText(distanceText);
				}
			} else
				collectionStorePickerNameView.setText("");

			boolean showStorePicker = true;

			// The arrow and tap-to-pick are offered only when more than one store is available,
			// matching the collection button's listener choice.
			if (totalAvailableCount > 1) {
				collectionStorePickerArrow.setVisibility(VISIBLE);
				collectionStorePickerRoot.setOnClickListener(storePickerArrowListener);
			} else {
				collectionStorePickerArrow.setVisibility(GONE);
				collectionStorePickerRoot.setOnClickListener(null);
			}

			// Three cases: no delivery but count 1 gives the "store for collection" label; no
			// delivery and count 0 hides the store row and clears collectionAvailable; with
			// delivery available, the label is hidden.
			if (!hasDeliveringStoreWithOpenSlot && (totalAvailableCount > 0)) {
				// no delivery, but stores are available for collection
				collectionStorePickerLabel.setVisibility(VISIBLE);
				collectionStorePickerLabelDivider.setVisibility(VISIBLE);
				collectionStorePickerLabel.setText(R.string.basket_store_picker_label_store_for_collection);
				viewLocationLabel.setText(R.string.checkout_fragment_view_location);
				collectionAvailable = true;
			} else if (!hasDeliveringStoreWithOpenSlot) {
				// neither delivery nor collection stores available
				collectionStorePickerLabel.setVisibility(VISIBLE);
				collectionStorePickerLabelDivider.setVisibility(VISIBLE);
				collectionStorePickerLabel.setText(R.string.basket_store_picker_label_no_stores_available);
				viewLocationLabel.setText(R.string.checkout_fragment_view_location_alt_check_open_stores);
				showStorePicker = false;
				collectionAvailable = false;
			} else {
				collectionStorePickerLabel.setVisibility(GONE);
				collectionStorePickerLabelDivider.setVisibility(GONE);
				viewLocationLabel.setText(R.string.checkout_fragment_view_location);
				collectionAvailable = true;
			}

			if (showStorePicker) {
				collectionStorePickerRoot.setVisibility(VISIBLE);
				collectionStorePickerDivider.setVisibility(VISIBLE);
			} else {
				collectionStorePickerRoot.setVisibility(GONE);
				collectionStorePickerDivider.setVisibility(GONE);
			}

			viewLocationRoot.setVisibility(VISIBLE);
			viewLocationDivider.setVisibility(VISIBLE);
		} else if (!hasDeliveringStoreWithOpenSlot) {
			if (totalAvailableCount == 0) {
				collectionStorePickerRoot.setVisibility(GONE);
				collectionStorePickerDivider.setVisibility(GONE);
				viewLocationRoot.setVisibility(GONE);
				viewLocationDivider.setVisibility(GONE);
			}
		} else {
			collectionStorePickerRoot.setVisibility(GONE);
			collectionStorePickerDivider.setVisibility(GONE);
			viewLocationRoot.setVisibility(GONE);
			viewLocationDivider.setVisibility(GONE);
		}
	}

	@OnClick(R.id.llViewLocationLayout) void onViewLocation() {
		// Opens the map only when there is a current option and collection is marked available.
		// When collection is unavailable it re-fetches the best stores instead. With no option but
		// collection available, it does nothing.
		StoreDeliveryOption opt = storeSelection.firstDeliveryOption;

		if ((opt != null) && collectionAvailable) {
			Bundle arguments = new Bundle();
			arguments.putInt("TAB_IDX", 1);
			arguments.putInt("STORE_ID", opt.id);

			navigate(new FragmentRequest()
					.withTarget(this)
					.withContainerId(1)
					.withArguments(arguments)
					.withFragmentClass(MapFragment.class));
		} else if (!collectionAvailable) {
			// Shares the "selectingStore" tag with onDeliveryClicked; the result is only used to
			// trigger a redraw.
			progressIndicator.show(R.string.progress_checking_open_stores, "selectingStore");
			storesUseCase.execute(null)
					.then(result -> handleStoreCheckResult(result), true, () -> onStoreCheckFailed());
		}
	}

	private void handleStoreCheckResult(UCUserGetBestStores.BestStores result) {
		progressIndicator.dismiss("selectingStore");
		refreshIfNeeded();
	}

	private void onStoreCheckFailed() {
		progressIndicator.dismiss("selectingStore");
	}

	//////////////////////////////////////////////////

	private void updateLoyaltyViews() {
		LoyaltyPoints points = basket.loyalty;
		double totalCost = basket.getTotalCost();

		// Cleared on every call so buttons never keep options from an earlier basket.
		redeemOptions.clear();

		// points.points above 0 means points are already applied, so the deduction row shows the
		// points name, the count and the negative amount.
		if (userSession.hasCredentials() && (points != null) &&
						(points.points > 0)) {
			llLoyaltyDeduction.setVisibility(VISIBLE);
			divLoyaltyDeduction.setVisibility(VISIBLE);

			String deductPointsLabel =
					String.format("%s (%s)", settings.loyaltyPointsName, points.points);
			tvLoyaltyDeductionName.setText(deductPointsLabel);

			String loyaltyDeductionLabel = "- " + getString(R.string.price_pounds_2decimal_places, points.deductCost);
			tvLoyaltyDeductionCost.setText(loyaltyDeductionLabel);
		} else {
			llLoyaltyDeduction.setVisibility(GONE);
			divLoyaltyDeduction.setVisibility(GONE);
		}

		if (userSession.hasCredentials() && (points != null) &&
				(points.loyaltySystem != LoyaltySystem.NONE)) {

			if (points.points == 0) {
				if ((points.loyaltySystem == LoyaltySystem.POINTS) &&
						(totalCost >= points.minimumBasketValue) &&
						(points.accumulatedPoints > 0)) {

					llLoyaltyOptionsGroup.setVisibility(VISIBLE);
					llPlainLoyaltyOptions.setVisibility(VISIBLE);
					llOrderLoyaltyPointsOptions.setVisibility(GONE);

					String availablePointsLabel = String.format("%s from previous orders: %s",
							settings.loyaltyPointsName,
							points.accumulatedPoints);

					tvLoyaltyPointsAvailable.setText(availablePointsLabel);

					// pointsToCurrencyRatio is currency per point. Example: total 12.40 rounds up
					// to 13; with a ratio of 0.25 that gives 13 / 0.25 = 52 points before the caps
					// below.
					int pointAmountToRedeem = (int)(Math.ceil(totalCost) / points.pointsToCurrencyRatio);

					// Clamped to the maximum spend and to what the user has, then rejected below
					// the minimum. Example: 52 with 40 accumulated becomes 40; with a minimum of
					// 50 the group would hide instead.
					if (pointAmountToRedeem > points.maximumPointsSpend)
						pointAmountToRedeem = points.maximumPointsSpend;
					if (pointAmountToRedeem > points.accumulatedPoints)
						pointAmountToRedeem = points.accumulatedPoints;
					if (pointAmountToRedeem < points.minimumPointsSpend) {
						llLoyaltyOptionsGroup.setVisibility(GONE);
						return;
					}

					double pointAmountInCurrency = (double) pointAmountToRedeem * points.pointsToCurrencyRatio;

					// Rounding up can make the points worth more than the basket. Example: 52
					// points at 0.25 is 13.00 against a total of 12.40, so the option is (52,
					// 12.40).
					if (pointAmountInCurrency > totalCost)
						redeemOptions.add(new RedeemOption(pointAmountToRedeem,
								totalCost));
					else
						redeemOptions.add(new RedeemOption(pointAmountToRedeem,
								pointAmountInCurrency));

					// Integer thirds, e.g. 40 gives 13 and 26. With a minimum of 10, both are
					// added in front, giving [13, 26, 40]. With a minimum of 15, the half (20) is
					// added instead, giving [20, 40]. With a minimum of 25, two thirds is added,
					// giving [26, 40].
					int oneThirdPoints = pointAmountToRedeem / 3;
					int twoThirdsPoints = oneThirdPoints * 2;

					if (oneThirdPoints < points.minimumPointsSpend) {
						int halfPoints = pointAmountToRedeem / 2;

						if (halfPoints < points.minimumPointsSpend) {
							if ((twoThirdsPoints >= points.minimumPointsSpend) &&
									(twoThirdsPoints != pointAmountToRedeem)) {
								redeemOptions.add(0, new RedeemOption(twoThirdsPoints, (double) twoThirdsPoints * points.pointsToCurrencyRatio));
							}
						} else {
							if ((halfPoints >= points.minimumPointsSpend) &&
									(twoThirdsPoints != pointAmountToRedeem)) {
								redeemOptions.add(0, new RedeemOption(halfPoints, (double) halfPoints * points.pointsToCurrencyRatio));
							}
						}
					} else {
						if ((oneThirdPoints != pointAmountToRedeem) &&
								(oneThirdPoints != twoThirdsPoints)) {
							redeemOptions.add(0, new RedeemOption(twoThirdsPoints, (double) twoThirdsPoints * points.pointsToCurrencyRatio));
							redeemOptions.add(0, new RedeemOption(oneThirdPoints, (double) oneThirdPoints * points.pointsToCurrencyRatio));
						}
					}

					// All three buttons are hidden first, so only as many as there are options
					// become visible again.
					btnOption1.setVisibility(GONE);
					btnOption2.setVisibility(GONE);
					btnOption3.setVisibility(GONE);
					for (int i = redeemOptions.size() - 1; i >= 0; --i) {
						RedeemOption opt = redeemOptions.get(i);

						StyledButton btn;
						// Index 0 goes to button 1, 1 to button 2 and 2 to button 3; the list
						// never holds more than three options.
						switch (i) {
							case 1: btn = btnOption2; break;
							case 2: btn = btnOption3; break;
							case 0:
								default: btn = btnOption1; break;
						}

						String label = String.format("Redeem %s\n(-%s)", opt.points,
								getString(R.string.price_pounds_2decimal_places, opt.amount));

						btn.setText(label);
						btn.setVisibility(VISIBLE);
						// Each button captures its own option, so a tap redeems exactly the points
						// shown on it.
						btn.setOnClickListener(view -> redeemPoints(opt, view));
					}

				} else if ((points.loyaltySystem == LoyaltySystem.ORDERS) &&
						(points.accumulatedPoints >= 0)) {

					llLoyaltyOptionsGroup.setVisibility(VISIBLE);
					llOrderLoyaltyPointsOptions.setVisibility(VISIBLE);
					llPlainLoyaltyOptions.setVisibility(GONE);

					String loyaltyLabel = getString(R.string.checkout_fragment_loyalty_order_label, settings.loyaltyPointsName);
					tvLoyaltyOrderPointsLabel.setText(loyaltyLabel);

					// Below 5 accumulated points the button text switches to the
					// checkout_fragment_redeem_as_view string; otherwise the text is not changed
					// here.
					if (points.accumulatedPoints < 5)
						btnLoyaltyOrderPointsRedeem.setText(R.string.checkout_fragment_redeem_as_view);

				} else {
					llLoyaltyOptionsGroup.setVisibility(GONE);
				}
			} else {
				llLoyaltyOptionsGroup.setVisibility(GONE);
			}

		} else {
			llLoyaltyOptionsGroup.setVisibility(GONE);
		}
	}

	/**
	 * Sends only the option's point count; the tapped view is not used.
	 */
	private void redeemPoints(RedeemOption opt, View v) {
		// The "basket" tag is shared with onRemoveLoyalty.
		progressIndicator.show(R.string.progress_basket_change, "basket");
		redeemLoyaltyPoints
				.execute(opt.points)
				.then(result -> handleRedeemResult(result), true, () -> onRedeemFailed());
	}

	private void handleRedeemResult(Boolean result) {
		progressIndicator.dismiss("basket");
		if (result)
			refreshIfNeeded();
	}

	private void onRedeemFailed() {
		progressIndicator.dismiss("basket");
	}

	@OnClick(R.id.btnLoyaltyOrderPointsRedeem) void onLoyaltyPointsRedeem() {
		navigate(new FragmentRequest()
				.withContainerId(1)
				.withTarget(this)
				.withFragmentClass(LoyaltyCirclesFragment.class));
	}

	/**
	 * Removes any applied points with a null request; success triggers the usual redraw check.
	 */
	@OnClick(R.id.btnRemoveLoyalty) void onRemoveLoyalty() {
		progressIndicator.show(R.string.progress_basket_change, "basket");
		removeLoyaltyPoints
				.execute(null)
				.then(result -> handleRemoveLoyaltyResult(result), true, () -> onRemoveLoyaltyFailed());
	}

	private void handleRemoveLoyaltyResult(Boolean result) {
		progressIndicator.dismiss("basket");
		if (result)
			refreshIfNeeded();
	}

	private void onRemoveLoyaltyFailed() {
		progressIndicator.dismiss("basket");
	}

	////////////////////////////////////////////////////////

	private int getOrderTypeName() {
		int orderTypeRes;

		switch (settings.businessNameModel) {
			case STORE: orderTypeRes = R.string.store; break;
			case RESTAURANT: orderTypeRes = R.string.restaurant; break;
			case DROP_POINT: orderTypeRes = R.string.drop_point; break;
			case COLLECTION_POINT: orderTypeRes = R.string.collection_point; break;
			case BRANCH: orderTypeRes = R.string.branch; break;
			case TAKEOUT: orderTypeRes = R.string.takeout; break;

			default: orderTypeRes = R.string.takeaway; break;
		}

		return orderTypeRes;
	}

	@OnClick(R.id.cbCheckout) void onCheckout() {
		// Checks run in order and each failure shows a dialog and stops: store closed now, no open
		// store, delivery minimum, restricted items, then incompatible lines.
		StoreDeliveryOption opt = storeSelection.firstDeliveryOption;
		DeliveryInfo info = basket.delivery;
		DateTime now = AppUtils.now();

		// Closed now but with a later orderable slot in the current mode: the dialog names the
		// store, the order type, the mode and the earliest time.
		if ((opt != null) && !opt.isOrderable(info.forDelivery ? 1 : 0, now) &&
				opt.hasOrderableSlot(info.forDelivery ? 1 : 0, now)) {

			String title = getString(R.string.checkout_fragment_no_open_store_title);
			String body = getString(R.string.checkout_fragment_no_open_store_body,
					opt.store.name,
					getString(getOrderTypeName()),
					info.forDelivery ? "delivery" : "collection",
					AppUtils.TextFormatter.format(opt.getEarliestTime(info.forDelivery)));

			showDialog(title, body, null);
			return;
		}

		// Reached when there is no option, or the option is orderable, or it has no later slot;
		// only the orderable case continues to checkout.
		if ((opt != null) && opt.isOrderable(info.forDelivery ? 1 : 0, now)) {

			if (info.forDelivery) {
				// The minimum spend applies only to delivery; the message formats info.minSpend
				// into its body.
				if (!basket.meetsDeliveryMinimum()) {
					// do not meet minimum spend to have delivery
					String minSpendTitle = getString(R.string.basket_not_enough_min_spend_title);
					String minSpendBody = getString(R.string.basket_not_enough_min_spend_body);
					showDialog(minSpendTitle, String.format(Locale.getDefault(), minSpendBody, info.minSpend), null);
					return;
				}
			}

			StoreProfile selectedStore = opt.store;

			if (!basket.isAvailableForStore(selectedStore)) {
				TimeSegment restrictionTime = selectedStore.restrictedItemsSaleTime;
				// If no restriction window is set, the case is only logged and checkout stops with
				// no dialog.
				if (restrictionTime == null) {
					Timber.w("impossible case: restricted item sale segment null, when basket said we're not ok to sell an item");
					return;
				}

				String title = getString(R.string.basket_restricted_items_title);
				// The window's end time is passed before its start time, in the order the body
				// string's placeholders use.
				String body = String.format(Locale.getDefault(),
						getString(R.string.basket_restricted_items_body),
						AppUtils.TextFormatter.format(restrictionTime.end),
						AppUtils.TextFormatter.format(restrictionTime.start));

				// Offers to remove the restricted items; cancelling or tapping outside leaves the
				// basket as it is.
				DialogFactory.baseDialogBuilder(getContext())
						.cancelable(true)
						.canceledOnTouchOutside(true)
						.title(title)
						.content(body)
						.positiveText(R.string.basket_restricted_items_remove)
						.negativeText(R.string.cancel)
						.onPositive((dialog, which) -> onRemoveRestrictedConfirmed(dialog, which))
						.onNegative((dialog, which) -> dismissDialog(dialog, which))
						.show();

				return;
			}

			// Any single line incompatible with the current delivery mode stops checkout; the
			// message resource is chosen by that mode.
			for (BasketLine line : basket.lines) {
				if (!line.isCompatibleWith(basket.delivery)) {
					// basket has incompatible items
					showErrorDialog(R.string.basket_incompatible_items,
							info.forDelivery
								? R.string.basket_incompatible_items_collection
								: R.string.basket_incompatible_items_delivery);
					return;
				}
			}

			// Users with credentials go straight to their details; others are sent to login first.
			Class<? extends BaseFragment> targetFragment =
					userSession.hasCredentials()
					? UserDetailsFragment.class
					: LoginFragment.class;

			navigate(new FragmentRequest()
					.withTarget(this)
					.withContainerId(1)
					.withFragmentClass(targetFragment));

			return;
		}

		// no stores found
		String title = getString(R.string.checkout_fragment_no_open_store_title);
		String body = getString(R.string.basket_no_stores_found_body);
		showDialog(title, body, null);
	}

	private void onRemoveRestrictedConfirmed(MaterialDialog materialDialog, DialogAction dialogAction) {
		progressIndicator.show(R.string.progress_basket_change, "removeRestricted");
		removeRestrictedItems
				.execute(null)
				.then((Boolean result) -> handleRemoveRestrictedResult(result), true, () -> onRemoveRestrictedFailed());
		// The dialog is dismissed right after the request starts, without waiting for its result.
		materialDialog.dismiss();
	}

	/**
	 * Negative-button handler: closes the dialog and changes nothing.
	 */
	private static void dismissDialog(MaterialDialog materialDialog, DialogAction dialogAction) {
		materialDialog.dismiss();
	}

	private void handleRemoveRestrictedResult(Boolean result) {
		progressIndicator.dismiss("removeRestricted");
		if (result)
			refreshIfNeeded();
	}

	private void onRemoveRestrictedFailed() {
		progressIndicator.dismiss("removeRestricted");
	}
}
