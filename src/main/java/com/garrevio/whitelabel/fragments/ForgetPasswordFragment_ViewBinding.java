package com.garrevio.whitelabel.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.youmesushi.app.R;

/**
 * Binds the four views by id and routes the reset button's clicks to onResetPasswordAndLogin.
 */
public final class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  private View btnResetPasswordView;

  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tvEmailAddress = butterknife.a.b_2.a(source, R.id.tvEmailAddress, "field 'tvEmailAddress'", TextView.class);
    target.etResetCode = butterknife.a.b_2.a(source, R.id.etResetCode, "field 'etResetCode'", EditText.class);
    target.etNewPassword = butterknife.a.b_2.a(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etVerifyPassword = butterknife.a.b_2.a(source, R.id.etVerifyPassword, "field 'etVerifyPassword'", EditText.class);
    // The button is only looked up as a click target; the fragment has no field for it.
    view = butterknife.a.b_2.a(source, R.id.btnResetPassword, "method 'onResetPasswordAndLogin'");
    btnResetPasswordView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onResetPasswordAndLogin();
      }
    });
  }
}
