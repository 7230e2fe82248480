/*
 * Connects EnquiryForOrderDialog's bound fields and click methods to the views of an inflated
 * layout, and removes those connections in unbind. The date and store labels, the spinner and the
 * message field are looked up and type-checked in one step each. The send button is stored in a
 * field and also forwards clicks to onSendEnquiry, while the close view gets only a click
 * listener.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class EnquiryForOrderDialog_ViewBinding implements Unbinder {
  private EnquiryForOrderDialog target;

  private View sendEnquiryView;

  private View closeView;

  public EnquiryForOrderDialog_ViewBinding(final EnquiryForOrderDialog target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCookerName = Utils.findRequiredViewAsType(source, R.id.tvCookerName, "field 'tvCookerName'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendEnquiry, "field 'btnSendEnquiry' and method 'onSendEnquiry'");
    target.btnSendEnquiry = Utils.castView(view, R.id.btnSendEnquiry, "field 'btnSendEnquiry'", Button.class);
    sendEnquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendEnquiry();
      }
    });
    // ivClose has no field in the dialog, so this reference is the only way unbind can reach it to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    EnquiryForOrderDialog target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvCookerName = null;
    target.spinner = null;
    target.etMessage = null;
    target.btnSendEnquiry = null;

    // Both listeners are removed, so the views no longer refer to the dialog after unbinding.
    sendEnquiryView.setOnClickListener(null);
    sendEnquiryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
