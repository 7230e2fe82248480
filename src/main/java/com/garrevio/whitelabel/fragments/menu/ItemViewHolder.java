/*
 * RecyclerView row holder for a menu item. It shows the name, price and an order-method label,
 * allergen-free marker icons, and a description that can expand. The expanded state is kept on the
 * ItemModel through isSelected and setSelected, so bind re-applies it when a row is recycled. A
 * description counts as expandable when its estimated one-line width is more than the content
 * width, or when the item has an image, which is shown only while expanded.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.fragments.MarkerDialogHelper;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MarkerModel;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.Locale;

final class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvItemName)
    TextView tvItemName;

    @BindView(R.id.tvItemPrice)
    TextView tvItemPrice;

    @BindView(R.id.tvFrom)
    TextView tvFrom;

    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @BindView(R.id.llItemMarkersGroup)
    LinearLayout llItemMarkersGroup;

    @BindView(R.id.svItemMarkersContainer)
    NestedScrollView svItemMarkersContainer;

    @BindView(R.id.llItemSuitabilityMarkers)
    LinearLayout llItemSuitabilityMarkers;

    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    @BindView(R.id.llDescription)
    View llDescription;

    @BindView(R.id.tvCompatibleMethod)
    TextView tvCompatibleMethod;

    @BindView(R.id.ivMenuItemImage)
    ImageView ivMenuItemImage;

    /**
     * The model bound most recently; the click handlers read it.
     */
    private ItemModel item;

    private boolean descriptionCollapsed = true;

    /**
     * Set in bind; while it is false, taps on the description do nothing.
     */
    private boolean descriptionTruncatable = false;

    private final MenuItemListener actions;

    private final Picasso picasso;

    private final Context context;

    /**
     * Screen width minus 48 density-independent pixels. At 1080 pixels and density 3, this is 1080
     * - 144 = 936.
     */
    private final float contentWidth;

    ItemViewHolder(View itemView, MenuItemListener actions, Picasso picasso, Context context) {
        super(itemView);

        this.actions = actions;
        this.picasso = picasso;
        this.context = context;

        ButterKnife.bind(this, itemView);

        Resources r = itemView.getResources();
        contentWidth = r.getDisplayMetrics().widthPixels - r.getDisplayMetrics().density * 48;
    }

    /**
     * Quick-add items report a quantity change with true straight away; other items open through
     * onItemClick.
     */
    @OnClick(R.id.btPlus)
    void onAdd() {
        if(item.quickAdd) {
            actions.onMenuItemQuantityChange(item, true);
        } else {
            actions.onItemClick(item);
        }
    }

    @OnClick(R.id.llDescription)
    void onTapOnDescription() {

        if(!descriptionTruncatable) return;

        // The new state is written to the model first, so a recycled row that binds this item
        // later shows the same state.
        boolean doExpand = !item.isSelected();
        item.setSelected(doExpand);
        setExpanded(doExpand);
    }

    /**
     * Collapsed shows one line, the arrow normal and the image hidden. Expanded allows up to 100
     * lines, flips the arrow vertically with a scaleY of -1 and shows the image.
     */
    public void setExpanded(boolean expand) {
        descriptionCollapsed = !expand;
        if(descriptionCollapsed) {
            tvDescription.setMaxLines(1);
            ivArrow.setScaleY(1.0F);
            ivMenuItemImage.setVisibility(View.GONE);
        } else {
            tvDescription.setMaxLines(100);
            ivArrow.setScaleY(-1.0F);
            ivMenuItemImage.setVisibility(View.VISIBLE);
        }
    }

    public void bind(ItemModel item, String currencySymbol) {

        this.item = item;

        tvItemName.setText(item.name);

        tvFrom.setVisibility(item.variablePrice ? View.VISIBLE : View.GONE);

        // Uses price when sizesById is present, otherwise menuPrice.
        double price = item.sizesById != null ?  item.price : item.menuPrice;
        // Formats with the default locale, so a symbol of "£" and 4.5 gives "£4.50", or "£4,50" in
        // a locale that uses a decimal comma.
        String priceString = String.format(Locale.getDefault(), "%s%.2f", currencySymbol, price);
        tvItemPrice.setText(priceString);

        // Only "collection" and "delivery" leave the label visible; "all" and any other value hide
        // it again after the VISIBLE above.
        if (item.compatibleMethods != null) {
            tvCompatibleMethod.setVisibility(View.VISIBLE);
            switch (item.compatibleMethods) {
                case "all":
                    tvCompatibleMethod.setVisibility(View.GONE);
                    break;
                case "collection":
                    tvCompatibleMethod.setText(R.string.menu_collection_only);
                    break;
                case "delivery":
                    tvCompatibleMethod.setText(R.string.menu_delivery_only);
                    break;
                default:
                    tvCompatibleMethod.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvCompatibleMethod.setVisibility(View.GONE);
        }

        // The image starts hidden; setExpanded shows it again only when the item is expanded.
        ivMenuItemImage.setVisibility(View.GONE);

        boolean hasDescription = item.description != null && item.description.length() > 0;
        // Short-circuits, so applyDescription, which reads description.length(), runs only when a
        // description exists.
        boolean hasTruncatableDescription = hasDescription && applyDescription(item);
        // Clears text left over from the item this row showed before.
        if(!hasDescription) tvDescription.setText(null);

        boolean hasImage = item.imageFullUrl != null;

        if(!hasDescription && !hasImage) {
            llDescription.setVisibility(View.GONE);
        } else {
            llDescription.setVisibility(View.VISIBLE);
        }

        // An image alone makes the row expandable, because expanding is the only way to show the
        // image.
        descriptionTruncatable = hasTruncatableDescription || hasImage;

        if(descriptionTruncatable) {
            ivArrow.setVisibility(View.VISIBLE);
            tvDescription.setEllipsize(TextUtils.TruncateAt.END);

            // Applied in both states so a recycled row does not keep the previous arrow or line
            // count.
            setExpanded(item.isSelected());

        } else {
            // INVISIBLE keeps the arrow's space, so the row's layout does not shift between
            // expandable and fixed items.
            ivArrow.setVisibility(View.INVISIBLE);
            tvDescription.setEllipsize(null);
        }

        // The image is loaded even while hidden, so it is ready when the row expands.
        if(item.imageFullUrl != null) {
            picasso.load(item.imageFullUrl).into(ivMenuItemImage);
        }

        if(item.markers != null) {
            svItemMarkersContainer.setVisibility(View.VISIBLE);
            // Clears icons left over from an earlier bind of this recycled row before adding new
            // ones.
            llItemSuitabilityMarkers.removeAllViews();

            llItemSuitabilityMarkers.setOnClickListener(v -> openItem(item, v));

            for(int j = 0; j < item.markers.length; j++) {
                MarkerModel marker = item.markers[j];

                // Allergen markers are skipped; only the remaining markers get icons.
                if(marker.allergen) continue;

                // Inflating with a null parent ignores the layout's root layout_* attributes, so
                // addView gives the icon default parameters.
                ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.menu_item_marker_image_view, null);
                llItemSuitabilityMarkers.addView(iv);

                picasso.load(marker.imageFullUrl).into(iv);
            }
        } else {
            svItemMarkersContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The tapped view is not used; the dialog is built from the item alone.
     */
    private void openItem(final ItemModel item, final View v) {
        MarkerDialogHelper.showMarkersDialog(context, MarkerDialogHelper.secondaryTab, picasso, item);
    }

    /**
     * Resets the view to a collapsed single line with the new text, then estimates the text width
     * as textSize * 0.43 per character. A text size of 42 with 60 characters gives 1083.6, more
     * than 936, so the description counts as truncatable. bind then sets the final expanded state.
     */
    private boolean applyDescription(ItemModel item) {
        descriptionCollapsed = true;
        tvDescription.setMaxLines(1);
        tvDescription.setText(item.description);

        return tvDescription.getTextSize() * 0.43f * item.description.length() > contentWidth;
    }
}
