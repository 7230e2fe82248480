/*
 * Provides a form for adding or editing one delivery address and decides what saving it does.
 * onCreate reads the mode flags and any existing AddressDetails from the arguments, and
 * onViewCreated prefills the fields. onSaveClicked requires the first address line, builds a draft
 * and routes it by host activity and the calledFromBasketDeliveryAddress flag: it may hand the
 * draft to the registration form state, save it and return to the address list, or save it and
 * then switch the user's location and store. That switch is a chain of asynchronous use cases in
 * which each step starts only from the success callback of the one before. setLoading swaps the
 * save button for the progress bar around each call, and every error callback clears it again.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.youmesushistyling.cache.AddressDetails;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.YMSRegistrationFragment;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

/**
 * Injected fields are filled in onCreate and view fields only once onViewCreated binds the layout,
 * so neither group can be used before those calls.
 */
public class YMSEditAddressFragment extends TabFragment {

	@Inject
	AppConfig appConfig;

	@Inject
	UCUserSetLocation setUserLocation;

	@Inject
	UCUserGetBestStores getStoresUseCase;

	@Inject
	UCUserChangeSelectedStore changeSelectedStore;

	@Inject
	ProgressIndicator progressIndicator;

	/**
	 * Passed with basketSettings to UCBasketSetAddress.buildRequest when the basket address is
	 * set.
	 */
	@Inject
	UserSession deliverySettings;

	@Inject
	StoreSelection storeSelection;

	/**
	 * Reset just before the selected store is changed to an open delivery store.
	 */
	@Inject
	MenuCache basketManager;

	@Inject
	DeliveryAddressStore addressRepository;
	@Inject
	DeliveryAddressStore addressStore;

	@Inject
	UCUpdateUserAddress updateUserAddress;

	@BindView(R.id.progressBar)
	ProgressBar progressBar;

