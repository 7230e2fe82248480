/*
 * Butter Knife binding for DriverOrderDetailsFragment: the constructor finds each view by id in
 * the given root view and stores it in the matching fragment field, and unbind later clears those
 * same fields. Lookups go through Butter Knife's Utils, which throw with the quoted field
 * description if an id is missing from the layout or the view has a different type. The
 * constructor must run before the fragment touches any bound view, and a binding can be unbound
 * only once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class DriverOrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null so that a repeated unbind can be
   * detected and the fragment is no longer held here.
   */
  private DriverOrderDetailsFragment target;

  /**
   * Binds all 22 views in one pass. The source must be the inflated layout root that contains
   * every id below; the first missing or mistyped view aborts construction and leaves the later
   * fields unset.
   */
  public DriverOrderDetailsFragment_ViewBinding(DriverOrderDetailsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolbarDivider is fetched as a plain View, so no type check is made for it, unlike the other
    // fields.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.ivDriverIcon, "field 'ivDriverIcon'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.ivDriverLocation = Utils.findRequiredViewAsType(source, R.id.ivDriverLocation, "field 'ivDriverLocation'", ImageView.class);
    target.llDriverToolbar = Utils.findRequiredViewAsType(source, R.id.llDriverToolbar, "field 'llDriverToolbar'", LinearLayout.class);
    target.tvAddressee = Utils.findRequiredViewAsType(source, R.id.tvAddressee, "field 'tvAddressee'", TextView.class);
    target.tvOrderItemAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderItemAddress, "field 'tvOrderItemAddress'", TextView.class);
    target.tvOrderItemCustomerInstructions = Utils.findRequiredViewAsType(source, R.id.tvOrderItemCustomerInstructions, "field 'tvOrderItemCustomerInstructions'", TextView.class);
    target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tvOrderItems, "field 'tvOrderItems'", TextView.class);
    target.tvCashToReturn = Utils.findRequiredViewAsType(source, R.id.tvCashToReturn, "field 'tvCashToReturn'", TextView.class);
    target.btnCashAccepted = Utils.findRequiredViewAsType(source, R.id.btnCashAccepted, "field 'btnCashAccepted'", Button.class);
    target.tvLabelPaymentType = Utils.findRequiredViewAsType(source, R.id.tvLabelPaymentType, "field 'tvLabelPaymentType'", TextView.class);
    target.btnDirections = Utils.findRequiredViewAsType(source, R.id.btnDirections, "field 'btnDirections'", Button.class);
    target.btnCopyPostcode = Utils.findRequiredViewAsType(source, R.id.btnCopyPostcode, "field 'btnCopyPostcode'", Button.class);
    target.btnCallCustomer = Utils.findRequiredViewAsType(source, R.id.btnCallCustomer, "field 'btnCallCustomer'", Button.class);
    target.btnCallStore = Utils.findRequiredViewAsType(source, R.id.btnCallStore, "field 'btnCallStore'", Button.class);
    target.btnOrderDelivered = Utils.findRequiredViewAsType(source, R.id.btnOrderDelivered, "field 'btnOrderDelivered'", Button.class);
    target.btnUnableToDeliver = Utils.findRequiredViewAsType(source, R.id.btnUnableToDeliver, "field 'btnUnableToDeliver'", Button.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tvEstimatedTime, "field 'tvEstimatedTime'", TextView.class);
    target.tvDeliveredInfo = Utils.findRequiredViewAsType(source, R.id.tvDeliveredInfo, "field 'tvDeliveredInfo'", TextView.class);
    target.tvUndeliveredNotes = Utils.findRequiredViewAsType(source, R.id.tvUndeliveredNotes, "field 'tvUndeliveredNotes'", TextView.class);
  }

  /**
   * Clears the fragment's view fields so they no longer point into a destroyed view hierarchy. The
   * target is read and nulled before the fields are cleared, so a second call finds null and
   * throws IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    DriverOrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDivider = null;
    target.ivDriverIcon = null;
    target.tvDriverName = null;
    target.ivDriverLocation = null;
    target.llDriverToolbar = null;
    target.tvAddressee = null;
    target.tvOrderItemAddress = null;
    target.tvOrderItemCustomerInstructions = null;
    target.tvOrderItems = null;
    target.tvCashToReturn = null;
    target.btnCashAccepted = null;
    target.tvLabelPaymentType = null;
    target.btnDirections = null;
    target.btnCopyPostcode = null;
    target.btnCallCustomer = null;
    target.btnCallStore = null;
    target.btnOrderDelivered = null;
    target.btnUnableToDeliver = null;
    target.tvEstimatedTime = null;
    target.tvDeliveredInfo = null;
    target.tvUndeliveredNotes = null;
  }
}
