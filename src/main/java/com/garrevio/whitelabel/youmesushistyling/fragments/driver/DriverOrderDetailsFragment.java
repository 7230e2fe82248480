/*
 * Shows one delivery order to a driver and moves it through its statuses. onCreate loads the order
 * from DriverOrderStore using the "orderID" argument, and onViewCreated fills the views and picks
 * the buttons from the order's status. Taps go through onClick. The main button sends "enroute"
 * for an accepted order. For an en-route order it sends "processed" after a cash check and a
 * confirmation dialog. Both go through UCUpdateDriverOrder with the last known location. On
 * success the order is read back from the store, and the screen either closes or refreshes its
 * buttons. cashAccepted is per-screen state that controls delivery of cash orders.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.DateFormatter;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderItem;
import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesService;
import com.youmesushi.app.R;

public class DriverOrderDetailsFragment extends TabFragment implements View.OnClickListener {

    /**
     * Source of the DriverOrder. It is read in onCreate and again after each successful status
     * update, so the screen always shows the stored copy.
     */
    DriverOrderStore driverOrderRepository;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.iv_driver_icon)
    ImageView ivDriverIcon;
    @BindView(R.id.iv_driver_location)
    ImageView ivDriverLocation;
    @BindView(R.id.ll_driver_toolbar)
    LinearLayout llDriverToolbar;

    /**
     * Set only when this fragment is the first tab.
     */
    private ActionBar actionBar;

    @BindView(R.id.tv_addressee)
    TextView tvAddressee;
    @BindView(R.id.tv_order_item_address)
    TextView tvOrderItemAddress;
    @BindView(R.id.tv_order_items)
    TextView tvOrderItems;
    @BindView(R.id.tv_order_item_customer_instructions)
    TextView tvOrderItemCustomerInstructions;
    @BindView(R.id.tv_cash_to_return)
    TextView tvCashToReturn;
    @BindView(R.id.btn_directions)
    Button btnDirections;
    @BindView(R.id.btn_copy_postcode)
    Button btnCopyPostcode;

    @BindView(R.id.btn_call_customer)
    Button btnCallCustomer;
    @BindView(R.id.btn_call_store)
    Button btnCallStore;

    @BindView(R.id.tv_label_payment_type)
    TextView tvLabelPaymentType;
    @BindView(R.id.btn_cash_accepted)
    Button btnCashAccepted;

    @BindView(R.id.btn_order_delivered)
    Button btnOrderDelivered;
    @BindView(R.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R.id.tv_delivered_info)
    TextView tvDeliveredInfo;
    @BindView(R.id.tv_undelivered_notes)
    TextView tvUndeliveredNotes;
    @BindView(R.id.btn_unable_to_deliver)
    Button btnUnableToDeliver;

    UserSession driver;

    ProgressIndicator progressIndicator;

    UCUpdateDriverOrder updateDriverOrderUseCase;


    /**
     * Replaced rather than edited after a successful update. It is loaded only when arguments
     * exist, yet onViewCreated dereferences it without a check, so the arguments must be present.
     */
    private DriverOrder driverOrder;
    /**
     * Starts true for any non-cash order. For a cash order it becomes true only when the cash
     * button is tapped. It is not saved, so a recreated view derives it again from the payment
     * type.
     */
    private boolean cashAccepted;

    /**
     * Stores the order id under "orderID", the key onCreate reads; the tab index goes in through
     * TabFragment.createArguments. For example, createArguments(0, 42) gives a bundle whose
     * orderID is 42.
     */
    public static Bundle createArguments(int tabindex, int orderId) {
        Bundle args = TabFragment.createArguments(tabindex);
        args.putInt("orderID", orderId);
        return args;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all items count as handled, but only home goes back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the store lookup below, which reads driverOrderRepository.
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent.
            int orderId = args.getInt("orderID");
            driverOrder = driverOrderRepository.getOrder(orderId);
        }
    }

    /**
     * The views must already be bound, because this refreshes the cash button straight away.
     */
    public void setCashAccepted(boolean isAccepted) {
        this.cashAccepted = isAccepted;
        updateCashButtonVisibility();
    }

    public void updateCashButtonVisibility() {
        // The cash button and the payment label take turns in one slot, and INVISIBLE keeps the
        // slot's space. The button shows only while the order is enRoute and cash has not been
        // accepted. An accepted cash order therefore shows the label until it goes en route.
        boolean showCashAcceptedButton = !cashAccepted && driverOrder.status.equals("enRoute");

        if (showCashAcceptedButton) {
            btnCashAccepted.setVisibility(View.VISIBLE);
            tvLabelPaymentType.setVisibility(View.INVISIBLE);
        } else {
            btnCashAccepted.setVisibility(View.INVISIBLE);
            tvLabelPaymentType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_driver_order_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come first: every later step here touches the bound views.
        ButterKnife.bind(this, view);

        // Only the first tab gets its own toolbar and up button; other tabs hide both.
        if (getTabIndex() == 0) {
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);

            getHostActivity().setSupportActionBar(toolbar);

            actionBar = getHostActivity().getSupportActionBar();

            // The title stays empty unless orderId is positive. Then it shows businessOrderId
            // padded to five digits, so 42 becomes #00042; longer numbers print in full.
            String orderId = "";
            if (driverOrder.orderId > 0) {
                orderId = "#" + String.format("%05d", driverOrder.businessOrderId);
            }
            actionBar.setTitle(orderId);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        } else {
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }

        String driverName = driver.getBillingFirstName() + ' ' + driver.getBillingLastName();
        tvDriverName.setText(driverName);

        String addresseeName = driverOrder.firstname + ' ' + driverOrder.lastname;
        tvAddressee.setText(addresseeName);
        tvOrderItemAddress.setText(buildAddressText());
        tvOrderItems.setText(buildItemsText());

        if (driverOrder.latestStatusMessage != null) {
            tvOrderItemCustomerInstructions.setVisibility(View.VISIBLE);
            tvOrderItemCustomerInstructions.setText("Customer Instructions: " + driverOrder.latestStatusMessage);
        } else {
            tvOrderItemCustomerInstructions.setVisibility(View.GONE);
        }

        // String.format uses the default locale, so the decimal separator follows it; 3.5 shows as
        // £3.50.
        tvCashToReturn.setText("£" + String.format("%.2f", driverOrder.cashToReturn));

        btnDirections.setOnClickListener(this);
        btnCopyPostcode.setOnClickListener(this);

        btnCallCustomer.setOnClickListener(this);
        btnCallStore.setOnClickListener(this);

        // Any payment type other than "cash" counts as prepaid, so cashAccepted starts true and
        // the cash button never shows for that order.
        boolean isCash = driverOrder.paymentType.equals("cash");
        setCashAccepted(!isCash);

        int resPaymentTypeLabel = isCash ? R.string.driver_order_details_payment_label_cash : R.string.driver_order_details_payment_label_prepaid;
        tvLabelPaymentType.setText(resPaymentTypeLabel);

        DateFormatter dateFormatter = DateFormatter.getInstance();

        // A null status would throw here, since a switch on a null String throws. "pending" and
        // unknown statuses keep the layout defaults. Only accepted and enRoute attach listeners to
        // the three action buttons.
        switch (driverOrder.status) {
            case "pending":
                break;
            case "accepted": {
                tvEstimatedTime.setVisibility(View.GONE);
                tvDeliveredInfo.setVisibility(View.GONE);
                tvUndeliveredNotes.setVisibility(View.GONE);
                updateDeliveryButtons();
                // MULTIPLY tints the button's existing background instead of replacing it.
                btnUnableToDeliver.getBackground().setColorFilter(0xFFDE596C, PorterDuff.Mode.MULTIPLY);
                btnCashAccepted.setOnClickListener(this);
                btnOrderDelivered.setOnClickListener(this);
                btnUnableToDeliver.setOnClickListener(this);
            }
            break;
            // Same setup as accepted; updateDeliveryButtons picks the main button's tint and text
            // from the status.
            case "enRoute": {
                tvEstimatedTime.setVisibility(View.GONE);
                tvDeliveredInfo.setVisibility(View.GONE);
                tvUndeliveredNotes.setVisibility(View.GONE);
                updateDeliveryButtons();
                btnUnableToDeliver.getBackground().setColorFilter(0xFFDE596C, PorterDuff.Mode.MULTIPLY);
                btnCashAccepted.setOnClickListener(this);
                btnOrderDelivered.setOnClickListener(this);
                btnUnableToDeliver.setOnClickListener(this);
            }
            break;
            // A delivered order hides the action buttons and shows the estimated and actual times
            // in green. The delivered time is blank when processedEndTime is null.
            case "processed": {
                btnCashAccepted.setVisibility(View.INVISIBLE);
                btnOrderDelivered.setVisibility(View.GONE);
                btnUnableToDeliver.setVisibility(View.GONE);

                // deliveredTime first holds the estimate and is then overwritten with the end
                // time.
                String deliveredTime = dateFormatter.formatTime(driverOrder.estimatedDeliveryTime);

                tvEstimatedTime.setText("Estimated: " + deliveredTime);
                String deliveredInfo;
                if (driverOrder.processedEndTime != null) {
                    deliveredTime = dateFormatter.formatTime(driverOrder.processedEndTime);
                    deliveredInfo = "Delivered: " + deliveredTime;
                } else {
                    deliveredInfo = "Delivered: ";
                }

                tvDeliveredInfo.setText(deliveredInfo);
                tvEstimatedTime.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                tvDeliveredInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
            }
            break;
            // The end time goes into tvEstimatedTime, in red when known and as "Time N/A"
            // otherwise.
            case "unableToDeliver": {
                btnCashAccepted.setVisibility(View.INVISIBLE);
                btnOrderDelivered.setVisibility(View.GONE);
                btnUnableToDeliver.setVisibility(View.GONE);
                String deliveredInfo = "Delivered info not available";
                if (driverOrder.processedEndTime != null) {
                    String deliveredTime = dateFormatter.formatTime(driverOrder.processedEndTime);
                    tvEstimatedTime.setText(deliveredTime);
                    tvEstimatedTime.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                } else {
                    tvEstimatedTime.setText("Time N/A");
                }
                if (driverOrder.undeliveredType != null) {
                    tvDeliveredInfo.setVisibility(View.VISIBLE);
                    // Looks up the label for the stored reason code; if nothing matches, the
                    // fallback text stays.
                    for (UnableToDeliverReasons.Reason reason : UnableToDeliverReasons.reasons) {
                        if (reason.code.equals(driverOrder.undeliveredType)) {
                            deliveredInfo = reason.label;
                            break;
                        }
                    }
                    tvDeliveredInfo.setText(deliveredInfo);
                    tvDeliveredInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                } else {
                    tvDeliveredInfo.setVisibility(View.GONE);
                }
                if (driverOrder.undeliveredNotes != null) {
                    tvUndeliveredNotes.setVisibility(View.VISIBLE);
                    tvUndeliveredNotes.setText(driverOrder.undeliveredNotes);
                    tvUndeliveredNotes.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                } else {
                    tvUndeliveredNotes.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    /**
     * One button serves both steps. For accepted it is the en-route action; for any other status
     * it is the delivered action, each with its own tint. It ends by recomputing the cash button,
     * which also depends on status.
     */
    public void updateDeliveryButtons() {

        if (driverOrder.status.equals("accepted")) {
            btnOrderDelivered.getBackground().setColorFilter(0xFF1BA2E5, PorterDuff.Mode.MULTIPLY);
            btnOrderDelivered.setText(R.string.driver_order_details_order_en_route);
        } else {
            btnOrderDelivered.getBackground().setColorFilter(0xFF36AB6F, PorterDuff.Mode.MULTIPLY);
            btnOrderDelivered.setText(R.string.driver_order_details_order_delivered);
        }

        updateCashButtonVisibility();
    }

    public StringBuilder buildAddressText() {
        StringBuilder addressString = new StringBuilder();

        appendLine(addressString, driverOrder.addressLine1);
        appendLine(addressString, driverOrder.addressLine2);
        appendLine(addressString, driverOrder.city);
        appendLine(addressString, driverOrder.postcode);

        return addressString;
    }

    /**
     * Writes one line per item as quantity, " x ", name, so quantity 2 and name Roll give "2 x
     * Roll". A null items array gives an empty builder.
     */
    public StringBuilder buildItemsText() {
        StringBuilder itemsString = new StringBuilder();

        if (driverOrder.items != null) {
            for (int i = 0; i < driverOrder.items.length; i++) {
                DriverOrderItem item = driverOrder.items[i];
                String itemString = String.valueOf(item.quantity) + " x " + item.name;
                appendLine(itemsString, itemString);
            }
        }

        return itemsString;
    }

    /**
     * Adds a newline only between entries, never before the first. Null and empty strings add
     * nothing at all.
     */
    private void appendLine(StringBuilder builder, String str) {
        if (str != null && !str.isEmpty()) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(str);
        }
    }

    @Override
    public void onClick(View v) {
        // Matches by view id, so each button with this listener needs its own id.
        int id = v.getId();

        if (id == btnCashAccepted.getId()) {
            setCashAccepted(true);
        } else if (id == btnOrderDelivered.getId()) {
            // Sends the lower-case "enroute" value. onOrderUpdated then compares the re-read
            // order's status with "enRoute".
            if (driverOrder.status != null && driverOrder.status.equals("accepted")) {
                updateOrderStatus(driverOrder.orderId, "enroute");
            } else if (driverOrder.status != null && driverOrder.status.equals("enRoute")) {
                // A cash order cannot be marked delivered until the cash button has been tapped.
                // Until then an error shows and no request is sent.
                if (driverOrder.paymentType.equals("cash") && !cashAccepted) {
                    showMessage(getString(R.string.driver_cash_accepted_error_header), getString(R.string.driver_cash_accepted_error_content), null);
                } else {
                    showDialog(R.string.driver_updating_order_to_delivered_warning_title, R.string.driver_updating_order_to_delivered_warning_body,
                            "Delivered", "Cancel",
                            new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Runs only on the dialog's positive button; Cancel sends
                                    // nothing.
                                    updateOrderStatus(driverOrder.orderId, "processed");
                                }
                            });
                }
            }
        } else if (id == btnDirections.getId()) {
            // The geo URI gives the coordinates and uses the encoded address as the label. It
            // targets only the Google Maps package; if that app is missing, resolveActivity
            // returns null and the tap does nothing.
            String directionsAddress = driverOrder.addressLine1 + ", " + driverOrder.postcode;
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + driverOrder.latitude + ','
                    + driverOrder.longitude + "(" + Uri.encode(directionsAddress) + ")");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(mapIntent);
            }
        } else if (id == btnCopyPostcode.getId()) {
            // Any failure while copying, such as a null clipboard service, shows an error toast
            // instead of propagating.
            try {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Order postcode", driverOrder.postcode);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Postcode copied to clipboard", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(getContext(), "Error occurred when copying postcode", Toast.LENGTH_SHORT).show();
            }
        } else if (id == btnCallCustomer.getId()) {
            callNumber(driverOrder.contactNumber);
        } else if (id == btnCallStore.getId()) {
            callNumber(driverOrder.storeContactNumber);
        } else if (id == btnUnableToDeliver.getId()) {
            // Opens the unable-to-deliver screen for the same tab and order.
            navigateTo(DriverUnableToDeliverFragment.class, DriverUnableToDeliverFragment.newInstance(getTabIndex(), driverOrder.orderId));
        }
    }

    /**
     * Adds the last known location when LocationUpdatesService has one, narrowed to float;
     * otherwise the coordinates stay unset. Shows progress under the "orderupdate" tag, which both
     * result paths hide.
     */
    private void updateOrderStatus(int orderId, String status) {
        if (status == null) {
            return;
        }

        UCUpdateDriverOrder.Request request = new UCUpdateDriverOrder.Request();
        request.status = status;
        request.orderId = orderId;

        Location location = LocationUpdatesService.lastLocation;
        if (location != null) {
            request.latitude = (float)location.getLatitude();
            request.longitude = (float)location.getLongitude();
        }

        progressIndicator.show(R.string.driver_updating_order_progress_stack, "orderupdate");

        updateDriverOrderUseCase.execute(request)
                    .subscribe(i -> onOrderUpdated(orderId, i), true,
                            this::showUpdateError);

    }

    /**
     * Hides the progress first. On success the order is reloaded from the store: processed closes
     * the screen, enRoute refreshes the buttons, and any other status leaves the view unchanged.
     */
    private void onOrderUpdated(int orderId, Boolean success) {
        progressIndicator.hide("orderupdate");
        if (!success) {
            showMessage(R.string.driver_updating_order_error_header, R.string.driver_updating_order_error_content);
        } else {
            driverOrder = driverOrderRepository.getOrder(orderId);
            if(driverOrder.status.equals("processed")){
                onBackPressed();
            } else if(driverOrder.status.equals("enRoute")) {
                updateDeliveryButtons();
            }
        }
    }

    /**
     * Shows the same message as a failed result, then hides the progress.
     */
    private void showUpdateError() {
        showMessage(R.string.driver_updating_order_error_header, R.string.driver_updating_order_error_content);
        progressIndicator.hide("orderupdate");
    }

    /**
     * Does nothing for a null or empty number. Otherwise a dialog shows the number, and only the
     * Call button opens the dialer, which fills in the number without placing the call.
     */
    public void callNumber(final String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            String title = "Make Call?";
            String okText = "Call";

            showDialog(title, phoneNumber, okText, "Cancel",
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            getContext().startActivity(intent);
                        }
                    }
            );
        }
    }
}
