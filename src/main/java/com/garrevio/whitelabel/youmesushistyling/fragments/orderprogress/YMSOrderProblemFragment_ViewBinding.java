/*
 * Wires the views of YMSOrderProblemFragment from an inflated layout, attaches the call-branch
 * click handler, and undoes both in unbind().
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSOrderProblemFragment_ViewBinding implements Unbinder {
  private YMSOrderProblemFragment target;

  /**
   * Kept so unbind() can remove the click listener after the fragment's field is nulled.
   */
  private View llCallBranchView;

  public YMSOrderProblemFragment_ViewBinding(final YMSOrderProblemFragment target, View source) {
    this.target = target;

    View view;
    // This variant also checks that the view is a TextView and throws if it is not.
    target.tvOrderProblemDescription = Utils.findRequiredViewAsType(source, R.id.tvOrderProblemDescription, "field 'tvOrderProblemDescription'", TextView.class);
    target.flSadfaceSticker = Utils.findRequiredView(source, R.id.flSadfaceSticker, "field 'flSadfaceSticker'");
    view = Utils.findRequiredView(source, R.id.llCallBranch, "field 'llCallBranch' and method 'onCallBranchClicked'");
    target.llCallBranch = view;
    llCallBranchView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // click, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCallBranchClicked();
      }
    });
    target.divCallBranch = Utils.findRequiredView(source, R.id.divCallBranch, "field 'divCallBranch'");
  }

  @Override
  public void unbind() {
    YMSOrderProblemFragment target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderProblemDescription = null;
    target.flSadfaceSticker = null;
    target.llCallBranch = null;
    target.divCallBranch = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    llCallBranchView.setOnClickListener(null);
    llCallBranchView = null;
  }
}
