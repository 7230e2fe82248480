/*
 * Connects YMSForgotPasswordFragment's annotated fields and its reset button to views in the
 * inflated layout, and releases them again. The constructor assigns each required view to the
 * matching fragment field with a type check. It then gives the reset button a debouncing listener
 * that calls onResetPasswordAndLogin. unbind nulls those fields and removes the listener, and it
 * can run only once per binding.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class YMSForgotPasswordFragment_ViewBinding implements Unbinder {
  private YMSForgotPasswordFragment target;

  private View resetPasswordView;

  public YMSForgotPasswordFragment_ViewBinding(final YMSForgotPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // naming the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tvEmailAddress, "field 'tvEmailAddress'", TextView.class);
    target.etResetCode = Utils.findRequiredViewAsType(source, R.id.etResetCode, "field 'etResetCode'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etVerifyPassword = Utils.findRequiredViewAsType(source, R.id.etVerifyPassword, "field 'etVerifyPassword'", EditText.class);
    // The spacer is bound as a plain View, so any view type under that id is accepted.
    target.statusBarHeightAdjustement = Utils.findRequiredView(source, R.id.statusBarHeightAdjustement, "field 'statusBarHeightAdjustement'");
    view = Utils.findRequiredView(source, R.id.btnResetPassword, "method 'onResetPasswordAndLogin'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPasswordAndLogin();
      }
    });
  }

  @Override
  public void unbind() {
    YMSForgotPasswordFragment target = this.target;
    // A second unbind throws instead of clearing fields again; the local copy lets the fragment's
    // fields be nulled after this.target has been reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEmailAddress = null;
    target.etResetCode = null;
    target.etNewPassword = null;
    target.etVerifyPassword = null;
    target.statusBarHeightAdjustement = null;

    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}
