/*
 * Connects the edit-address layout to YMSEditAddressFragment. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the fragment. It also wires
 * the save button to onSaveClicked, and unbind reverses all of this once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSEditAddressFragment_ViewBinding implements Unbinder {
	private YMSEditAddressFragment target;

	private View btnSaveView;

	/**
	 * Each lookup throws if the id is missing from the layout or the view has the wrong type,
	 * naming the field in the message.
	 */
	public YMSEditAddressFragment_ViewBinding(final YMSEditAddressFragment target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
		target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.et_address_line_1, "field 'etAddressLine1'", EditText.class);
		target.etAddressLine2 = Utils.findRequiredViewAsType(source, R.id.et_address_line_2, "field 'etAddressLine2'", EditText.class);
		target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
		target.etDriverInstructions = Utils.findRequiredViewAsType(source, R.id.et_driver_instructions, "field 'etDriverInstructions'", EditText.class);
		// The save button is looked up once for both the field and the click method and kept in
		// btnSaveView, so unbind can later remove its listener.
		view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
		target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
		btnSaveView = view;
		// The debouncing listener collapses rapid repeated taps, which lowers the chance of
		// starting two saves at once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onSaveClicked();
			}
		});
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		YMSEditAddressFragment target = this.target;
		// Clearing target first makes a second unbind throw instead of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.etCompanyName = null;
		target.etAddressLine1 = null;
		target.etAddressLine2 = null;
		target.etPostcode = null;
		target.etDriverInstructions = null;
		target.btnSave = null;
		target.progressBar = null;

		// Removing the listener stops a late tap from calling into a fragment whose views have
		// been cleared.
		btnSaveView.setOnClickListener(null);
	}
}
