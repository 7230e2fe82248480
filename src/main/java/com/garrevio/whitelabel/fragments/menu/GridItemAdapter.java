/*
 * Lists menu items as grid cells, each with an image, name, price and a quantity badge read from
 * the basket. Plus and minus taps go to MenuItemListener. Quick-add items change quantity
 * directly. Other items open on plus, and on minus they show a multi-choice dialog of their basket
 * lines; each chosen line is then removed. setItems replaces the array and redraws every cell, and
 * the basket is read fresh in each bind, so badges follow the basket only when cells are rebound.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.views.DialogFactory;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.Locale;

/**
 * Adapter displaying items in a grid. The adapter is simple, unlike the combined adapter
 * of {@link MenuAdapter}: it shows items only.
 */
final class GridItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final MenuItemListener listener;
    private final Picasso imageLoader;
    /**
     * Together with currencyFormat, this gives the currency symbol shown before each price.
     */
    private final StoreSelection configuration;
    private final BusinessProfile currencyFormat;
    /**
     * Read in bind for the quantity badge and in the minus dialog for the lines that can be
     * removed.
     */
    private final BasketState basketRepository;
    private final AppSettings appContext;

    /**
     * Stays null until setItems runs, and the adapter reports zero cells until then.
     */
    private ItemModel[] items;

    public GridItemAdapter(Picasso imageLoader, StoreSelection configuration, BusinessProfile currencyFormat, BasketState basketRepository, AppSettings appContext, MenuItemListener l)
    {
        this.listener = l;
        this.imageLoader = imageLoader;
        this.configuration = configuration;
        this.currencyFormat = currencyFormat;
        this.basketRepository = basketRepository;
        this.appContext = appContext;
    }

    public void setItems(ItemModel[] items)
    {
        this.items = items;
        // The whole grid is rebound, because no difference between the old and new arrays is
        // computed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_grid_viewholder, parent, false);
        return new GridItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // This mirrors getItemCount, which reports zero cells while items is null.
        if (items != null) {
            ((GridItemViewHolder) holder).bind(items[position]);
        }
    }

    @Override
    public int getItemCount()
    {
        return items != null ? items.length: 0;
    }

    private class GridItemViewHolder extends RecyclerView.ViewHolder
    {
        final ImageView imageView;
        final TextView nameView;
        final TextView fromView;
        final TextView priceView;
        final TextView quantityView;

        /**
         * Kept as a field so bind can hide it when the item has no basket lines.
         */
        final View minusButton;

        /**
         * Set in bind and read by both click handlers, so the handlers depend on bind having run.
         */
        private ItemModel menuItem;

        public GridItemViewHolder(View itemView)
        {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivItem);
            nameView = itemView.findViewById(R.id.tvItemName);
            fromView = itemView.findViewById(R.id.tvFrom);
            priceView = itemView.findViewById(R.id.tvItemPrice);
            quantityView = itemView.findViewById(R.id.tvItemQuantity);

            minusButton = itemView.findViewById(R.id.btMinus);

            itemView.findViewById(R.id.btPlus).setOnClickListener(this::onPlusClicked);
            minusButton.setOnClickListener(this::onMinusClicked);
        }

        private void onPlusClicked(View view)
        {
            // Quick-add items change quantity in place; all other items are opened through
            // onItemClick instead.
            if (menuItem.quickAdd) {
                listener.onMenuItemQuantityChange(menuItem, true);
            } else {
                listener.onItemClick(menuItem);
            }
        }

        private void onMinusClicked(View view)
        {
            if (menuItem.quickAdd) {
                listener.onMenuItemQuantityChange(menuItem, false);
            } else {
                // The lines are fetched when the dialog opens and captured by the positive-button
                // lambda, so selected indices refer to this array and not to any later basket
                // state.
                BasketLine[] itemLines = GridItemAdapter.this.basketRepository.getLinesByItemId(menuItem.itemId);
                String[] lineLabels = new String[itemLines.length];
                for (int line = 0; line < lineLabels.length; line++) {
                    lineLabels[line] = AppUtils.describeLine(menuItem, itemLines[line]);
                }

                // Each basket line of the item becomes one checkbox row labelled by
                // AppUtils.describeLine; cancelling removes nothing.
                DialogFactory.baseDialogBuilder(view.getContext())
                        .title("Remove " + menuItem.name)
                        .items(lineLabels)
                        .itemsCallbackMultiChoice(null, this::isItemSelectable)
                        .canceledOnTouchOutside(true)
                        .cancelable(true)
                        .positiveText("Remove")
                        .onPositive((dlg, w) -> onRemoveConfirmed(itemLines, dlg, w))
                        .show();
            }
        }

        private void onRemoveConfirmed(BasketLine[] itemLines, MaterialDialog d, DialogAction which)
        {
            // The dialog closes first, then each checked index removes its line, e.g. indices [0,
            // 2] remove itemLines[0] and itemLines[2]; a null result removes nothing.
            d.dismiss();

            Integer indices[] = d.getSelectedIndices();
            if (indices != null) {
                for (int index: indices) {
                    listener.onBasketItemRemove(itemLines[index]);
                }
            }
        }

        private boolean isItemSelectable(MaterialDialog v, Integer[] ii, CharSequence[] cc)
        {
            // Accepting every change lets the user check any combination of lines.
            return true;
        }

        void bind(ItemModel menuItem)
        {
            // Items without a grid image URL fall back to the grid placeholder from app settings.
            if (menuItem.gridImageFullUrl != null) {
                imageLoader
                        .load(menuItem.gridImageFullUrl)
                        .into(imageView);
            } else {
                imageLoader
                        .load(appContext.gridPlaceholder.get())
                        .into(imageView);
            }

            this.menuItem = menuItem;

            nameView.setText(menuItem.name);
            // INVISIBLE, unlike GONE, keeps the label's space in the layout.
            fromView.setVisibility(menuItem.variablePrice ? View.VISIBLE: View.INVISIBLE);

            // Base price display depends on options, if there are any options
            double price;
            // Items with a sizes map show price and the rest show menuPrice, e.g. 4.5 shows as
            // "£4.50" with symbol "£".
            if (menuItem.sizesById != null) {
                price = menuItem.price;
            } else {
                price = menuItem.menuPrice;
            }

            String currencySymbol = AppUtils.getCurrencySymbol(configuration.firstDeliveryOption, currencyFormat);
            String priceText = String.format(Locale.getDefault(), "%s%.2f", currencySymbol, price);
            priceView.setText(priceText);

            BasketLine[] itemLines = basketRepository.getLinesByItemId(menuItem.itemId);
            // The badge sums all lines of the item, e.g. quantities 2 and 1 show "3". With no
            // lines, the minus button and the badge are hidden but keep their space.
            if (itemLines != null && itemLines.length > 0) {
                minusButton.setVisibility(View.VISIBLE);
                int itemQuantity = 0;
                for (BasketLine itemLine: itemLines) {
                    itemQuantity += itemLine.quantity;
                }
                String quantity = String.valueOf(itemQuantity);
                quantityView.setText(quantity);
                quantityView.setVisibility(View.VISIBLE);
            } else {
                minusButton.setVisibility(View.INVISIBLE);
                quantityView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
