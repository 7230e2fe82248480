/*
 * Connects the manage-addresses layout to YMSManageAddressesFragment. The constructor looks up
 * each required view by id, stores it on the fragment and wires the add-address text to
 * onAddAddressClicked through a debouncing listener, and unbind reverses this once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSManageAddressesFragment_ViewBinding implements Unbinder {
	private YMSManageAddressesFragment target;

	private View tvAddAddressView;

	/**
	 * Any missing or wrongly typed view makes the constructor throw, naming the field in the
	 * message.
	 */
	public YMSManageAddressesFragment_ViewBinding(final YMSManageAddressesFragment target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.rvAddresses, "field 'rvAddresses'", RecyclerView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
		// The add-address view serves both the field and the click method, and is kept in
		// tvAddAddressView for unbind.
		view = Utils.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress' and method 'onAddAddressClicked'");
		target.tvAddAddress = Utils.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'", TextView.class);
		tvAddAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onAddAddressClicked();
			}
		});
	}

	@Override
	public void unbind() {
		YMSManageAddressesFragment target = this.target;
		// Clearing target first makes a repeated unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.rvAddresses = null;
		target.progressBar = null;
		target.srlRefresh = null;
		target.tvAddAddress = null;

		// Detaching the listener keeps a late tap from reaching the fragment after its views are
		// cleared.
		tvAddAddressView.setOnClickListener(null);
	}
}
