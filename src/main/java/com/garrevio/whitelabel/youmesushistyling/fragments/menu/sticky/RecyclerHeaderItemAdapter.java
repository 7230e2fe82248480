/*
 * Shows the whole menu as one RecyclerView list grouped under sticky category headers.
 * populateItems walks every category from MenuCache, wraps each child entry in a StickyItem tagged
 * with that category's id, and refreshes the view. The row callbacks branch on whether an entry is
 * a CategoryModel (type 0) or not (type 1). The header callbacks use the tag to group rows and to
 * look up the category name. populateItems must run before the list has any rows.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu.sticky;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.menu.MenuEntry;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.MenuListener;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSCategoryViewHolder;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSItemViewHolder;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerHeaderItemAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    private final BasketState formatter;
    private final MenuCache menuAdapter;
    private final Picasso picasso;
    private final AppConfig config;
    private final BusinessProfile localeInfo;
    private final StoreSelection session;
    private final FontCache fontLoader;
    private final MenuListener clickListener;
    /**
     * Null until populateItems runs, and getItemCount reports 0 until then.
     */
    private List<StickyItem> items;


    public RecyclerHeaderItemAdapter(BasketState basket, MenuCache menuCache, Picasso picasso,
                                     AppConfig config, BusinessProfile localeInfo, StoreSelection session,
                                     FontCache fontLoader,
                                     MenuListener listener) {
        this.formatter = basket;
        this.menuAdapter = menuCache;
        this.picasso = picasso;
        this.config = config;
        this.localeInfo = localeInfo;
        this.session = session;
        this.fontLoader = fontLoader;
        this.clickListener = listener;
        setHasStableIds(true);
    }

    public void populateItems() {
        // A new list replaces the old one on each call, so repeat calls rebuild the list rather
        // than append to it.
        items = new ArrayList<>();

        List<CategoryModel> fullList = menuAdapter.getCategories();
        for (CategoryModel catModel : fullList) {
            final int catId = catModel.id;

            List<MenuEntry> entries = menuAdapter.getChildren(catId);

            // A category whose children come back null adds no rows, and so no header.
            if (entries != null) {
                for (MenuEntry entry : entries) {
                    items.add(new StickyItem(entry, catId));
                }
            }
        }

        Log.d("FEO7", "items count : " + items.size());

        notifyDataSetChanged();
    }

    // Header id: the id of the category the entry belongs to
    @Override
    public long getHeaderId(int position) {
        // The header library treats consecutive rows with equal header ids as one section. For
        // example, all entries of category 12 return 12 and share one header.
        return items.get(position).sectionIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yms_list_item_5_header, parent, false);
        return new ItemHeaderViewHolder(view, fontLoader);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only holders from onCreateHeaderViewHolder are filled; the text is the category name
        // looked up by the entry's tag.
        if (holder instanceof ItemHeaderViewHolder) {
            final StickyItem entry = getEntry(position);
            if (entry != null) {
                final int categoryId = getEntry(position).sectionIndex;

                final String categoryName = menuAdapter.getCategoryName(categoryId);

                ((ItemHeaderViewHolder) holder).header.setText(categoryName);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Per getItemViewType, type 0 means the entry is a CategoryModel, so the holder made here
        // matches the cast in onBindViewHolder.
        if (type == 0) {
            View itemView = inflater.inflate(R.layout.yms_list_item_4, parent, false);
            return new YMSCategoryViewHolder(itemView, clickListener, picasso, config);
        } else {

            View itemView = inflater.inflate(R.layout.yms_list_item_5, parent, false);
            return new YMSItemViewHolder(itemView, clickListener, picasso, config, parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read on every bind from the currently selected store.
        final String currencySymbol = AppUtils.getCurrencySymbol(session.getSelectedStore(), localeInfo);
        final StickyItem entry = items.get(position);

        switch (getItemViewType(position)) {
            case 0: {
                CategoryModel cat = (CategoryModel) entry.item;
                ((YMSCategoryViewHolder) holder).bind(cat);
                break;
            }
            case 1: {
                ItemModel item = (ItemModel) entry.item;
                ((YMSItemViewHolder) holder).bind(item, formatter.getLinesByItemId(item.itemId), currencySymbol);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public StickyItem getEntry(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // StickyItem defines no hashCode of its own, so the id is Object's identity hash of the
        // wrapper, which populateItems creates anew on every call.
        return getEntry(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry that is not a CategoryModel is type 1.
        if (getEntry(position).item instanceof CategoryModel) {
            return 0;
        }
        return 1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView name;

        protected ItemViewHolder() {
            super(null);
        }
    }

    /**
     * Header row holder. Binding runs in the constructor, so header is set before its typeface is
     * applied.
     */
    public static class ItemHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHeader)
        TextView header;

        public ItemHeaderViewHolder(View view, FontCache fontLoader) {
            super(view);
            ButterKnife.bind(this, view);

            header.setTypeface(fontLoader.getTypeface("Roboto-Medium.ttf"));

        }
    }
}
