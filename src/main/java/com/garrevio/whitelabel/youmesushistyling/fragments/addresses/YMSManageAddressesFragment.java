/*
 * Lists the user's saved delivery addresses and lets them add, edit or delete one. The adapter
 * reads from addressStore2, and loads go through the delivery-address use case. When the arguments
 * set changingDeliveryAddress, tapping an address instead switches the basket to it through a
 * chain of asynchronous steps: set the location from the stored postcode, fetch the best stores,
 * select one, change the selected store, then set the basket address with an order message and
 * open the basket. setLoadingState dims the list during the chain, and most failure callbacks pass
 * changeLocation true to it to show the address-update error dialog. When no open delivery store
 * matches, the no-delivery dialog is shown instead.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.youmesushistyling.cache.AddressDetails;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The adapter reports taps through AddressActionListener; onAddressRemoved opens an Edit/Delete
 * chooser rather than deleting right away.
 */
public class YMSManageAddressesFragment extends TabFragment implements AddressActionListener {

	@Inject
	Picasso picasso;

	@Inject
	AppConfig appConfig;

	@Inject
	UCUserSetLocation setUserLocation;

	@Inject
	UCUserGetBestStores getStoresUseCase;

	@Inject
	UCUserChangeSelectedStore changeSelectedStore;

	@Inject
	MenuCache basketManager;
	@Inject
	UCGetMemberDeliveryAddresses getDeliveryAddresses;
	@Inject
	DeliveryAddressStore addressStore;
	@Inject
	DeliveryAddressStore addressStore2;
	@Inject
	BasketState orderManager;

