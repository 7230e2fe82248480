/*
 * Connects YMSHomeFragment to its layout. The constructor looks up each required view, casts it to
 * the field's type and assigns it. It also attaches debounced click listeners that call
 * goBackToStartActivity, viewAllOrders, viewLastOrder and onAddOrder, keeping the clickable views
 * so unbind can detach them. unbind clears the fragment's view fields and those listeners, and may
 * run only once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.home;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.youmesushi.app.R;

public class YMSHomeFragment_ViewBinding implements Unbinder {
  private YMSHomeFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewTvChange;

  private View viewTvViewAll;

  private View viewBtnView;

  private View viewBtnAdd;

  public YMSHomeFragment_ViewBinding(final YMSHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source and names the field in the
    // message. A view of the wrong type fails the cast with a similar message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tvHello, "field 'tvHello'", TextView.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'goBackToStartActivity'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackToStartActivity();
      }
    });
    target.previousOrderContainer = Utils.findRequiredViewAsType(source, R.id.llPreviouslyOrderHolder, "field 'previousOrderContainer'", LinearLayout.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_all, "field 'tvViewAll' and method 'viewAllOrders'");
    target.tvViewAll = Utils.castView(view, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    viewTvViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewAllOrders(v);
      }
    });
    target.lastOrderProgressBar = Utils.findRequiredViewAsType(source, R.id.lastOrderProgressBar, "field 'lastOrderProgressBar'", ProgressBar.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.splash, "field 'sliderLayout'", SliderLayout.class);
    target.custom_indicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'custom_indicator'", PagerIndicator.class);
    target.tvPostCode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostCode'", TextView.class);
    target.tvCollectionText = Utils.findRequiredViewAsType(source, R.id.tvCollectionText, "field 'tvCollectionText'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // btn_view and btn_add have no field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.btn_view, "method 'viewLastOrder'");
    viewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewLastOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddOrder'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddOrder(v);
      }
    });
  }

  /**
   * Nulls the views so the fragment no longer holds them once its view is gone, then removes the
   * four listeners, which refer back to the fragment.
   */
  @Override
  public void unbind() {
    YMSHomeFragment target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvHello = null;
    target.tvChange = null;
    target.previousOrderContainer = null;
    target.tvOrderDate = null;
    target.tvOrderTime = null;
    target.tvViewAll = null;
    target.lastOrderProgressBar = null;
    target.sliderLayout = null;
    target.custom_indicator = null;
    target.tvPostCode = null;
    target.tvCollectionText = null;
    target.root = null;

    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvViewAll.setOnClickListener(null);
    viewTvViewAll = null;
    viewBtnView.setOnClickListener(null);
    viewBtnView = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
