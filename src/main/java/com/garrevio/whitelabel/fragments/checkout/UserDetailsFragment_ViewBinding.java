/*
 * Attaches UserDetailsFragment's fields to the views in source and links four views to its
 * handlers. cbLogout, cbContinue and tvRegister are linked by debounced click, and cbRegister by
 * checked-state change. The constructor throws if any required id is missing or of the wrong type,
 * so the layout must contain every id listed. The four linked views are kept in private fields so
 * that unbind, which may run only once, can detach their listeners after clearing the fragment's
 * fields.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class UserDetailsFragment_ViewBinding implements Unbinder {
  private UserDetailsFragment target;

  private View logoutView;

  private View registerTextView;

  /**
   * Typed as View here; both the attach and detach steps cast it to CompoundButton, which the
   * CheckBox cast at bind time guarantees.
   */
  private View registerCheckBoxView;

  private View continueView;

  public UserDetailsFragment_ViewBinding(final UserDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cbLogout, "field 'logout' and method 'onLogout'");
    target.logout = Utils.castView(view, R.id.cbLogout, "field 'logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogout();
      }
    });
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1, "field 'etAddress1'", EditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.etAddress2, "field 'etAddress2'", EditText.class);
    target.etTown = Utils.findRequiredViewAsType(source, R.id.etTown, "field 'etTown'", EditText.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.etPostCode, "field 'etPostCode'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.registrationCheckBoxLayout = Utils.findRequiredView(source, R.id.llCheckBox, "field 'registrationCheckBoxLayout'");
    view = Utils.findRequiredView(source, R.id.cbRegister, "field 'registrationCheckBox' and method 'onRegistrationCheckedChange'");
    target.registrationCheckBox = Utils.castView(view, R.id.cbRegister, "field 'registrationCheckBox'", CheckBox.class);
    registerCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRegistrationCheckedChange(isChecked);
      }
    });
    target.registerPasswordLayout = Utils.findRequiredView(source, R.id.llRegisterPassword, "field 'registerPasswordLayout'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etVerifyPassword = Utils.findRequiredViewAsType(source, R.id.etVerifyPassword, "field 'etVerifyPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cbContinue, "field 'btnContinue' and method 'onContinue'");
    target.btnContinue = Utils.castView(view, R.id.cbContinue, "field 'btnContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinue();
      }
    });
    // tvRegister has no fragment field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onTapOnRegisterText'");
    registerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapOnRegisterText();
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.logout = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etTown = null;
    target.etPostCode = null;
    target.etTelephone = null;
    target.etEmail = null;
    target.registrationCheckBoxLayout = null;
    target.registrationCheckBox = null;
    target.registerPasswordLayout = null;
    target.etPassword = null;
    target.etVerifyPassword = null;
    target.btnContinue = null;

    // Each kept view loses its listener so the anonymous listeners, which capture target, no
    // longer tie the fragment to these views. The checkbox has its checked-change listener cleared
    // rather than a click listener.
    logoutView.setOnClickListener(null);
    logoutView = null;
    ((CompoundButton) registerCheckBoxView).setOnCheckedChangeListener(null);
    registerCheckBoxView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
  }
}
