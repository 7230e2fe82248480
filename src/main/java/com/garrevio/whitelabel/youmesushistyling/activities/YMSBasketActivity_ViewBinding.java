/*
 * Binds YMSBasketActivity's viewpager field from its layout and clears it again in unbind.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSBasketActivity_ViewBinding implements Unbinder {
    private YMSBasketActivity target;

    public YMSBasketActivity_ViewBinding(YMSBasketActivity target) {
        // Searches the window decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public YMSBasketActivity_ViewBinding(YMSBasketActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YMSBasketActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
    }
}
