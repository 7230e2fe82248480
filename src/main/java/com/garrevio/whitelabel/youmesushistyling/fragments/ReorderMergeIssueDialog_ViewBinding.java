/*
 * Wires the three dialog buttons to their handlers in ReorderMergeIssueDialog and removes that
 * wiring on unbind. The constructor looks up each required view in the inflated layout, keeps it
 * in a field and attaches a debouncing click listener that calls the matching handler. unbind
 * clears the target and each listener, so the views no longer refer back to the dialog.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class ReorderMergeIssueDialog_ViewBinding implements Unbinder {
  private ReorderMergeIssueDialog target;

  private View mergeItemsView;

  private View clearBasketView;

  private View cancelView;

  public ReorderMergeIssueDialog_ViewBinding(final ReorderMergeIssueDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so all
    // three button ids must exist there.
    view = Utils.findRequiredView(source, R.id.btnMergeItems, "method 'onMergeItems'");
    mergeItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMergeItems();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClearBasket, "method 'onClearBasket'");
    clearBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearBasket();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancelDialog'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;

    mergeItemsView.setOnClickListener(null);
    mergeItemsView = null;
    clearBasketView.setOnClickListener(null);
    clearBasketView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
