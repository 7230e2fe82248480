/*
 * Lets a driver report that an order could not be delivered. The screen picks a reason from a
 * fixed spinner and adds notes, then confirms in a dialog, which sends an update with status
 * unableToDeliver and the last known location. onCreate injects collaborators before looking up
 * the order named in the arguments, and onViewCreated binds the views and wires the spinner and
 * the button. The update result either replaces this screen with the driver order list or shows an
 * error. The progress indicator is shown and dismissed under the shared key orderupdate.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesService;
import com.youmesushi.app.R;

import java.util.List;

public class DriverUnableToDeliverFragment extends TabFragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarDivider)
    View toolbarDivider;

    @BindView(R.id.ivDriverIcon)
    ImageView ivDriverIcon;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.ivDriverLocation)
    ImageView ivDriverLocation;
    @BindView(R.id.llDriverToolbar)
    LinearLayout llDriverToolbar;

    @BindView(R.id.spinner)
    AppCompatSpinner spinner;

    @BindView(R.id.etUnableToDeliverExplanation)
    EditText etUnableToDeliverExplanation;

    @BindView(R.id.btnUnableToDeliver)
    Button btnUnableToDeliver;

    /**
     * Looked up in onCreate from the orderID argument; null when the fragment was given no
     * arguments.
     */
    private DriverOrder order;

    private ActionBar actionBar;


    private List<UnableToDeliverReasons.Reason> reasons;
    private ArrayAdapter<UnableToDeliverReasons.Reason> reasonAdapter;


    /**
     * Builds the argument bundle rather than the fragment itself: the tab index from TabFragment
     * plus the order id under orderID, the key that onCreate reads back.
     */
    public static Bundle newInstance(int tabIndex, int driverOrderId) {
        Bundle tabFragment = TabFragment.createArguments(tabIndex);
        tabFragment.putInt("orderID", driverOrderId);
        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the lookup below, because orderRepository and the other injected fields
        // stay null until the component fills them.
        AppComponentHolder.getInstance().inject(this);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            // getInt yields 0 when orderID is absent, so the store is then asked for order 0.
            int orderId = args.getInt("orderID");
            order = orderRepository.getOrder(orderId);
        } else {
            order = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_driver_unable_to_deliver, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // Only the first tab shows its own toolbar and installs it as the host's action bar. Other
        // tabs hide the toolbar and its divider.
        if (getTabIndex() == 0) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);
            getHostActivity().setSupportActionBar(toolbar);
            actionBar = getHostActivity().getSupportActionBar();
            // For example, orderId 42 gives the title #42, while zero or negative ids give an
            // empty title.
            String title = order.orderId > 0 ? "#" + order.orderId : "";
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        } else {
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }

        String driverName = driverProfile.getBillingFirstName() + " " + driverProfile.getBillingLastName();
        tvDriverName.setText(driverName);

        reasons = UnableToDeliverReasons.reasons;

        // The adapter shows each Reason through its toString, which is the English label; the hint
        // set on selection uses the translated labelResId instead.
        reasonAdapter = new ArrayAdapter<UnableToDeliverReasons.Reason>(getContext(),
                R.layout.yms_driver_spinner_item, reasons);


        reasonAdapter.setDropDownViewResource(R.layout.yms_driver_spinner_dropdown_item);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection is read back from the spinner rather than from position, and the
                // notes hint then tells the driver what to write for that reason.
                UnableToDeliverReasons.Reason reason = (UnableToDeliverReasons.Reason) spinner.getSelectedItem();
                if (reason != null) {
                    Log.d("FEO10", "Selected " + reason.code);
                    etUnableToDeliverExplanation.setHint(getString(reason.labelResId));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setAdapter(reasonAdapter);


        // Tints the existing background by multiplying it with a fixed colour, so the drawable's
        // shape and pressed states are kept.
        btnUnableToDeliver.getBackground().setColorFilter(0xFFDE596C, PorterDuff.Mode.MULTIPLY);
        btnUnableToDeliver.setOnClickListener(this);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back. Every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnUnableToDeliver) {
            final UnableToDeliverReasons.Reason reason = (UnableToDeliverReasons.Reason) spinner.getSelectedItem();
            if (reason != null) {
                final String notes = etUnableToDeliverExplanation.getText().toString();
                // Notes are demanded only when the reason requires them and the text is empty. For
                // example, problemWithOrder with a blank field shows the error, while
                // customerNotAtLocation may be sent blank.
                if (reason.requiresNotes && (!reason.requiresNotes || notes.isEmpty())) {
                    showMessage(getString(R.string.driver_notes_required_error_header), getString(R.string.driver_notes_required_error_content), null);
                } else {
                    // Nothing is sent until the driver confirms. The reason and notes captured at
                    // click time are what get submitted, even if the fields change while the
                    // dialog is open.
                    showDialog(
                            R.string.driver_undelivered_confirmation_header, R.string.driver_undelivered_confirmation_content,
                            "Undelivered", "Cancel"
                            , new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    submitUnableToDeliver(reason, notes);
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    super.onNegative(dialog);
                                }
                            }
                    );
                }
            }
        }
    }

    public void submitUnableToDeliver(UnableToDeliverReasons.Reason reason, String notes) {
        UCUpdateDriverOrder.Request request = new UCUpdateDriverOrder.Request();
        request.status = "unableToDeliver";
        request.reason = reason.code;
        request.orderId = order.orderId;
        if (notes != null) {
            request.notes = notes;
        }
        // Coordinates come from the location service's shared lastLocation and are narrowed from
        // double to float. With no fix yet, the request goes out without them.
        Location location = LocationUpdatesService.lastLocation;
        if (location != null) {
            request.latitude = (float) location.getLatitude();
            request.longitude = (float) location.getLongitude();
        }

        // The tag orderupdate pairs this show with the dismiss calls in onOrderUpdated and
        // hideProgress.
        progressController.show(R.string.driver_updating_order_progress_stack, "orderupdate");

        // The result is handed to onOrderUpdated, and the final callback dismisses the progress
        // through hideProgress.
        updateDriverOrder.execute(request).subscribe(
                success -> onOrderUpdated(success), true,
                () -> hideProgress());
    }

    /**
     * On success the screen is replaced by the driver order list. On a false result the driver
     * sees an error and stays here to try again.
     */
    private void onOrderUpdated(Boolean success) {
        progressController.dismiss("orderupdate");
        if (success) {
            replaceWith(DriverOrderListFragment.class);
        } else {
            showMessage(R.string.driver_updating_order_error_header, R.string.driver_updating_order_error_content);
        }
    }

    private void hideProgress() {
        progressController.dismiss("orderupdate");
    }

    /**
     * Filled by DriverUnableToDeliverFragmentInjector; the fields are package-private so that
     * class can assign them.
     */
    UCUpdateDriverOrder updateDriverOrder;

    ProgressIndicator progressController;

    DriverOrderStore orderRepository;

    UserSession driverProfile;


}
