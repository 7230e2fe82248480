/*
 * Binds the dialog's headline and three buttons by id and connects each button to its handler:
 * delivery agent to chooseDeliveryAgent(), collection to chooseCollection() and cancel to
 * cancelDialog(). unbind() nulls the fields, detaches the three listeners and can run only once.
 */
package com.garrevio.whitelabel.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class OrderMethodPickerDialog_ViewBinding implements Unbinder {
  private OrderMethodPickerDialog target;

  private View btnOrderMethodDeliveryAgentView;

  private View btnOrderMethodCollectionView;

  private View btnCancelView;

  /**
   * All four views are required, so a layout without one of these ids fails when onCreateDialog
   * binds it rather than on first use.
   */
  public OrderMethodPickerDialog_ViewBinding(final OrderMethodPickerDialog target, View source) {
    this.target = target;

    View view;
    target.tvOrderMethodHeadline = Utils.findRequiredViewAsType(source, R.id.tvOrderMethodHeadline, "field 'tvOrderMethodHeadline'", TextView.class);
    // Each button is found once, stored for unbind(), cast into its field and given a debounced
    // listener, so a fast double tap does not notify the listener and dismiss twice.
    view = Utils.findRequiredView(source, R.id.btnOrderMethodDeliveryAgent, "field 'btnOrderMethodDeliveryAgent' and method 'chooseDeliveryAgent'");
    target.btnOrderMethodDeliveryAgent = Utils.castView(view, R.id.btnOrderMethodDeliveryAgent, "field 'btnOrderMethodDeliveryAgent'", Button.class);
    btnOrderMethodDeliveryAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDeliveryAgent();
      }
    });
    // The collection button is wired even when onCreateDialog hides it; a hidden view receives no
    // clicks.
    view = Utils.findRequiredView(source, R.id.btnOrderMethodCollection, "field 'btnOrderMethodCollection' and method 'chooseCollection'");
    target.btnOrderMethodCollection = Utils.castView(view, R.id.btnOrderMethodCollection, "field 'btnOrderMethodCollection'", Button.class);
    btnOrderMethodCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelDialog'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    OrderMethodPickerDialog target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderMethodHeadline = null;
    target.btnOrderMethodDeliveryAgent = null;
    target.btnOrderMethodCollection = null;
    target.btnCancel = null;

    // The stored views are needed here because the fragment's own fields were already set to null
    // above.
    btnOrderMethodDeliveryAgentView.setOnClickListener(null);
    btnOrderMethodDeliveryAgentView = null;
    btnOrderMethodCollectionView.setOnClickListener(null);
    btnOrderMethodCollectionView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
