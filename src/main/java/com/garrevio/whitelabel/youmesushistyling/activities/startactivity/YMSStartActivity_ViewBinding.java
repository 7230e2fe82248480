/*
 * Binds the views of a YMSStartActivity layout into the activity's fields and attaches debounced
 * click handlers to the login and search buttons. unbind releases both. Construction must come
 * after the layout is in place. unbind reverses it exactly once and throws if called again.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSStartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards signals the binding is gone.
   */
  private YMSStartActivity target;

  /**
   * Held only so unbind can reach these buttons and detach their listeners.
   */
  private View loginButtonView;
  private View searchButtonView;

  public YMSStartActivity_ViewBinding(YMSStartActivity target) {
    // The activity's decor view serves as the root for every lookup, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YMSStartActivity_ViewBinding(YMSStartActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw here, with the
    // quoted text naming the field in the message.
    target.llCollectionButton = Utils.findRequiredViewAsType(source, R.id.llCollectionButton, "field 'llCollectionButton'", LinearLayout.class);
    target.postcodeInput = Utils.findRequiredViewAsType(source, R.id.etPostcode, "field 'postcodeInput'", EditText.class);
    target.tvOrderOnline = Utils.findRequiredViewAsType(source, R.id.tvOrderOnline, "field 'tvOrderOnline'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    target.ivBusinessBackground = Utils.findRequiredViewAsType(source, R.id.ivBusinessBackground, "field 'ivBusinessBackground'", ImageView.class);
    target.progressBarContent = Utils.findRequiredViewAsType(source, R.id.progressBarContent, "field 'progressBarContent'", FrameLayout.class);
    target.pbCircle = Utils.findRequiredViewAsType(source, R.id.pbCircle, "field 'pbCircle'", ProgressBar.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    View view;
    // Looked up as a plain View first so one reference serves both the cast into btnLogin and the
    // saved loginButtonView.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginBtnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // Repeat clicks arriving before the previous click has been handled are dropped, so a fast
    // double tap calls onLoginBtnClick once. The clicked view is passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginBtnClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cbSearch, "field 'cbSearch' and method 'onSearchForPostcode'");
    target.cbSearch = Utils.castView(view, R.id.cbSearch, "field 'cbSearch'", Button.class);
    searchButtonView = view;
    // Same debouncing as the login button, but onSearchForPostcode receives no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchForPostcode();
      }
    });
    target.rootMain = Utils.findRequiredViewAsType(source, R.id.rootMain, "field 'rootMain'", FrameLayout.class);
    target.rootSplash = Utils.findRequiredViewAsType(source, R.id.rootSplash, "field 'rootSplash'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    YMSStartActivity target = this.target;
    // Reading target into a local, then nulling the field, makes any later unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the activity release these views.
    target.llCollectionButton = null;
    target.postcodeInput = null;
    target.tvOrderOnline = null;
    target.tvCollection = null;
    target.ivBusinessBackground = null;
    target.progressBarContent = null;
    target.pbCircle = null;
    target.mainContent = null;
    target.ivLogo = null;
    target.btnLogin = null;
    target.progressBar = null;
    target.cbSearch = null;
    target.rootMain = null;
    target.rootSplash = null;

    // The listeners capture the activity through the constructor parameter, so they must be
    // detached for the views to stop referencing it.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