	/**
	 * Created in setupList, so it is null until onViewCreated has run.
	 */
	YMSAddressListAdapter addressAdapter;
	@Inject
	UCDeleteUserAddress deleteUserAddress;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.rvAddresses)
	RecyclerView rvAddresses;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	@BindView(R.id.srlRefresh)
	SwipeRefreshLayout srlRefresh;
	@BindView(R.id.tvAddAddress)
	TextView tvAddAddress;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppComponentHolder.getInstance().inject(this);
		setHasOptionsMenu(true);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home)
			onBackPressed();
		return true;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.yms_fragment_18, container, false);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		ButterKnife.bind(this, view);
		// A pull-to-refresh reloads through requestAddresses, not refreshAddresses, so the
		// progress bar stays hidden.
		srlRefresh.setOnRefreshListener(() -> requestAddresses());
		getHostActivity().setSupportActionBar(toolbar);
		actionBar = getHostActivity().getSupportActionBar();
		actionBar.setTitle(getString(R.string.yms_manage_addresses_frag_title));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);

		setupList(rvAddresses);
		// The first load shows the progress bar and then refreshes the adapter.
		this.refreshAddresses(true);
	}

	private void requestAddresses() {
		// The list is hidden until onAddressesLoaded shows it and stops the swipe spinner. Unlike
		// refreshAddresses, this path does not call addressAdapter.refreshAddresses.
		rvAddresses.setVisibility(View.GONE);
		getDeliveryAddresses.execute(null)
				.subscribe(loaded -> onAddressesLoaded(loaded), true, YMSManageAddressesFragment::logLoadSuccess
						);
	}

	private void onAddressesLoaded(Boolean loaded) {
		srlRefresh.setRefreshing(false);
		rvAddresses.setVisibility(View.VISIBLE);
	}

	private static void logLoadSuccess() {
		Log.d("FEO1", "Success");
	}

	public void refreshAddresses(boolean showProgress) {
		// With showProgress false, as after a delete, the list stays visible and
		// onAddressesRefreshed changes nothing.
		if (showProgress) {
			progressBar.setVisibility(View.VISIBLE);
			rvAddresses.setVisibility(View.GONE);
		}
		getDeliveryAddresses.execute(null)
				.subscribe(loaded -> onAddressesRefreshed(showProgress, loaded), true, YMSManageAddressesFragment::logRefreshSuccess
				);
	}

	private void onAddressesRefreshed(boolean showProgress, Boolean loaded) {
		if (showProgress) {
			progressBar.setVisibility(View.GONE);
			rvAddresses.setVisibility(View.VISIBLE);
			addressAdapter.refreshAddresses();
		}
	}

	private static void logRefreshSuccess() {
		Log.d("FEO1", "Success");
	}

	private void setupList(final RecyclerView rvAddresses) {
		rvAddresses.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter gets the store it reads from and this fragment as its action listener.
		addressAdapter = new YMSAddressListAdapter(addressStore2, this);
		rvAddresses.setAdapter(addressAdapter);
	}


	@Override
	public void onResume() {
		super.onResume();
		// A new subscription is added on each resume, so changes in the store are observed while
		// the fragment is in the foreground.
		subscriptions.add(
				addressStore2.observe().subscribe(integer -> onCountChanged(integer))
		);
	}

	private void onCountChanged(Integer integer) {
		// The adapter is redrawn only when the emitted value equals 0.
		if (integer.equals(0)) {
			addressAdapter.refreshAddresses();
		}
	}

	@Override
	public void onAddressSelected(AddressDetails address) {
		// In change mode a tap switches the basket address directly. Otherwise the recomputed flag
		// is necessarily false, so the edit form opens at position 3 in edit mode and saves
		// without changing location.
		if (this.getArguments().containsKey("changingDeliveryAddress") && this.getArguments().getBoolean("changingDeliveryAddress")) {
			changeDeliveryAddress(address);
		} else {
			boolean changingDeliveryAddress = this.getArguments().containsKey("changingDeliveryAddress") && this.getArguments().getBoolean("changingDeliveryAddress");
			navigateTo(YMSEditAddressFragment.class,
					YMSEditAddressFragment.newArguments(3, false, address, changingDeliveryAddress));
		}
	}
	/**
	 * Creates the arguments bundle for this fragment.
	 *
	 * @return  An arguments bundle.
	 */
	public static Bundle newArguments(final int position, boolean changingDeliveryAddress,
									  String currentOrderMessage) {
		// Writes the two keys that this class reads through getArguments.
		final Bundle bundle = TabFragment.createArguments(position);
		bundle.putBoolean("changingDeliveryAddress", changingDeliveryAddress);
		bundle.putString("currentOrderMessage", currentOrderMessage);
		return bundle;
	}

	@Override
	public void onAddressRemoved(AddressDetails address) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("Choose action");
		// Index 0 is Edit and any other index is Delete, matching the checks below.
		CharSequence items[] = new CharSequence[] {"Edit", "Delete"};
		builder.setItems(items, (dialog, which) -> {
			if (which == 0) {
				dialog.dismiss();
				boolean changingDeliveryAddress = this.getArguments().containsKey("changingDeliveryAddress") && this.getArguments().getBoolean("changingDeliveryAddress");
				if (changingDeliveryAddress) {
					// In change mode the edit form opens with calledFromBasketDeliveryAddress
					// true, so saving there runs the location and basket chain. Outside change
					// mode, onAddressSelected opens a plain edit form.
					navigateTo(YMSEditAddressFragment.class,
							YMSEditAddressFragment.newArguments(0, false, address, true));
				} else {
					onAddressSelected(address);
				}
			} else {
				// The delete runs on the io scheduler and its result arrives on the main thread.
				// On success the list reloads without the progress bar; errors are ignored.
				deleteUserAddress.performRequest(address.addressId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe((Action1<UCDeleteUserAddress.Response>) response -> {
							if (response.result.status) {
								this.refreshAddresses(false);
							}
						}, throwable -> {
						});
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}

	@OnClick(R.id.tvAddAddress)
	void onAddAddressClicked() {
		// The add screen gets the current tab index and the change-mode flag, so a new address can
		// feed the same basket flow.
		boolean changingDeliveryAddress = this.getArguments().containsKey("changingDeliveryAddress") && this.getArguments().getBoolean("changingDeliveryAddress");
		navigateTo(YMSAddAddressFragment.class,
				YMSAddAddressFragment.newInstance(this.getTabIndex(), null, changingDeliveryAddress));
	}

	@Inject
	RegistrationFormState registrationAddressHolder;
	@Inject
	UCBasketSetAddress setBasketAddress;
	private ActionBar actionBar;

	/**
	 * Dimming and disabling the list blocks further taps while a request is running.
	 * changeLocation true also shows the address-update error dialog, independent of loading.
	 */
	public void setLoadingState(boolean loading, boolean changeLocation) {
		if (loading) {
			rvAddresses.setAlpha(0.6f);
			rvAddresses.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			rvAddresses.setAlpha(1f);
			rvAddresses.setEnabled(true);
			progressBar.setVisibility(View.GONE);
		}
		if (changeLocation) {
			showMessage(R.string.dialog_error_address_update_title, R.string.dialog_error_address_update_body,
					(MaterialDialog.SingleButtonCallback) null);
		}
	}

	public void changeDeliveryAddress(AddressDetails address) {
		// The postcode comes from the stored copy looked up by id, while the address passed in is
		// kept for the basket request.
		AddressDetails tempAddress = addressStore.getAddress(address.addressId);
		setLoadingState(true, false);
		setUserLocation.execute(tempAddress.postcode).subscribe(saved -> onLocationSet(address, saved), true, YMSManageAddressesFragment.this::onStoreError);
	}

	private void onLocationSet(AddressDetails address, Boolean saved) {
		// A false result ends the chain, clearing loading and showing the error dialog.
		if (saved) {
			getStoresUseCase.execute(null)
					.subscribe(bestStores -> onStoresResult(address, bestStores),
							true, YMSManageAddressesFragment.this::onLocationError
					);
		} else {
			setLoadingState(false, true);
		}
	}

	private void onStoresResult(AddressDetails address, UCUserGetBestStores.BestStores bestStores) {
		// Loading stays on here; selectStore either continues the chain or clears it.
		selectStore(address, bestStores);
	}

	private void onLocationError() {
		setLoadingState(false, true);
	}

	private void onStoreError() {
		setLoadingState(false, true);
	}

	@Inject
	StoreSelection storeSelection;

	/**
	 * Uses the same priority order as the edit fragment. For example, if only
	 * bestClosestDeliveryStore is non-null it is selected, but the check below fails, so loading
	 * clears and the no-delivery dialog appears.
	 */
	void selectStore(AddressDetails address, UCUserGetBestStores.BestStores bestStores) {
		if (bestStores.bestOpenDeliveryStore != null) {
			storeSelection.selectedOption = bestStores.bestOpenDeliveryStore;
		} else if (bestStores.bestOpenCollectionStore != null) {
			storeSelection.selectedOption = bestStores.bestOpenCollectionStore;
		} else if (bestStores.bestClosestDeliveryStore != null) {
			storeSelection.selectedOption = bestStores.bestClosestDeliveryStore;
		} else if (bestStores.bestClosestCollectionStore != null) {
			storeSelection.selectedOption = bestStores.bestClosestCollectionStore;
		}
		// We only care if the selected store is for delivery.
		if (bestStores.bestOpenDeliveryStore != null && storeSelection.selectedOption == bestStores.bestOpenDeliveryStore) {
			basketManager.reset();
			UCUserChangeSelectedStore.Request request = new UCUserChangeSelectedStore.Request();
			request.storeId = storeSelection.selectedOption.id;
			request.forDelivery = storeSelection.selectedOption.canDeliver ? 1 : 0;
			// Loading stays on through the store change and the basket update, until the basket
			// screen replaces this one or a failure clears it.
			changeSelectedStore.execute(request).subscribe(saved -> onStoreChanged(address, saved), true, YMSManageAddressesFragment.this::onStoreChangeError);
		} else {
			setLoadingState(false, false);
			showMessage(R.string.dialog_error_no_delivery_match_title,
					R.string.dialog_error_no_delivery_match_body, (MaterialDialog.SingleButtonCallback) null);
		}
	}

	private void onStoreChanged(AddressDetails address, Boolean saved) {
		if (saved) {
			saveBasketAddress(address);
		} else {
			setLoadingState(false, true);
		}
	}

	private void onStoreChangeError() {
		setLoadingState(false, true);
	}

	public void saveBasketAddress(AddressDetails address) {
		UCBasketSetAddress.Request request = UCBasketSetAddress.buildRequest(address,
				deliverySettings, basketSettings);

		// The order message defaults to the address's driver instructions when the argument is
		// absent.
		String currentOrderMessage = this.getArguments().getString("currentOrderMessage",
				address.driverInstructions);
		String addressDriverInstructions;
		if (address.driverInstructions == null) {
			addressDriverInstructions = "";
		} else {
			addressDriverInstructions = address.driverInstructions;
		}
		// Prefer the basket's order message when it differs from the address's driver instructions.
		if (!currentOrderMessage.trim().equals(addressDriverInstructions.trim())) {
			if (currentOrderMessage.length() > 0)
				request.orderMessage = currentOrderMessage;
		} else {
			if (addressDriverInstructions.length() > 0)
				request.orderMessage = addressDriverInstructions;
		}
		setBasketAddress.execute(request)
				.subscribe(saved -> onBasketAddressSet(saved), true, YMSManageAddressesFragment.this::onBasketError);
	}

	private void onBasketAddressSet(Boolean saved) {
		if (saved) {
			// Success replaces this screen with the basket; failure clears loading and shows the
			// error dialog.
			replaceWith(YMSBasketFragment.class);
		} else {
			setLoadingState(false, true);
		}
	}

	private void onBasketError() {
		setLoadingState(false, true);
	}

	/**
	 * Both are passed to UCBasketSetAddress.buildRequest in saveBasketAddress.
	 */
	@Inject
	UserSession deliverySettings;
	@Inject
	BusinessProfile basketSettings;

}
