/*
 * Renders one menu item row and reacts to its taps. The constructor injects FontCache, binds the
 * views and animates layout changes in root. bind then sets the name, description, price, sold-out
 * state, marker icons, picture and basket count, and reattaches every click listener to the newly
 * bound data. Markers flagged as allergens feed the dialog opened from tvAllergensInfo; the rest
 * feed the icon row and the dialog opened from llAlergicInfoContainer. Row and add-button taps go
 * to MenuListener with the item from the last bind.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MarkerModel;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class YMSItemViewHolder extends RecyclerView.ViewHolder {

    private final MenuListener listener;
    private final Picasso picasso;
    private final AppConfig menuData;
    private final Context context;
    /**
     * Edge length of each dialog icon in dp; showAllergenDialog converts it to px using the
     * display density.
     */
    private final int DEFAULT_ICON_SIZE_DP = 24;
    @Inject
    FontCache fonts;
    /**
     * The row view whose context is used to build icons, dialogs and margin params.
     */
    View itemView;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.iv_menu_item_pic)
    ImageView ivMenuItemImage;
    @BindView(R.id.tv_item_description)
    TextView tvItemDescription;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.llAlergicInfoContainer)
    LinearLayout llAlergicInfoContainer;
    @BindView(R.id.llAllergensMarkers)
    LinearLayout llAllergensMarkers;
    @BindView(R.id.tvAllergensInfo)
    TextView tvAllergensInfo;
    @BindView(R.id.btnAddItem)
    Button btnAddItem;
    @BindView(R.id.itemMarker)
    View itemMarker;
    @BindView(R.id.tvItemsAddedCount)
    TextView tvItemsAddedCount;
    @BindView(R.id.tvItemSoldOutStatus)
    TextView tvItemSoldOutStatus;
    @BindView(R.id.root)
    ConstraintLayout root;
    private ItemModel item;

    public YMSItemViewHolder(View itemView, final MenuListener listener, Picasso picasso, AppConfig menuData, Context context) {
        super(itemView);
        // Injection must come first because fonts is read a few lines below, and ButterKnife.bind
        // must run before any bound view is touched.
        AppComponentHolder.getInstance().inject(this);
        this.listener = listener;
        this.picasso = picasso;
        this.menuData = menuData;
        this.context = context;
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;

        tvItemPrice.setTypeface(fonts.getTypeface("Roboto-Medium.ttf"));

        // Animates changes among root's children over 500 ms, such as the notices and markers
        // switching visibility when the row is rebound.
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(500);

        root.setLayoutTransition(transition);
    }

    /**
     * Each branch below sets its views explicitly, because the holder is recycled and would
     * otherwise keep values from an earlier item.
     */
    public void bind(ItemModel itemModel, BasketLine[] lines, String filter) {
        Log.d("FEO1", "Rebinding: " + itemModel.name);
        this.item = itemModel;

        this.tvItemName.setText(itemModel.name);

        // A null description, or one of at most one character, is shown as empty text.
        if (itemModel.description != null && itemModel.description.toString().length() > 1) {
            this.tvItemDescription.setText(itemModel.description);
        } else {
            this.tvItemDescription.setText("");
        }

        // When price and menuPrice differ, menuPrice is shown as a starting price on two lines,
        // e.g. 6.5 gives "From" then "£6.50"; otherwise price is shown alone. Locale.UK fixes the
        // decimal point.
        if (itemModel.price != itemModel.menuPrice) {
            this.tvItemPrice.setText("From \n" + "£" + String.format(Locale.UK, "%.2f", itemModel.menuPrice));
        } else {
            this.tvItemPrice.setText("£" + String.format(Locale.UK, "%.2f", itemModel.price));
        }

        // soldOut 1 and 2 pick different notices and hide the add button with INVISIBLE, which
        // keeps its space; any other value removes the notice with GONE and shows the button.
        if (item.soldOut == 1) {
            tvItemSoldOutStatus.setVisibility(View.VISIBLE);
            tvItemSoldOutStatus.setText(R.string.menu_sold_out_today);
            btnAddItem.setVisibility(View.INVISIBLE);

        } else if (item.soldOut == 2) {
            tvItemSoldOutStatus.setVisibility(View.VISIBLE);
            tvItemSoldOutStatus.setText(R.string.menu_currently_unavailable);
            btnAddItem.setVisibility(View.INVISIBLE);

        } else {
            tvItemSoldOutStatus.setVisibility(View.GONE);
            tvItemSoldOutStatus.setText("");
            btnAddItem.setVisibility(View.VISIBLE);
        }

        List<Allergen> markers = new ArrayList<>();
        List<Allergen> allergens = new ArrayList<>();
        Boolean hasMarkers = true;
        // Each marker lands in exactly one list according to its allergen flag, keeping its full
        // image URL and short name.
        if (itemModel.markers != null) {
            for (MarkerModel marker : itemModel.markers) {
                if (marker.allergen) {
                    allergens.add(new Allergen(marker.imageFullUrl, marker.shortName));
                    hasMarkers = true;
                } else {
                    markers.add(new Allergen(marker.imageFullUrl, marker.shortName));
                }
            }
        }
        // Cleared on every bind so a recycled row does not pile up icons from earlier items.
        llAllergensMarkers.removeAllViews();
        if (markers.size() > 0) {
            llAllergensMarkers.setVisibility(View.VISIBLE);
            for (int i = 0; i < markers.size(); i++) {
                ImageView iconImageView = new ImageView(itemView.getContext());
                llAllergensMarkers.addView(iconImageView);
                // Icons after the first get a 4 dp left gap, and setMargins gives them
                // WRAP_CONTENT params.
                if (i != 0) setMargins(iconImageView, 4, 0, 0, 0);
                // Each icon is resized to 40 by 40 px before display.
                picasso.load(markers.get(i).getIconUrl()).resize(40, 40).into(iconImageView);
            }
        } else {
            llAllergensMarkers.setVisibility(View.GONE);
        }

        if (itemModel.gridImageFullUrl != null) {
            picasso.load(itemModel.gridImageFullUrl).into(ivMenuItemImage);
        } else {
            // Same placeholder lookup as for categories: an integer resource gives the key into
            // menuData.imageUrls.
            int placeholderId = ivMenuItemImage.getResources().getInteger(R.integer.menuItemPlaceholderId);
            picasso.load(menuData.imageUrls.get(placeholderId)).into(ivMenuItemImage);
        }

        if (hasMarkers) {
            // Listeners are replaced on each bind so the lambdas capture this bind's lists and
            // item rather than a previous one.
            tvAllergensInfo.setOnClickListener((view) -> this.onAllergenInfoClick(allergens, view));
        }
        llAlergicInfoContainer.setOnClickListener((view) -> this.onAllergensClick(markers, view));
        root.setOnClickListener((view) -> this.onItemClick(view));
        btnAddItem.setOnClickListener((view) -> this.onAddButtonClick(itemModel, view));

        // Check if the item has been added to the basket
        if (lines != null && lines.length > 0) {
            // Quantities of all basket lines are summed, e.g. lines with 2 and 1 show "3 ADDED".
            int basketQuantity = 0;
            for (int i = 0; i < lines.length; i++) {
                basketQuantity += lines[i].quantity;
            }
            itemMarker.setVisibility(View.VISIBLE);
            tvItemsAddedCount.setVisibility(View.VISIBLE);
            tvItemsAddedCount.setText(basketQuantity + " ADDED");

        } else {
            // INVISIBLE keeps the marker's space in the layout, so the row does not shift.
            itemMarker.setVisibility(View.INVISIBLE);
            tvItemsAddedCount.setVisibility(View.INVISIBLE);
            tvItemsAddedCount.setText("");
        }
    }

    private void onAllergenInfoClick(List allergens, View view) {
        showAllergenDialog(allergens);
    }

    private void onAllergensClick(List markers, View view) {
        showAllergenDialog(markers);
    }

    private void onItemClick(View view) {
        listener.onItemTap(item);
    }

    /**
     * The quickAdd flag decides between adding directly through onItemQuickAdd and opening the
     * item through onItemTap, as a row tap does.
     */
    private void onAddButtonClick(ItemModel item, View view) {
        if (item.quickAdd) {
            listener.onItemQuickAdd(this.item);

        } else {
            listener.onItemTap(this.item);
        }
    }

    /**
     * Builds and shows a dialog that lists each given entry as an icon followed by its label. Rows
     * are added to llHolder after show, into the already visible layout; an empty list gives a
     * dialog with no rows.
     */
    private void showAllergenDialog(List<Allergen> allergens) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(itemView.getContext());
        View convertView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.allergy_dialog, null);

        LinearLayout llDialogHolder = (LinearLayout) convertView.findViewById(R.id.llHolder);

        alertDialogBuilder.setView(convertView);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);

        Button btnCloseDialog = (Button) convertView.findViewById(R.id.btnCloseDialog);
        btnCloseDialog.setOnClickListener((view) -> dismissDialog(alertDialog, view));

        alertDialog.show();

        for (Allergen allergen : allergens) {
            LinearLayout innerHorizontalStackLayout = new LinearLayout(itemView.getContext());
            innerHorizontalStackLayout.setOrientation(LinearLayout.HORIZONTAL);
            // These params are set before the row is added to llDialogHolder, which keeps them.
            setMargins(innerHorizontalStackLayout, 8, 8, 0, 8);

            ImageView imageView = new ImageView(itemView.getContext());
            innerHorizontalStackLayout.addView(imageView);
            // addView gave the icon default LinearLayout params, so getLayoutParams is non-null
            // here; 24 dp at density 2.0 becomes 48 px.
            imageView.getLayoutParams().height = Math.round(DEFAULT_ICON_SIZE_DP * context.getResources().getDisplayMetrics().density);
            imageView.getLayoutParams().width = Math.round(DEFAULT_ICON_SIZE_DP * context.getResources().getDisplayMetrics().density);

            picasso.load(allergen.getIconUrl()).into(imageView);

            TextView textView = new TextView(itemView.getContext());
            innerHorizontalStackLayout.addView(textView);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Replaces the label's default params with WRAP_CONTENT ones plus an 8 dp left gap.
            setMargins(textView, 8, 0, 0, 0);

            textView.setTextColor(itemView.getContext().getResources().getColor(R.color.yms_black));
            // The size is in sp, so it follows the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setText(allergen.getLabel());

            llDialogHolder.addView(innerHorizontalStackLayout);
        }
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Values are in dp, each multiplied by the density and then rounded, e.g. 4 at 2.625 gives
     * 11 px. This replaces any existing layout params with WRAP_CONTENT ones.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        float scale = itemView.getContext().getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(Math.round(left * scale), Math.round(top * scale), Math.round(right * scale), Math.round(bottom * scale));
        view.setLayoutParams(p);
    }

    /**
     * Pairs a marker's icon URL with its short name as the label; it is used both for allergens
     * and for other markers.
     */
    private class Allergen {
        String iconUrl;
        String label;

        public Allergen(String iconUrl, String label) {
            this.iconUrl = iconUrl;
            this.label = label;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public String getLabel() {
            return this.label;
        }
    }

}
