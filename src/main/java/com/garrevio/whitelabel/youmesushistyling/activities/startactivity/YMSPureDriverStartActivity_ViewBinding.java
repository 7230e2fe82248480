/*
 * Binds the views of a YMSPureDriverStartActivity layout into the activity's fields and wires
 * click handlers for the login and search buttons, then undoes both in unbind. The constructor
 * looks up every view by id and fails at once if one is absent or of the wrong type. It keeps the
 * two clickable views so unbind can later detach their listeners. unbind may run once after
 * construction; a second call throws.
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

public class YMSPureDriverStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the binding as cleared.
   */
  private YMSPureDriverStartActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these two buttons.
   */
  private View loginButtonView;
  private View searchButtonView;

  public YMSPureDriverStartActivity_ViewBinding(YMSPureDriverStartActivity target) {
    // With only the activity given, the window's decor view is the root searched for views. The
    // layout must already be in the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public YMSPureDriverStartActivity_ViewBinding(YMSPureDriverStartActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class. The quoted string names the field in that error.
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
    // The button is fetched first as a plain View, so the same reference can be both cast into
    // btnLogin and kept in loginButtonView for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginBtnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not run onLoginBtnClick twice.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the login handler, this handler passes no view to onSearchForPostcode.
        target.onSearchForPostcode();
      }
    });
    target.rootMain = Utils.findRequiredViewAsType(source, R.id.rootMain, "field 'rootMain'", FrameLayout.class);
    target.rootSplash = Utils.findRequiredViewAsType(source, R.id.rootSplash, "field 'rootSplash'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    YMSPureDriverStartActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views.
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

    // The anonymous listeners capture the activity through the constructor parameter, so clearing
    // this.target does not release it. Removing the listeners does. Both view fields are always
    // set once the constructor returns.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
