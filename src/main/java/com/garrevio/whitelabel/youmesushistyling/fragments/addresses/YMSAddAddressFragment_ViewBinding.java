/*
 * Binds the add-address screen's toolbar, postcode field, list, progress bar, search button and
 * root layout from its view. Search-button and root clicks go to searchAddress and rootClick
 * through ButterKnife's debouncing listener, which drops a rapid second click. Unbind nulls all
 * six fields and detaches both listeners, and it may run only once per binding.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSAddAddressFragment_ViewBinding implements Unbinder {
  private YMSAddAddressFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * fragment's own fields have been cleared.
   */
  private View btnSearchView;

  private View rootView;

  public YMSAddAddressFragment_ViewBinding(final YMSAddAddressFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks the id or the
    // view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.etPostcode, "field 'etPostcode'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchAddress'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchAddress(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'rootClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rootClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YMSAddAddressFragment target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPostcode = null;
    target.recycler = null;
    target.progressBar = null;
    target.btnSearch = null;
    target.root = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
