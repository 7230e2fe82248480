/*
 * Flattens an optional header banner, the categories and the items into one row list for a
 * RecyclerView, with each item followed by one row per basket line of that item. setData builds
 * the MenuRow list. Every later call (view type, binding, stable id) looks up the row by position
 * and resolves its index against the stored arrays or a fresh basket lookup. Basket lines are read
 * again at bind time by item id and line index, so setData has to run again whenever those lines
 * change. The view holders pass clicks to the shared MenuItemListener.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.ArrayList;

/**
 * Adapter containing multiple layout types. It builds a single list out of an optional header,
 * the categories and the items, where each item is followed by its lines in the basket.
 */
final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // Row view types
    private static final int CATEGORY = 0;
    /**
     * These constants are both the MenuRow types and the RecyclerView view types, and
     * getItemViewType returns them unchanged.
     */
    private static final int ITEM = 1;
    private static final int BASKET_ITEM = 2;
    private static final int BASKET_ITEM_WITH_VARIANTS = 3;
    private static final int CATEGORY_BANNER = 4;
    private static final int BANNER_SUBTITLE_HEADER = 5;

    /**
     * Rebuilt from scratch on each setData; 20 is only the starting capacity.
     */
    private final ArrayList<MenuRow> rows = new ArrayList<>(20);
    private final BasketState basketRepository;
    private final MenuCache itemRepository;
    private final Picasso imageLoader;
    private final AppConfig imagePlaceholders;
    private final BusinessProfile currencyFormat;
    private final StoreSelection configuration;
    private final MenuItemListener listener;

    /**
     * Kept so that rows, which hold only indices, can be resolved at bind time.
     */
    private CategoryModel[] categories;
    private ItemModel[] items;
    /**
     * The header row exists only when this is non-null and has a non-empty listHeaderImageUrl.
     */
    private CategoryModel header;

    public MenuAdapter(
            BasketState basketRepository,
            MenuCache itemRepository,
            Picasso imageLoader,
            AppConfig imagePlaceholders,
            BusinessProfile currencyFormat,
            StoreSelection configuration,
            MenuItemListener listener)
    {
        this.basketRepository = basketRepository;
        this.itemRepository = itemRepository;
        this.imageLoader = imageLoader;
        this.imagePlaceholders = imagePlaceholders;
        this.currencyFormat = currencyFormat;
        this.configuration = configuration;
        // Stable ids depend on getItemId shifting each row type into its own range of ids.
        setHasStableIds(true);
        this.listener = listener;
    }

    public void setData(
            CategoryModel[] menuCategories,
            ItemModel[] menuItems,
            CategoryModel headerCategory)
    {
        rows.clear();

        // A header row is added only for a header category with a non-empty list header image URL.
        if (headerCategory != null && headerCategory.listHeaderImageUrl != null && !headerCategory.listHeaderImageUrl.isEmpty()) {
            rows.add(new MenuRow(BANNER_SUBTITLE_HEADER));
        }

        int menuCategoriesCount = menuCategories != null ? menuCategories.length: 0;
        if (menuCategoriesCount > 0) {
            for (int i = 0; i < menuCategoriesCount; i++) {
                CategoryModel category = menuCategories[i];
                // Categories with hasBanner get the banner layout; the row index is the category's
                // position in the array.
                if (category.hasBanner) {
                    rows.add(new MenuRow(CATEGORY_BANNER, i));
                } else {
                    rows.add(new MenuRow(CATEGORY, i));
                }
            }
        }

        this.categories = menuCategories;

        if (this.categories != null) {
            for (CategoryModel category: this.categories) {
                if (category.listHeaderImageUrl != null && !category.listHeaderImageUrl.isEmpty()) {
                    // fetch() loads each category's list header image into Picasso's cache without
                    // a target view, so a later load can be served from the cache.
                    imageLoader.load(category.listHeaderImageUrl).fetch();
                }
            }
        }

        int menuItemsCount = menuItems != null ? menuItems.length: 0;
        if (menuItemsCount > 0) {
            for (int i = 0; i < menuItemsCount; i++) {
                // Add the actual item. Each item in the basket is added as a row item in a subsequent
                // step. The item is drawn before the basket item.
                rows.add(new MenuRow(ITEM, i));

                // For example, item 0 with two basket lines, one plain and one with options,
                // yields rows ITEM 0, BASKET_ITEM 0 and BASKET_ITEM_WITH_VARIANTS 1, and both
                // basket rows carry the item id in categoryId.
                int itemId = menuItems[i].itemId;
                BasketLine[] lines = basketRepository.getLinesByItemId(itemId);

                if (lines != null && lines.length > 0) {
                    for (int line = 0; line < lines.length; line++) {
                        if (lines[line].hasSizeOrOptions()) {
                            rows.add(new MenuRow(BASKET_ITEM_WITH_VARIANTS, line, itemId));
                        } else {
                            rows.add(new MenuRow(BASKET_ITEM, line, itemId));
                        }
                    }
                }
            }
        }

        this.items = menuItems;
        this.header = headerCategory;

        // Called once, after both arrays are stored, so binding sees the new rows and the new
        // arrays together.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == BANNER_SUBTITLE_HEADER) {
            return new BannerSubtitleHeaderViewHolder(
                    inflater.inflate(R.layout.menu_banner_subtitle_header_vh, parent, false),
                    imageLoader,
                    imagePlaceholders);
        } else if (viewType == CATEGORY) {
            View categoryView = inflater.inflate(R.layout.menu_category_viewholder, parent, false);
            return new CategoryViewHolder(categoryView, listener, imageLoader, imagePlaceholders);
        } else if (viewType == ITEM) {
            View menuItemView = inflater.inflate(R.layout.menu_item_viewholder, parent, false);
            return new ItemViewHolder(menuItemView, listener, imageLoader, parent.getContext());
        } else if (viewType == BASKET_ITEM) {
            View basketItemView = inflater.inflate(R.layout.menu_basket_item_viewholder, parent, false);
            return new BasketItemViewHolder(basketItemView, listener);
        } else if (viewType == BASKET_ITEM_WITH_VARIANTS) {
            View basketLineView = inflater.inflate(R.layout.menu_basket_complex_item_viewholder, parent, false);
            return new BasketLineViewHolder(basketLineView);
        } else {
            // Every remaining type ends here; among the rows setData builds, that is only
            // CATEGORY_BANNER.
            return new CategoryBannerViewHolder(
                    inflater.inflate(R.layout.menu_category_banner_vh, parent, false),
                    listener,
                    imageLoader,
                    imagePlaceholders);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Looked up on every bind, so a change to the first delivery option shows after the next
        // rebind.
        String currencySymbol = AppUtils.getCurrencySymbol(configuration.firstDeliveryOption, currencyFormat);
        MenuRow row = rows.get(position);
        switch (row.type) {
            case CATEGORY:
                ((CategoryViewHolder) holder).bind(getCategory(row.index));
                break;
            case CATEGORY_BANNER:
                ((CategoryBannerViewHolder) holder).bind(getCategory(row.index));
                break;
            case ITEM:
                ((ItemViewHolder) holder).bind(getItem(row.index), currencySymbol);
                break;
            case BASKET_ITEM:
                ((BasketItemViewHolder) holder).bind(getBasketLine(row.categoryId, row.index), currencySymbol);
                break;
            case BASKET_ITEM_WITH_VARIANTS:
                // The row carries only the item id and no index into items, so the item is fetched
                // from the menu cache by that id.
                BasketLine basketLine = getBasketLine(row.categoryId, row.index);
                ItemModel item = getItemById(row.categoryId);
                ((BasketLineViewHolder) holder).bind(basketLine, item, listener);
                break;
            default:
                ((BannerSubtitleHeaderViewHolder) holder).bind(header);
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return rows.get(position).type;
    }

    @Override
    public long getItemId(int position)
    {
        MenuRow row = rows.get(position);
        switch (row.type) {
            case BANNER_SUBTITLE_HEADER:
                // header is non-null here, because this row is added only when a header category
                // was passed.
                return header.id;
            case CATEGORY:
            case CATEGORY_BANNER:
                return getCategory(row.index).id;
            case ITEM:
                // The offset keeps item ids apart from category ids: item 7 becomes 7 + 2147483647
                // = 2147483654. The long cast makes the sum long arithmetic, because in int it
                // would overflow.
                return getItem(row.index).itemId + (long) Integer.MAX_VALUE;
            default:
                // Both basket row types share this range; line id 3 becomes 3 + 4294967294 =
                // 4294967297.
                return getBasketLine(row.categoryId, row.index).id + 2 * (long) Integer.MAX_VALUE;
        }
    }

    private CategoryModel getCategory(int index)
    {
        return categories[index];
    }

    private ItemModel getItem(int index)
    {
        return items[index];
    }

    /**
     * The argument is an item id, taken from the row's categoryId field.
     */
    private ItemModel getItemById(int categoryId)
    {
        return itemRepository.getItem(categoryId);
    }

    private BasketLine getBasketLine(int itemId, int index)
    {
        // Lines are read fresh from the basket, and index is the position recorded by setData; a
        // null array yields null.
        BasketLine[] openLines = basketRepository.getLinesByItemId(itemId);
        if (openLines != null) {
            return openLines[index];
        } else {
            return null;
        }
    }

    /**
     * One entry per displayed row. It holds the view type, an index into categories, items or
     * basket lines, and, for basket rows, the owning item id; -1 marks unused fields.
     */
    private class MenuRow {
        final int type;
        final int index;
        final int categoryId;

        MenuRow(int type, int index, int categoryId)
        {
            this.type = type;
            this.index = index;
            this.categoryId = categoryId;
        }

        MenuRow(int type, int index)
        {
            this.type = type;
            this.index = index;
            this.categoryId = -1;
        }

        MenuRow(int type)
        {
            this.type = type;
            this.index = -1;
            this.categoryId = -1;
        }
    }
}
