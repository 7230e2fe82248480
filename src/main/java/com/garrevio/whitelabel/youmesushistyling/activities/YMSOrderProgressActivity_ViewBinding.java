/*
 * Looks up the progress container, spinner and pager in YMSOrderProgressActivity's layout and
 * assigns them to its fields; unbind nulls them again.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSOrderProgressActivity_ViewBinding implements Unbinder {
    private YMSOrderProgressActivity target;

    public YMSOrderProgressActivity_ViewBinding(YMSOrderProgressActivity target) {
        // The decor view is the lookup root, so this must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public YMSOrderProgressActivity_ViewBinding(YMSOrderProgressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.progressBarContent = Utils.findRequiredViewAsType(source, R.id.progressBarContent, "field 'progressBarContent'", FrameLayout.class);
        target.pbCircle = Utils.findRequiredViewAsType(source, R.id.pbCircle, "field 'pbCircle'", ProgressBar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YMSOrderProgressActivity target = this.target;
        // A second unbind throws; the target reference is dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBarContent = null;
        target.pbCircle = null;
        target.viewpager = null;
    }
}
