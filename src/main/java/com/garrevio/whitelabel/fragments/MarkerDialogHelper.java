/*
 * Builds and shows a dialog that lists an item's markers for one tab. Each listed marker gets a
 * row with its short name and a Picasso-loaded picture, and the dialog's only button is cancel.
 * Which markers appear depends on how the caller's active tab compares with the two static tab
 * indices.
 */
package com.garrevio.whitelabel.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MarkerModel;
import com.garrevio.whitelabel.views.DialogFactory;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class MarkerDialogHelper {

    /**
     * Tab index for allergen markers; as an int field it starts at 0. secondaryTab, 1, is the tab
     * for all other markers.
     */
    public static int primaryTab;
    public static int secondaryTab = 1;

    public static void showMarkersDialog(Context context, int activeMarkerTab, Picasso picasso, ItemModel itemModel) {

        LinearLayout body = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.menu_item_markers_dialog, null);

        // A null marker array gives a dialog with no rows.
        if(itemModel.markers != null) {
            for(int idx = 0; idx < itemModel.markers.length; idx++) {
                MarkerModel marker = itemModel.markers[idx];
                // markers without a short name or an image are not listed
                if(marker.shortName == null || marker.image == null) {
                    continue;
                }

                // && binds tighter than ||, so this reads as allergen markers on the primary tab,
                // or non-allergen markers on the secondary tab. Example with the defaults:
                // activeMarkerTab 1 lists only non-allergen markers, and a tab value matching
                // neither index lists nothing.
                if(marker.allergen && activeMarkerTab == primaryTab || !marker.allergen && activeMarkerTab == secondaryTab) {
                    LinearLayout row = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.menu_item_marker_dialog_row, null);
                    TextView shortName = (TextView)row.findViewById(R.id.tvMarkerRowShortName);
                    ImageView image = (ImageView)row.findViewById(R.id.ivMarkerRowImage);
                    shortName.setText(marker.shortName);
                    picasso.load(marker.imageFullUrl).into(image);
                    body.addView(row);
                }
            }
        }

        // The true passed to customView asks MaterialDialogs to wrap the row list in a scroll
        // view.
        MaterialDialog.Builder builder = DialogFactory.baseDialogBuilder(context);

        builder
                .customView(body, true)
                .negativeText(R.string.complex_item_markers_dialog_cancel)
                .onNegative((dialog, which) -> cancelMarkerDialog(dialog, which));

        builder.show();
    }

    /**
     * The dialog is checked for null before it is cancelled.
     */
    private static void cancelMarkerDialog(MaterialDialog dialog, DialogAction which) {
        if(dialog != null) {
            dialog.cancel();
        }
    }
}
