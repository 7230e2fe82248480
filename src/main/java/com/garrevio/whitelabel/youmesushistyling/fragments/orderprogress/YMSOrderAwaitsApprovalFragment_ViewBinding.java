/*
 * Wires the seven dot views of YMSOrderAwaitsApprovalFragment from an inflated layout and clears
 * them again in unbind().
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSOrderAwaitsApprovalFragment_ViewBinding implements Unbinder {
  private YMSOrderAwaitsApprovalFragment target;

  public YMSOrderAwaitsApprovalFragment_ViewBinding(YMSOrderAwaitsApprovalFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the layout; the string names the field in that
    // error.
    target.view_dot_0 = Utils.findRequiredView(source, R.id.view_dot_0, "field 'view_dot_0'");
    target.view_dot_1 = Utils.findRequiredView(source, R.id.view_dot_1, "field 'view_dot_1'");
    target.view_dot_2 = Utils.findRequiredView(source, R.id.view_dot_2, "field 'view_dot_2'");
    target.view_dot_3 = Utils.findRequiredView(source, R.id.view_dot_3, "field 'view_dot_3'");
    target.view_dot_4 = Utils.findRequiredView(source, R.id.view_dot_4, "field 'view_dot_4'");
    target.view_dot_5 = Utils.findRequiredView(source, R.id.view_dot_5, "field 'view_dot_5'");
    target.view_dot_6 = Utils.findRequiredView(source, R.id.view_dot_6, "field 'view_dot_6'");
  }

  @Override
  public void unbind() {
    YMSOrderAwaitsApprovalFragment target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a discarded layout.
    target.view_dot_0 = null;
    target.view_dot_1 = null;
    target.view_dot_2 = null;
    target.view_dot_3 = null;
    target.view_dot_4 = null;
    target.view_dot_5 = null;
    target.view_dot_6 = null;
  }
}
