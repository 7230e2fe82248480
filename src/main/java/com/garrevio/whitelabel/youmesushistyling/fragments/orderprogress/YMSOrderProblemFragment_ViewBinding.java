package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.youmesushi.app.R;

/**
 * Binds the description, sticker, divider and call-branch row. It also wires the row's click to
 * onCallBranchClicked.
 */
public class YMSOrderProblemFragment_ViewBinding implements Unbinder {
  private YMSOrderProblemFragment target;

  private View llCallBranchView;

  public YMSOrderProblemFragment_ViewBinding(final YMSOrderProblemFragment target, View source) {
    this.target = target;

    View view;
    target.tvOrderProblemDescription = butterknife.a.b_2.a(source, R.id.tvOrderProblemDescription, "field 'tvOrderProblemDescription'", TextView.class);
    target.flSadfaceSticker = butterknife.a.b_2.a(source, R.id.flSadfaceSticker, "field 'flSadfaceSticker'");
    view = butterknife.a.b_2.a(source, R.id.llCallBranch, "field 'llCallBranch' and method 'onCallBranchClicked'");
    target.llCallBranch = view;
    // The row is stored here as well as in the fragment field, so the binding keeps its own
    // reference to the clickable view.
    llCallBranchView = view;
    // A click anywhere on the row calls onCallBranchClicked on the bound fragment.
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onCallBranchClicked();
      }
    });
    target.divCallBranch = butterknife.a.b_2.a(source, R.id.divCallBranch, "field 'divCallBranch'");
  }
}
