/*
 * Wires DriverActivity's layout views into its fields and routes btnSettings clicks to
 * openSettings; unbind undoes both.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class DriverActivity_ViewBinding implements Unbinder {
    private DriverActivity target;

    private View btnSettings;

    public DriverActivity_ViewBinding(DriverActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public DriverActivity_ViewBinding(final DriverActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the
        // layout must contain all three views.
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.llPermissions = Utils.findRequiredViewAsType(source, R.id.llPermissions, "field 'llPermissions'", LinearLayout.class);

        btnSettings = Utils.findRequiredView(source, R.id.btnSettings, "method 'openSettings'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls
        // openSettings once.
        btnSettings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSettings();
            }
        });
    }

    @Override
    public void unbind() {
        DriverActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContent = null;
        target.viewpager = null;
        target.llPermissions = null;

        btnSettings.setOnClickListener(null);
        btnSettings = null;
    }
}
