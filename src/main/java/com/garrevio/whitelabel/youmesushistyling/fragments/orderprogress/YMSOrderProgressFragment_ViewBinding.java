/*
 * Connects YMSOrderProgressFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's @BindView fields, and routes clicks on the call-branch
 * row to onCallBranchClicked. unbind() reverses this by nulling every field and detaching the
 * click listener, and it may run only once per binding.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.util.OrderLoadingView;
import com.youmesushi.app.R;

public class YMSOrderProgressFragment_ViewBinding implements Unbinder {
  private YMSOrderProgressFragment target;

  /**
   * Kept so that unbind() can remove the click listener from the same view after the fragment's
   * field has been cleared.
   */
  private View callBranchView;

  public YMSOrderProgressFragment_ViewBinding(final YMSOrderProgressFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first because the same reference serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.llCallBranch, "field 'llCallBranch' and method 'onCallBranchClicked'");
    target.llCallBranch = Utils.castView(view, R.id.llCallBranch, "field 'llCallBranch'", LinearLayout.class);
    callBranchView = view;
    // DebouncingOnClickListener drops clicks that come right after a previous one, so a double tap
    // does not start two dial attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCallBranchClicked();
      }
    });
    target.orderLoadingView = Utils.findRequiredViewAsType(source, R.id.orderLoadingView, "field 'orderLoadingView'", OrderLoadingView.class);
    target.tvIntroText1 = Utils.findRequiredViewAsType(source, R.id.tvIntroText1, "field 'tvIntroText1'", TextView.class);
    target.tvIntroText2 = Utils.findRequiredViewAsType(source, R.id.tvIntroText2, "field 'tvIntroText2'", TextView.class);
    target.tvIntroText3 = Utils.findRequiredViewAsType(source, R.id.tvIntroText3, "field 'tvIntroText3'", TextView.class);
    target.tvIntroText4 = Utils.findRequiredViewAsType(source, R.id.tvIntroText4, "field 'tvIntroText4'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.tvCallBranch = Utils.findRequiredViewAsType(source, R.id.tvCallBranch, "field 'tvCallBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    YMSOrderProgressFragment target = this.target;
    // A second unbind() call finds target already null and throws, so the same bindings are never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llCallBranch = null;
    target.orderLoadingView = null;
    target.tvIntroText1 = null;
    target.tvIntroText2 = null;
    target.tvIntroText3 = null;
    target.tvIntroText4 = null;
    target.tvBranchName = null;
    target.tvCallBranch = null;

    callBranchView.setOnClickListener(null);
    callBranchView = null;
  }
}
