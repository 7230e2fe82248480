/*
 * Binds ForgetPasswordFragment's views by id and routes the reset button to
 * onResetPasswordAndLogin(). The constructor fills the fragment's fields from the inflated view.
 * unbind() clears those fields and the click listener, after which the binding cannot be used
 * again.
 */
package com.garrevio.whitelabel.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  private View btnResetPasswordView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than later
   * with a null field.
   */
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tvEmailAddress, "field 'tvEmailAddress'", TextView.class);
    target.etResetCode = Utils.findRequiredViewAsType(source, R.id.etResetCode, "field 'etResetCode'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etVerifyPassword = Utils.findRequiredViewAsType(source, R.id.etVerifyPassword, "field 'etVerifyPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnResetPassword, "method 'onResetPasswordAndLogin'");
    btnResetPasswordView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPasswordAndLogin();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A second unbind() throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmailAddress = null;
    target.etResetCode = null;
    target.etNewPassword = null;
    target.etVerifyPassword = null;

    // Removing the listener stops the stored button view from keeping a reference back to the
    // fragment.
    btnResetPasswordView.setOnClickListener(null);
    btnResetPasswordView = null;
  }
}