	@BindView(R.id.et_company_name)
	EditText etCompanyName;
	@BindView(R.id.et_address_line_1)
	EditText etAddressLine1;
	@BindView(R.id.et_address_line_2)
	EditText etAddressLine2;
	@BindView(R.id.et_postcode)
	EditText etPostcode;
	@BindView(R.id.btn_save)
	Button btnSave;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.et_driver_instructions)
	EditText etDriverInstructions;

	@Inject
	Picasso picasso;
	/**
	 * Receives the draft when saving hands off to the registration screen instead of calling the
	 * server.
	 */
	@Inject
	RegistrationFormState registrationAddressHolder;
	@Inject
	UCBasketSetAddress setBasketAddress;
	private ActionBar actionBar;
	/**
	 * Only picks the toolbar title; it defaults to true when the argument is missing.
	 */
	private boolean isAdd;
	private boolean isRegistering;
	/**
	 * Null when adding; otherwise its addressId is reused in the draft so the update targets the
	 * existing address.
	 */
	private AddressDetails address;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppComponentHolder.getInstance().inject(this);
		setHasOptionsMenu(true);

		// Read the fragment arguments built by newArguments().
		final Bundle args = getArguments();
		// Keys must match those written by newArguments; a missing key falls back to the default
		// given here.
		this.isAdd = args.getBoolean("isAdd", true);
		this.address = args.getParcelable("tagparcelable");
		this.calledFromBasketDeliveryAddress = args.getBoolean("calledFromBasketDeliveryAddress", false);
		this.isRegistering = args.getBoolean("isRegistering", false);
	}

	/**
	 * Creates the arguments bundle for this fragment.
	 *
	 * @return An arguments bundle.
	 */
	public static Bundle newArguments(final int position, boolean isAdd, AddressDetails addressDetails, boolean calledFromBasketDeliveryAddress) {
		// Delegates with isRegistering set to false.
		return YMSEditAddressFragment.newArguments(position, isAdd, addressDetails, calledFromBasketDeliveryAddress, false);
	}
	public static Bundle newArguments(final int position, boolean isAdd, AddressDetails addressDetails,
									  boolean calledFromBasketDeliveryAddress, boolean isRegistering) {
		// Starts from the base tab bundle so the position is stored the same way as for other tab
		// fragments.
		final Bundle bundle = TabFragment.createArguments(position);
		bundle.putBoolean("isAdd", isAdd);
		bundle.putBoolean("calledFromBasketDeliveryAddress", calledFromBasketDeliveryAddress);
		bundle.putBoolean("isRegistering", isRegistering);
		bundle.putParcelable("tagparcelable", addressDetails);
		return bundle;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Only the home item triggers back navigation, but true is returned for every item, so the
		// event is always reported as handled.
		if (id == android.R.id.home)
			onBackPressed();
		return true;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.yms_fragment_19, container, false);
	}

	/**
	 * Set from the arguments in onCreate; the false initializer only matters if onCreate has not
	 * run.
	 */
	private boolean calledFromBasketDeliveryAddress = false;

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		ButterKnife.bind(this, view);
		// The toolbar has to become the support action bar first, so that the bar returned next,
		// and the up settings applied to it, belong to this toolbar.
		getHostActivity().setSupportActionBar(toolbar);
		actionBar = getHostActivity().getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		toolbar.setTitle(getString(isAdd ? R.string.yms_add_address : R.string.yms_edit_address));
		// Prefilling only happens in edit mode, or whenever an address was passed in the
		// arguments.
		if (this.address != null) {
			setTextIfPresent(etCompanyName, this.address.companyName);
			setTextIfPresent(etAddressLine1, this.address.address1);
			setTextIfPresent(etAddressLine2, this.address.city); // saved back as the town
			setTextIfPresent(etPostcode, this.address.postcode);
			setTextIfPresent(etDriverInstructions, this.address.driverInstructions);
		}
	}

	private void setTextIfPresent(EditText editText, String text) {
		// Null or empty values leave the field untouched, so whatever it already shows stays.
		if (text != null && !text.isEmpty()) editText.setText(text);
	}

	private void setLoading(boolean loading) {
		// INVISIBLE rather than GONE keeps the button's layout space, so the form does not shift
		// while the progress bar shows.
		btnSave.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
		progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
	}

	@OnClick(R.id.btn_save)
	public void onSaveClicked() {
		AddressDetails draftAddress;

		// Only the first line is mandatory; the other fields may be saved as empty strings.
		if (etAddressLine1.getText().length() == 0) {
			Animation shake = AnimationUtils.loadAnimation(etAddressLine1.getContext(), R.anim.view_anim);
			shake.setRepeatCount(0);
			etAddressLine1.startAnimation(shake);
			etAddressLine1.setError("Required field");
			return;
		}

		// A new address gets the sentinel id -1. The second-line field is passed in two
		// constructor positions, and saveAddress later reads it back as city.
		draftAddress = new AddressDetails(this.address != null ? this.address.addressId : -1, null, null, etAddressLine1.getText().toString(),
				etAddressLine2.getText().toString(), etAddressLine2.getText().toString(), null, etPostcode.getText().toString(),
				etCompanyName.getText().toString(), etDriverInstructions.getText().toString(), null);
		// Three routes: a basket host not opened from the delivery address goes to registration, a
		// main host not opened from there saves and returns to the list, and any host opened from
		// the delivery address saves and then changes location. Any other combination does
		// nothing.
		if (this.getHostActivity() instanceof YMSBasketActivity && !calledFromBasketDeliveryAddress) {
			registrationAddressHolder.setAddressFrom(draftAddress);
			replaceWith(YMSRegistrationFragment.class);
		} else if (this.getHostActivity() instanceof YMSMainActivity && !calledFromBasketDeliveryAddress) {
			saveAddress(draftAddress, false);
		} else if (calledFromBasketDeliveryAddress) {
			saveAddress(draftAddress, true);
		}
	}

	/**
	 * Copies only the fields the update request carries from the draft.
	 */
	private void saveAddress(AddressDetails draftAddress, boolean changeLocation) {
		UCUpdateUserAddress.Request request = new UCUpdateUserAddress.Request();
		request.address1 = draftAddress.address1;
		request.city = draftAddress.city;
		request.postcode = draftAddress.postcode;
		request.companyName = draftAddress.companyName;
		request.driverInstructions = draftAddress.driverInstructions;
		// The -1 sentinel leaves request.addressId at its default instead of sending -1.
		if (draftAddress.addressId != -1) {
			request.addressId = draftAddress.addressId;
		}

		setLoading(true);
		// The lambda captures changeLocation and the draft so that the response handler knows
		// which path to continue; the error path only clears loading.
		updateUserAddress.execute(request).subscribe(response -> this.handleUpdateResponse(changeLocation, draftAddress, response), true, this::onUpdateError);
	}

	private void handleUpdateResponse(boolean changeLocation, AddressDetails draftAddress, UCUpdateUserAddress.Response response) {
		setLoading(false);
		// A false status keeps the user on the form with an error dialog. With true,
		// changeLocation decides between the location chain and the toast and list screen.
		if (response.result.status) {
			if (changeLocation) {
				saveLocation(draftAddress);
			} else {
				showSavedToast();
				replaceWith(YMSManageAddressesFragment.class);
			}
		} else {
			showMessage(R.string.yms_error_updating_address_title, R.string.yms_error_updating_address_message);
		}
	}

	private void onUpdateError() {
		setLoading(false);
	}

	private void showSavedToast() {
		Toast.makeText(getContext(), "Address saved", Toast.LENGTH_LONG).show();
	}

	private void saveLocation(AddressDetails draftAddress) {
		setLoading(true);
		// Only the postcode is sent to set the location; the draft is carried along for the later
		// basket request.
		setUserLocation.execute(draftAddress.postcode).subscribe(saved -> this.onLocationSaved(draftAddress, saved), true, this::onLocationError);
	}

	private void onLocationSaved(AddressDetails draftAddress, Boolean saved) {
		// A false result ends the chain silently with loading cleared.
		if (saved) {
			// Best stores are fetched only after the location has been saved.
			getStoresUseCase.execute(null).subscribe(bestStores -> this.onStoresLoaded(draftAddress, bestStores), true, this::onStoresError);
		} else {
			setLoading(false);
		}
	}

	private void onStoresLoaded(AddressDetails draftAddress, UCUserGetBestStores.BestStores bestStores) {
		// Loading is cleared here and switched on again inside selectStore if a delivery store is
		// chosen.
		setLoading(false);
		selectStore(draftAddress, bestStores);
	}

	private void onLocationError() {
		setLoading(false);
	}

	private void onStoresError() {
		setLoading(false);
	}

	/**
	 * Picks the first non-null option in the order open delivery, open collection, closest
	 * delivery, closest collection. If all four are null, selectedOption keeps whatever value it
	 * held before.
	 */
	private void selectStore(AddressDetails draftAddress, UCUserGetBestStores.BestStores bestStores) {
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
		if (storeSelection.selectedOption != null && storeSelection.selectedOption == bestStores.bestOpenDeliveryStore) {
			// The basket is reset before the store changes, so items from the previous store are
			// not carried over.
			basketManager.reset();
			UCUserChangeSelectedStore.Request request = new UCUserChangeSelectedStore.Request();
			request.storeId = storeSelection.selectedOption.id;
			// The request expects an int flag, so canDeliver is mapped to 1 or 0.
			request.forDelivery = storeSelection.selectedOption.canDeliver ? 1 : 0;
			setLoading(true);
			changeSelectedStore.execute(request).subscribe(saved -> this.onStoreChanged(draftAddress, saved), true, this::onStoreChangeError);
		} else {
			showMessage(R.string.dialog_error_no_delivery_match_title,
					R.string.dialog_error_no_delivery_match_body, (MaterialDialog.SingleButtonCallback) null);
		}
	}

	private void onStoreChanged(AddressDetails draftAddress, Boolean saved) {
		setLoading(false);
		// A false result clears loading without any message.
		if (saved) {
			saveBasketAddress(draftAddress);
		}
	}

	private void onStoreChangeError() {
		setLoading(false);
	}

	private void saveBasketAddress(AddressDetails draftAddress) {
		setLoading(true);
		// Builds the basket request from the draft plus the injected session and business profile.
		setBasketAddress.execute(UCBasketSetAddress.buildRequest(draftAddress, deliverySettings, basketSettings))
				.subscribe(saved -> this.onBasketAddressSet(saved), true, this::onBasketSetError);
	}

	private void onBasketAddressSet(Boolean saved) {
		setLoading(false);
		if (saved) {
			// Success moves to the basket screen; failure keeps the user here with an error
			// dialog.
			replaceWith(YMSBasketFragment.class);
		} else {
			showMessage(R.string.yms_error_updating_address_title, R.string.yms_error_updating_address_message);
		}
	}

	private void onBasketSetError() {
		setLoading(false);
	}

	/**
	 * Read only by saveBasketAddress when building the basket request.
	 */
	@Inject
	BusinessProfile basketSettings;

}
