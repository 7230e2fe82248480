/*
 * Connects LoginFragment's view fields to the views in source and routes clicks on
 * btnContinueAsGuest, tvForgotPassword and cbLogin to onContinueAsGuest, onForgotPassword and
 * onLogin. The constructor does every lookup at once and throws if a required id is absent or has
 * the wrong type. It keeps the three clickable views so that unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment's own field is cleared separately.
   */
  private View continueAsGuestView;

  private View loginView;

  private View forgotPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.tvGuestCheckoutTitle = Utils.findRequiredViewAsType(source, R.id.tvGuestCheckoutTitle, "field 'tvGuestCheckoutTitle'", TextView.class);
    target.tvGuestCheckoutDescription = Utils.findRequiredViewAsType(source, R.id.tvGuestCheckoutDescription, "field 'tvGuestCheckoutDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnContinueAsGuest, "field 'btnContinueAsGuest' and method 'onContinueAsGuest'");
    target.btnContinueAsGuest = Utils.castView(view, R.id.btnContinueAsGuest, "field 'btnContinueAsGuest'", Button.class);
    continueAsGuestView = view;
    // DebouncingOnClickListener makes a quick double tap call onContinueAsGuest once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueAsGuest();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onForgotPassword'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPassword();
      }
    });
    // cbLogin has no field in the fragment, so only the view and its listener are kept.
    view = Utils.findRequiredView(source, R.id.cbLogin, "method 'onLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any later call fail at the null check
    // above.
    this.target = null;

    target.tvGuestCheckoutTitle = null;
    target.tvGuestCheckoutDescription = null;
    target.btnContinueAsGuest = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvForgotPassword = null;

    // Removing the listeners stops the anonymous classes, which capture target, from tying the
    // fragment to its old views.
    continueAsGuestView.setOnClickListener(null);
    continueAsGuestView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
