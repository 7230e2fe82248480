/*
 * Binds the topic details fragment's toolbar and text view from a view tree, and throws if either
 * id is missing or has the wrong type. unbind sets both fields to null and throws if it is called
 * a second time.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSTopicDetailsFragment_ViewBinding implements Unbinder
{
    private YMSTopicDetailsFragment target;

    public YMSTopicDetailsFragment_ViewBinding(YMSTopicDetailsFragment target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTopicDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tvTopicDetailsInfo, "field 'tvTopicDetailsInfo'", TextView.class);
    }

    @Override
    public void unbind()
    {
        YMSTopicDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.toolbar = null;
        target.tvTopicDetailsInfo = null;
    }
}
