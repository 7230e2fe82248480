/*
 * Looks up the main activity's tab layout and view pager by ID and assigns them to its fields.
 * unbind clears those fields and this class's link to the activity.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.mainactivity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.youmesushi.app.R;

public class YMSMainActivity_ViewBinding implements Unbinder {
    private YMSMainActivity target;

    public YMSMainActivity_ViewBinding(YMSMainActivity target) {
        // The window's decor view is the root searched for both required views.
        this(target, target.getWindow().getDecorView());
    }

    public YMSMainActivity_ViewBinding(YMSMainActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails here; the quoted field name goes into
        // the error message.
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YMSMainActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.viewpager = null;
    }
}
