/*
 * Binds views from an inflated layout into YMSPureDriverLoginFragment fields and routes clicks to
 * the fragment's handler methods, using Butter Knife's helpers. The constructor looks up each view
 * by id, assigns the fields the fragment declares, and attaches debounced click listeners. It
 * keeps the six clickable views in private fields, because four of them have no field on the
 * fragment. unbind() reverses this once: it nulls the fragment's view fields and detaches every
 * listener, and a second call throws.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

/**
 * Holds the fragment until unbind(); a null here also marks the bindings as already cleared.
 */
public class YMSPureDriverLoginFragment_ViewBinding implements Unbinder {
  private YMSPureDriverLoginFragment target;

  /**
   * The six View fields exist only so unbind() can remove the click listeners attached below.
   */
  private View btnLoginView;

  private View basketPanelView;

  private View continueAsNewCustomerView;

  private View forgotPasswordView;

  private View helpView;

  private View aboutUsView;

  /**
   * Every lookup is required: a missing id makes Utils throw an IllegalStateException whose
   * message uses the quoted description, and a view of the wrong type also throws, so the layout
   * and the fragment must stay in step.
   */
  public YMSPureDriverLoginFragment_ViewBinding(final YMSPureDriverLoginFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.llNewCustomerPanel = Utils.findRequiredViewAsType(source, R.id.llNewCustomerPanel, "field 'llNewCustomerPanel'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btn_login serves both as the btnLogin field and as the onLogin trigger, so it is looked up
    // once and reused for the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
    // clicked view, and its flag is shared by all such listeners, so a double tap calls onLogin
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    target.statusBarHeightAdjustement = Utils.findRequiredView(source, R.id.statusBarHeightAdjustement, "field 'statusBarHeightAdjustement'");
    view = Utils.findRequiredView(source, R.id.llBasketPanel, "field 'llBasketPanel' and method 'onBasketPanelClicked'");
    target.llBasketPanel = Utils.castView(view, R.id.llBasketPanel, "field 'llBasketPanel'", LinearLayout.class);
    basketPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBasketPanelClicked();
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvViewBasket = Utils.findRequiredViewAsType(source, R.id.tvViewBasket, "field 'tvViewBasket'", TextView.class);
    target.tvItemsAddedCount = Utils.findRequiredViewAsType(source, R.id.tvItemsAddedCount, "field 'tvItemsAddedCount'", TextView.class);
    target.llSupportPanel = Utils.findRequiredViewAsType(source, R.id.llSupportPanel, "field 'llSupportPanel'", LinearLayout.class);
    // This view and the three after it have no fragment field; the holder fields here are their
    // only reference.
    view = Utils.findRequiredView(source, R.id.btn_continue_as_new_customer, "method 'onContinueAsNewCustomerClicked'");
    continueAsNewCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueAsNewCustomerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "method 'onHelpClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onAboutUsClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YMSPureDriverLoginFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of working on fields that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding on to a destroyed view hierarchy.
    target.toolbar = null;
    target.toolbarDivider = null;
    target.llNewCustomerPanel = null;
    target.etEmail = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.statusBarHeightAdjustement = null;
    target.llBasketPanel = null;
    target.tvOrderPrice = null;
    target.tvViewBasket = null;
    target.tvItemsAddedCount = null;
    target.llSupportPanel = null;

    // Each anonymous listener captures target, so removing it drops the view's reference to the
    // fragment.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    basketPanelView.setOnClickListener(null);
    basketPanelView = null;
    continueAsNewCustomerView.setOnClickListener(null);
    continueAsNewCustomerView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
