/*
 * Connects StorePickerFragment to its inflated layout: the constructor looks up four views into
 * the fragment's fields, sends taps on the map expander panel to onMapExpanderTapped, and reads
 * the status bar height in pixels. unbind clears the view fields and the click listener; the
 * target is dropped on the first call, so a second call throws.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class StorePickerFragment_ViewBinding implements Unbinder {
    private StorePickerFragment target;

    private View mapExpanderView;

    public StorePickerFragment_ViewBinding(final StorePickerFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or of another type, and the quoted description
        // names the field in the message.
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
        target.mapContainer = Utils.findRequiredView(source, R.id.mapContainer, "field 'mapContainer'");
        target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tvStoreTitle, "field 'tvStoreTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llMapExpanderLayout, "method 'onMapExpanderTapped'");
        this.mapExpanderView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a quick double tap does not toggle the map twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMapExpanderTapped();
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        target.statusBarHeight = resources.getDimensionPixelSize(R.dimen.status_bar_height);
    }

    @Override
    public void unbind() {
        StorePickerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivArrow = null;
        target.tvLocationName = null;
        target.mapContainer = null;
        target.tvStoreTitle = null;

        mapExpanderView.setOnClickListener(null);
        mapExpanderView = null;
    }
}
