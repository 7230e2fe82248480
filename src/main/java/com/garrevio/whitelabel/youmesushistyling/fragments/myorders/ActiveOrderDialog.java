/*
 * Presents a choice dialog for an order still in progress and reports the user's pick to a
 * listener supplied by the caller. newInstance puts the listener and the order straight into
 * fields. onCreateDialog inflates the layout, binds the views with ButterKnife and runs injection.
 * It then sets the driver-location button and its divider to VISIBLE or GONE from the order's
 * delivery and checkout status. The @OnClick methods receive the button clicks through the
 * ButterKnife binding.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.youmesushi.app.R;

/**
 * Choice dialog for an order still in progress. Each action button reports to ActiveOrderListener
 * and then calls dismiss(); Cancel only calls dismiss().
 */
public class ActiveOrderDialog extends DialogFragment {

    @BindView(R.id.btnViewDriverLocation)
    Button btnViewDriverLocation;
    @BindView(R.id.divDriverLocation)
    View divDriverLocation;
    @BindView(R.id.btnViewOrder)
    Button btnViewOrder;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnFollowStatusUpdates)
    Button btnFollowStatusUpdates;

    BusinessProfile orderRepository;

    private PastOrder order;
    private ActiveOrderListener listener;
    public interface ActiveOrderListener {
        void onDriverLocationRequested();
        void onFollowUpdatesRequested();
        void onOrderRequested();
    }

    /**
     * onCreateDialog reads order, and each action handler calls listener, so both arguments must
     * be non-null.
     */
    public static ActiveOrderDialog newInstance(ActiveOrderListener listener, PastOrder order) {

        ActiveOrderDialog f = new ActiveOrderDialog();
        f.listener = listener;
        f.order = order;

        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A back press closes the dialog through this flag without calling any ActiveOrderListener
        // method.
        setCancelable(true);

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View content = inflater.inflate(R.layout.active_order_dialog_layout, null);

        // The binding must come before the visibility lines below, because it assigns
        // btnViewDriverLocation and divDriverLocation.
        ButterKnife.bind(this, content);

        //Inject
        AppComponentHolder.getInstance().inject(this);

        //Show the "view driver location" button only for a delivery that is en route
        boolean isEnRouteOrCollection = order.delivery != null && !order.delivery.isCollection && order.checkOutStatus != null && order.checkOutStatus.equals("enRoute");
        // The null checks make a missing delivery or a null status give GONE rather than throw. A
        // delivery whose status is "enRoute" shows both views, while a collection order with the
        // same status hides them. GONE also removes the views from the layout, so no empty gap is
        // left.
        btnViewDriverLocation.setVisibility(isEnRouteOrCollection ? View.VISIBLE : View.GONE);
        divDriverLocation.setVisibility(isEnRouteOrCollection ? View.VISIBLE : View.GONE);

        //Dialog builder
        builder.setView(content);

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment builds the dialog in onCreateDialog before it calls onCreateView, so
        // getDialog() already returns the dialog here.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The listener is notified before dismiss() is called.
     */
    @OnClick(R.id.btnViewDriverLocation)
    public void onViewDriverLocation() {
        listener.onDriverLocationRequested();
        dismiss();
    }

    @OnClick(R.id.btnFollowStatusUpdates)
    public void onFollowStatusUpdates() {
        listener.onFollowUpdatesRequested();
        dismiss();
    }

    @OnClick(R.id.btnViewOrder)
    public void onViewOrder() {
        listener.onOrderRequested();
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void cancelDialog() {
        // Cancel only closes the dialog, and the listener hears nothing.
        dismiss();
    }
}
