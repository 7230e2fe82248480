package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;

/**
 * Dialog asking whether to accept or decline one order. The buttons' choice goes to the listener
 * given to newInstance.
 */
public class DriverOrderDialogFragment extends DialogFragment implements View.OnClickListener {

  public interface OrderActionListener {
    void onAccept(DriverOrder order);
    void onDecline(DriverOrder order);
  }

  /**
   * Order and listener are written straight onto the fields as given, so either may be null. The
   * order id also goes into the arguments: after recreation both are found again through the list
   * fragment that shows this dialog.
   */
  public static DriverOrderDialogFragment newInstance(DriverOrder order, OrderActionListener actionListener) {
    DriverOrderDialogFragment fragment = new DriverOrderDialogFragment();
    fragment.order = order;
    fragment.actionListener = actionListener;
    Bundle args = new Bundle();
    args.putInt(ARG_ORDER_ID, order.orderId);
    fragment.setArguments(args);
    return fragment;
  }

  private static final String ARG_ORDER_ID = "orderId";

  private DriverOrder order;
  private OrderActionListener actionListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(true);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (actionListener == null && getParentFragment() instanceof DriverOrderListFragment) {
      actionListener = (DriverOrderListFragment) getParentFragment();
      order = ((DriverOrderListFragment) getParentFragment()).orders.getOrder(getArguments().getInt(ARG_ORDER_ID));
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = getActivity().getLayoutInflater().inflate(com.youmesushi.app.R.layout.pending_driver_order_dialog, null);

    // All three buttons send clicks to onClick below, which tells them apart by view id.
    view.findViewById(com.youmesushi.app.R.id.btnAcceptOrder).setOnClickListener(this);
    view.findViewById(com.youmesushi.app.R.id.btnDeclineOrder).setOnClickListener(this);
    view.findViewById(com.youmesushi.app.R.id.btnCancelAction).setOnClickListener(this);

    builder.setMessage("Accept or Decline order?")
      .setView(view);

    return builder.create();
  }

  @Override
  public void onClick(View v) {
    // Accept and decline act only when a listener exists. Without one the click does nothing and
    // dismiss() is not called. Cancel calls dismiss() regardless.
    if (v.getId() == com.youmesushi.app.R.id.btnAcceptOrder) {
      if (actionListener != null) {
        actionListener.onAccept(order);
        dismiss();
      }
    } else if (v.getId() == com.youmesushi.app.R.id.btnDeclineOrder) {
      if (actionListener != null) {
        actionListener.onDecline(order);
        dismiss();
      }
    } else if (v.getId() == com.youmesushi.app.R.id.btnCancelAction) {
      dismiss();
    }
  }
}
