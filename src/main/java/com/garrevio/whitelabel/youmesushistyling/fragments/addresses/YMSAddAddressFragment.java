/*
 * Screen where the user types a postcode, looks up matching addresses and picks one to carry into
 * the address edit screen. Arguments built by newInstance supply an optional postcode, read in
 * onCreate; onViewCreated then binds views and sets up the toolbar and list, and if that postcode
 * is non-empty it fills the field and starts a lookup at once. A lookup puts the view into its
 * progress state, and the use case's result or error puts it back to content. Tapping a result
 * turns it into AddressDetails and navigates on, passing along the basket flag stored in the
 * arguments.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.youmesushistyling.cache.AddressDetails;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;

public class YMSAddAddressFragment extends TabFragment {

    /**
     * These are filled by the injection call in onCreate, so none of them may be used before it
     * runs; addressLookUp is the one this screen calls.
     */
    Picasso picasso;
    AppConfig appConfig;
    BusinessProfile businessProfile;
    UserSession userSession;
    StoreSelection storeSelection;
    UCAddressLookUp addressLookUp;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.etPostcode)
    EditText etPostcode;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    private ActionBar actionBar;
    private AddressesLookupAdapter adapter;

    private String postcode;

    public enum ViewState {
        CONTENT,
        PROGRESS_BAR
    }

    /**
     * Progress state hides the list and disables both the search button and the postcode field, so
     * a second search cannot start while one is running. Content state undoes all four changes.
     */
    public void setViewState(ViewState viewState) {
        if (viewState == ViewState.CONTENT) {
            recycler.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            btnSearch.setEnabled(true);
            etPostcode.setEnabled(true);
        } else if (viewState == ViewState.PROGRESS_BAR) {
            recycler.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            btnSearch.setEnabled(false);
            etPostcode.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        // This is null when newInstance was given no postcode, since the key is then never
        // written.
        postcode = args.getString("POSTCODE");
    }

    public static Bundle newInstance(int tabIndex, String postcode, boolean calledFromBasket) {
        Bundle args = createArguments(tabIndex);

        if (postcode != null) {
            args.putString("POSTCODE", postcode);
        }

        // The flag is stored even when false, and openEditAddress reads it back before navigating
        // on.
        boolean calledFromBasketDeliveryAddress = calledFromBasket;
        args.putBoolean("calledFromBasketDeliveryAddress", calledFromBasketDeliveryAddress);
        return args;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Every menu selection is reported as handled here, but only the home button leads to back
        // navigation.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.yms_fragment_20, viewGroup, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        getHostActivity().setSupportActionBar(toolbar);

        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(getString(R.string.yms_add_address));

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        adapter = new AddressesLookupAdapter(address -> {
            openEditAddress(address);
        });

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);

        // Letters typed into the postcode field are turned to upper case as they are entered.
        etPostcode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        if (postcode != null && !postcode.isEmpty()) {
            etPostcode.setText(postcode);
            // This runs only after ButterKnife has bound the views and the adapter exists, because
            // the lookup reads the field and its results fill the adapter.
            lookupAddress();
        }
    }

    @OnClick(R.id.btnSearch)
    public void searchAddress(View searchBtn) {

        String userInput = etPostcode.getText().toString();
        // An empty field does not search; the field shakes once instead.
        if (userInput.length() > 0) {
            lookupAddress();
        } else {
            Animation shake = AnimationUtils.loadAnimation(searchBtn.getContext(), R.anim.view_anim);
            shake.setRepeatCount(0);
            etPostcode.startAnimation(shake);
        }

    }

    public void lookupAddress() {

        String postcode = etPostcode.getText().toString();

        if (postcode != null) {
            setViewState(ViewState.PROGRESS_BAR);

            // Progress state is set before the request, so the search controls stay disabled until
            // showLookupResults or onLookupError restores the content state.
            addressLookUp.execute(postcode)
                    .subscribe(this::showLookupResults, true, this::onLookupError);
        }
    }

    private void showLookupResults(UCAddressLookUp.Response r) {
        setViewState(ViewState.CONTENT);

        List<AddressesLookupAdapter.AddressItem> addresses = new ArrayList<>();

        // Null locations count as no results; each location becomes one list item with its fields
        // copied in order.
        if (r.result.locations != null) {
            for (UCAddressLookUp.LocationMember location : r.result.locations) {
                AddressesLookupAdapter.AddressItem item = new AddressesLookupAdapter.AddressItem(location.postcode,
                        location.address_line,
                        location.house_name,
                        location.county,
                        location.town);
                addresses.add(item);
            }
        }


        adapter.setAddresses(addresses);
        
        // The empty list is still handed to the adapter first, so rows from an earlier search are
        // cleared before the message shows.
        boolean resultsFound = !addresses.isEmpty();
        if (!resultsFound) {
            showMessage(R.string.yms_no_addresses_found_title, R.string.yms_no_addresses_found_message);
        }
    }

    private void onLookupError() {
        setViewState(ViewState.CONTENT);
    }

    private void openEditAddress(AddressesLookupAdapter.AddressItem item) {
        Log.d("FEO5", "showEditAddressFrag" + item.addressLine);

        String houseNumber = item.getHouseName();
        String addressLine = item.getAddressLine();
        String county = item.getTown();

        String firstLine = addressLine;

        // The item's town is passed in both the fifth and sixth positions and its house name in
        // the ninth, with -1 in the first; the address line becomes firstLine.
        AddressDetails details = new AddressDetails(-1, null, null, firstLine, county,
                county, null, item.getPostcode(), houseNumber, null, null);

        boolean calledFromBasket = false;
        // The flag defaults to false when the arguments do not contain it.
        if (getArguments().containsKey("calledFromBasketDeliveryAddress")) {
            calledFromBasket = getArguments().getBoolean("calledFromBasketDeliveryAddress");
        }

        navigateTo(YMSEditAddressFragment.class,
                YMSEditAddressFragment.newArguments(getTabIndex(), true, details, calledFromBasket));
    }

    @OnClick(R.id.root)
    public void rootClick(View view) {
        // Tapping the background closes the soft keyboard opened for the postcode field.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
