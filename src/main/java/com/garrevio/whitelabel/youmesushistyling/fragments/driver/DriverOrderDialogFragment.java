package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrder;

/**
 * Dialog asking whether to accept or decline one order. The buttons' choice goes to the listener
 * given to newInstance.
 */
public class DriverOrderDialogFragment extends android.support.v4.app.h implements View.OnClickListener {

  public interface OrderActionListener {
    void onAccept(DriverOrder order);
    void onDecline(DriverOrder order);
  }

  /**
   * Order and listener are written straight onto the fields as given, so either may be null.
   */
  public static DriverOrderDialogFragment newInstance(DriverOrder order, OrderActionListener actionListener) {
    DriverOrderDialogFragment fragment = new DriverOrderDialogFragment();
    fragment.order = order;
    fragment.actionListener = actionListener;
    return fragment;
  }

  private DriverOrder order;
  private OrderActionListener actionListener;

  @Override
  public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    d(true);
  }

  @Override
  public Dialog c(Bundle savedInstanceState) {
    android.support.v7.app.b_2.a_2 builder = new android.support.v7.app.b_2.a_2(p());
    View view = p().getLayoutInflater().inflate(com.youmesushi.app.R.layout.pending_driver_order_dialog, null);

    // All three buttons send clicks to onClick below, which tells them apart by view id.
    view.findViewById(com.youmesushi.app.R.id.btnAcceptOrder).setOnClickListener(this);
    view.findViewById(com.youmesushi.app.R.id.btnDeclineOrder).setOnClickListener(this);
    view.findViewById(com.youmesushi.app.R.id.btnCancelAction).setOnClickListener(this);

    builder.b("Accept or Decline order?")
      .b(view);

    return builder.b();
  }

  @Override
  public void onClick(View v) {
    // Accept and decline act only when a listener exists. Without one the click does nothing and
    // d() is not called. Cancel calls d() regardless.
    if (v.getId() == com.youmesushi.app.R.id.btnAcceptOrder) {
      if (actionListener != null) {
        actionListener.onAccept(order);
        d();
      }
    } else if (v.getId() == com.youmesushi.app.R.id.btnDeclineOrder) {
      if (actionListener != null) {
        actionListener.onDecline(order);
        d();
      }
    } else if (v.getId() == com.youmesushi.app.R.id.btnCancelAction) {
      d();
    }
  }
}
