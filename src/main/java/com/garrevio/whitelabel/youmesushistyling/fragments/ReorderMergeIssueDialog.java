/*
 * Shows a cancelable dialog with three buttons that let the user merge items, clear the basket, or
 * back out. The first two choices are reported to a Listener passed into newInstance.
 * onCreateDialog inflates the layout, binds the click handlers through ButterKnife and injects
 * dependencies before building the AlertDialog. The merge and clear handlers call the listener
 * only when one was given, and every handler then dismisses the dialog.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.youmesushi.app.R;

public class ReorderMergeIssueDialog extends DialogFragment {

	BusinessProfile basket;
	private ReorderMergeIssueDialog.Listener listener;

	public static ReorderMergeIssueDialog newInstance(Listener listener) {
		final ReorderMergeIssueDialog fragment = new ReorderMergeIssueDialog();
		// Only instances made through this factory have a listener; any other instance reaches the
		// null checks in the click handlers and just dismisses.
		fragment.listener = listener;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Set up custom layout for this dialog
		View customView = getActivity().getLayoutInflater().inflate(R.layout.reorder_merge_issue_dialog_layout, null);

		// Bind views and set up dependency injection
		ButterKnife.bind(this, customView);
		// Injection runs while the dialog is built, not in onCreate, so fields filled by it are
		// available only from this point on.
		AppComponentHolder.getInstance().inject(this);

		// Build dialog using custom view
		builder.setView(customView);
		
		return builder.create();
	}
	

	@OnClick(R.id.btnMergeItems)
	public void onMergeItems() {
		if (listener != null) {
			listener.onMergeRequested();
		}
		dismiss();
	}
	
	@OnClick(R.id.btnClearBasket)
	public void onClearBasket() {
		if (listener != null) {
			listener.onClearRequested();
		}
		dismiss();
	}

	@OnClick(R.id.btnCancel)
	public void cancelDialog() {
		dismiss();
	}

	/**
	 * Callbacks exist only for the two choices that change the basket; cancelling the dialog
	 * reports nothing.
	 */
	public interface Listener {
		void onMergeRequested();
		void onClearRequested();
	}
}
