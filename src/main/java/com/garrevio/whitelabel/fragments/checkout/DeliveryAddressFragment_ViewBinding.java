/*
 * Connects DeliveryAddressFragment to its layout. It looks up four EditTexts by id into the
 * fragment's fields and wires three clickable views to its handler methods through
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. It keeps references to the
 * clickable views so unbind can detach their listeners, and then clears both the fragment's fields
 * and its own references. ButterKnife.bind in the fragment's onCreateView finds this class by its
 * name.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class DeliveryAddressFragment_ViewBinding implements Unbinder {
  private DeliveryAddressFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View useBillingView;

  private View useCurrentView;

  private View continueToOrderView;

  public DeliveryAddressFragment_ViewBinding(final DeliveryAddressFragment target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or has another view type. The string names the field in that
    // error.
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etDeliveryAddress1, "field 'etAddress1'", EditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.etDeliveryAddress2, "field 'etAddress2'", EditText.class);
    target.etTown = Utils.findRequiredViewAsType(source, R.id.etDeliveryTown, "field 'etTown'", EditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.etDeliveryPostcode, "field 'etPostcode'", EditText.class);
    // Here the error string names the handler method that needs this view.
    view = Utils.findRequiredView(source, R.id.cbUseBilling, "method 'onUseBillingAddress'");
    useBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseBillingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbUseCurrent, "method 'onUseCurrentLocation'");
    useCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseCurrentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbContinueToOrder, "method 'onContinueToOrder'");
    continueToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueToOrder();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryAddressFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etTown = null;
    target.etPostcode = null;

    // Detaching the listeners stops a late click from calling into the fragment after its fields
    // have been cleared.
    useBillingView.setOnClickListener(null);
    useBillingView = null;
    useCurrentView.setOnClickListener(null);
    useCurrentView = null;
    continueToOrderView.setOnClickListener(null);
    continueToOrderView = null;
  }
}
