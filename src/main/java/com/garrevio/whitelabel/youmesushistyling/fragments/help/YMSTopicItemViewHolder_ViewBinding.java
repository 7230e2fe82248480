/*
 * Binds the row's title text view by id and throws if it is missing or is not a TextView. unbind
 * clears it and throws if the holder was already unbound.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSTopicItemViewHolder_ViewBinding implements Unbinder
{
    private YMSTopicItemViewHolder target;

    public YMSTopicItemViewHolder_ViewBinding(YMSTopicItemViewHolder target, View source)
    {
        this.target = target;

        target.tvRowName = Utils.findRequiredViewAsType(source, R.id.tvRowName, "field 'tvRowName'", TextView.class);
    }

    @Override
    public void unbind()
    {
        YMSTopicItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing the field makes a repeated unbind throw.
        this.target = null;

        target.tvRowName = null;
    }
}
