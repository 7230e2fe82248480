/*
 * Flattens one menu category into a RecyclerView list, with its subcategories first and then its
 * items. setCategory takes both arrays from MenuCache and rebuilds the Row list, which maps each
 * position to a kind and an array index, then tells the view to refresh. The adapter callbacks
 * read everything through those rows, so rows and arrays must always be replaced together, because
 * each Row index is only valid for the arrays it was built from.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final MenuCache repository;
    private final BasketState formatter;
    private final Picasso picasso;
    private final MenuListener clickListener;
    private final AppConfig config;
    private final BusinessProfile localeInfo;
    private final StoreSelection session;
    /**
     * Position table: entry n says whether list position n shows categories[index] or
     * items[index]. It stays empty until setCategory runs, so the list shows nothing before then.
     */
    private final ArrayList<Row> rows = new ArrayList<Row>(20);

    private CategoryModel[] categories;
    private ItemModel[] items;
    private CategoryModel selectedCategory;

    public MenuAdapter(BasketState basket, MenuCache menuCache, Picasso picasso,
                       AppConfig config, BusinessProfile localeInfo, StoreSelection session,
                       MenuListener listener) {
        this.formatter = basket;
        this.repository = menuCache;
        this.picasso = picasso;
        this.config = config;
        this.localeInfo = localeInfo;
        this.session = session;
        setHasStableIds(true);
        this.clickListener = listener;
    }

    /**
     * Loads the subcategories, child items and category record for the given id and rebuilds the
     * list. A null array from the cache counts as empty, so 2 subcategories and 3 items give rows
     * C0, C1, P0, P1, P2.
     */
    public void setCategory(int id) {
        Log.d("FEO5", "Update with cat: " + id);
        final CategoryModel[] newCats = repository.getSubCategories(id);
        final ItemModel[] newItems = repository.getChildItems(id);
        final CategoryModel newSelectedCategory = repository.getCategory(id);

        if (newCats != null) {
            Log.d("FEO5", "Categories: " + newCats.length);
        }
        if (newItems != null) {
            Log.d("FEO5", "items: " + newItems.length);
        }

        // Cleared before refilling so rows from the previously shown category never point past the
        // new arrays.
        rows.clear();

        int categoryCount = newCats != null
                ? newCats.length
                : 0;

        if (categoryCount > 0) {
            for (int i = 0; i < categoryCount; i++) {
                rows.add(new Row(Row.TYPE_CATEGORY, i));
            }
        }

        categories = newCats;

        // Prefetch the category images
        if (categories != null) {
            for (CategoryModel cat : categories) {

                final String imageUrl = cat.imageUrl;
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    // fetch() downloads the image into Picasso's cache without a target, so
                    // category tiles can show it quickly when bound; null and empty urls are
                    // skipped.
                    picasso.load(imageUrl).fetch();
                }
            }
        }

        int productCount = newItems != null
                ? newItems.length
                : 0;
        if (productCount > 0) {
            for (int i = 0; i < productCount; i++) {
                rows.add(new Row(Row.TYPE_PRODUCT, i));
            }
        }

        items = newItems;
        selectedCategory = newSelectedCategory;

        // Runs only after rows, categories and items are all updated, so every rebind sees one
        // consistent set.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is the Row type returned by getItemViewType, so TYPE_CATEGORY rows always
        // get the category holder and the casts in onBindViewHolder hold.
        if (type == Row.TYPE_CATEGORY) {
            final View itemView = inflater.inflate(R.layout.yms_list_item_4, parent, false);
            return new YMSCategoryViewHolder(itemView, clickListener, picasso, config);
        } else {
            final View itemView = inflater.inflate(R.layout.yms_list_item_5, parent, false);
            return new YMSItemViewHolder(itemView, clickListener, picasso, config, parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Looked up on every bind from the currently selected store, so rows bound after a store
        // change use the new symbol.
        final String currencySymbol = AppUtils.getCurrencySymbol(session.getSelectedStore(), localeInfo);

        final Row row = rows.get(position);
        switch (row.type) {
            case Row.TYPE_CATEGORY: {
                ((YMSCategoryViewHolder) holder).bind(getCategory(row.index));
                break;
            }
            case Row.TYPE_PRODUCT: {
                final ItemModel product = getItem(row.index);
                ((YMSItemViewHolder) holder).bind(product, formatter.getLinesByItemId(product.itemId), currencySymbol);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return rows.get(position).type;
    }

    @Override
    public long getItemId(final int position) {
        final Row row = rows.get(position);
        // Category rows return the category id unchanged. Product rows add Integer.MAX_VALUE in
        // long arithmetic, so item 7 becomes 2147483654 while category 7 stays 7, and the long
        // cast keeps the sum from overflowing int.
        if (row.type != Row.TYPE_PRODUCT) {
            return getCategory(row.index).id;
        } else {
            // Offset item ids so they don't collide with category ids
            return (long) Integer.MAX_VALUE + getItem(row.index).id;
        }
    }

    private CategoryModel getCategory(final int index) {
        return categories[index];
    }

    private ItemModel getItem(final int index) {
        return items[index];
    }

    /**
     * One list position, whose type chooses which array index reads from.
     */
    private class Row {
        final int type;
        final int index;
        final int extra;
        static final int TYPE_CATEGORY = 0;
        static final int TYPE_PRODUCT = 1;

        Row(final int type, final int index) {
            this.type = type;
            this.index = index;
            extra = -1;
        }
    }

}
