/*
 * Shows one level of a menu tree, meaning the subcategories and items of a category from
 * MenuCache. The category is fetched first when the cache reports no children for it. The level is
 * drawn either as a list through MenuAdapter or as a two-column grid through GridItemAdapter,
 * chosen by the category's gridMode. A search box appears only when the rows clearly overflow the
 * screen; it filters the current level by words of the name and redraws through the same showMenu
 * path. Taps come back through MenuItemListener: categories lead deeper or act as banners that
 * open an item or apply a coupon, and items pass time and age checks before being added to the
 * basket or opened in ComplexItemFragment. Basket updates observed from onResume redraw the shown
 * arrays, and back presses walk up to the parent category.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.basket.Coupon;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.views.DialogFactory;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Category and Item menu selection.
 * The navigation uses textual search and category selection.
 * The category can be directly passed via args, otherwise the top level is shown.
 * When there are more rows than fit on the screen, a layout with textual search is shown.
 */
public final class MenuFragment extends BaseFragment implements MenuItemListener {
    @Inject
    BusinessProfile menuRepository;
    @Inject
    AppConfig searchRepository;
    @Inject
    UCItemGetCategories getCategories;
    @Inject
    UCItemGetItem getItem;
    @Inject
    BasketState basketState;
    /**
     * Source of categories, items and parent links; selectCategory treats a category as cached
     * when this reports children for it.
     */
    @Inject
    MenuCache categoryLookup;
    /**
     * isBlocked reads firstDeliveryOption from here to find the store's sale window for time
     * restricted items.
     */
    @Inject
    StoreSelection restrictionState;

    MenuAdapter menuAdapter;
    GridItemAdapter searchAdapter;

    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.searchLayout)
    FrameLayout searchLayout;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivSearchIcon)
    ImageView ivSearchIcon;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llProgressBarContainer)
    View progressBarContainer;

    @BindColor(R.color.grayBackground) int grayBackground;

    /**
     * Null at the top level or when the cache has no category for the selected id;
     * showCategoryItems then falls back to top level values.
     */
    private CategoryModel currentCategory;

    /**
     * Zero means the top level. showCategoryItems keeps this equal to currentCategory.id, and
     * openComplexItem saves it under CAT_ID so the fragment can reopen on this category.
     */
    private int categoryId;

    /**
     * selectCategory sets this to whether a non-zero category is shown; onBackPressed moves up a
     * level only while it is true.
     */
    private boolean searching = false;
    /**
     * When grid view is used. When false regular list view is used.
     */
    private boolean searchMode = false;

    @Inject
    Picasso picasso;
    @Inject
    AppSettings themeColors;
    @Inject
    UCBasketChangeItemQuantity changeItemQuantity;
    @Inject
    UCBasketChangeLineQuantity changeLineQuantity;

    @Inject
    ProgressIndicator progressIndicator;

    @Inject
    AnalyticsTracker analytics;

    /** Holds the age the user has confirmed for age restricted items. */
    @Inject
    AgeGate ageGate;
    /**
     * The arrays currently on screen, possibly filtered; basketAction redraws from these so an
     * active search survives basket changes.
     */
    ItemModel[] allItems;
    CategoryModel[] allCategories;


    // CREATION =======================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated passes the injected objects to the
        // adapters.
        AppComponentHolder.getInstance().inject(this);

        // CAT_ID is the key openComplexItem saves; without arguments the top level, id 0, is
        // shown.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("CAT_ID");
        } else {
            categoryId = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because every following step touches bound views.
        ButterKnife.bind(this, view);

        // help keyboard be more "useful"
        final KeyboardFocusHelper focusHelper = new KeyboardFocusHelper(getContext());
        focusHelper.watchViews(etSearch);

        applyTextColor(themeColors.colorBaseLighter.get(), etSearch);
        ivClose.setColorFilter(themeColors.colorForegroundDarker.get(), PorterDuff.Mode.SRC_IN);
        ivClose.setOnClickListener(this::onClearSearchClicked);

        ivSearchIcon.setColorFilter(themeColors.colorForegroundDarker.get(), PorterDuff.Mode.SRC_IN);

        // search area background
        searchLayout.setBackgroundColor(themeColors.colorBaseDark.get());

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // clearSearch sets the text to empty, which fires this watcher; without the flag,
                // filterItems("") would call clearSearch again and re-enter this watcher.
                if (!clearingSearch) {
                    filterItems(s.toString());
                }
            }
        });

        // The adapters and layout managers must exist before selectCategory, because showMenu
        // swaps between them.
        setupRecyclers(recyclerView);

        // set indeterminate color
        final ProgressBar pbLoading = (ProgressBar) ButterKnife.findById(view, R.id.pbIndeterminate);
        final int color = themeColors.colorBaseLighter.get();
        pbLoading.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Runs last, so the first display finds every view, adapter and color already set up.
        selectCategory(categoryId);
    }

    /**
     * True only for the duration of the setText call in clearSearch; see the text watcher.
     */
    private boolean clearingSearch = false;

    /**
     * Clear search via the button. And clear focus so keyboard can hide.
     */
    private void onClearSearchClicked(View view) {
        // Clearing the text also redraws the unfiltered level and hides the close icon.
        clearSearch();
        // "lose" focus from search so keyboard doesn't open
        etSearch.clearFocus();
    }

    private void setupRecyclers(RecyclerView rv) {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // GridLayoutManager extends LinearLayoutManager, which lets the layout listener in
        // showCategoryItems treat either manager the same way.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);

        // common for all; changes when switching between layout
        rv.setLayoutManager(linearLayoutManager);
        searchAdapter = new GridItemAdapter(picasso, restrictionState, menuRepository, basketState, themeColors,this);
        // Both adapters call back into this fragment as their MenuItemListener.
        menuAdapter = new MenuAdapter(basketState, categoryLookup, picasso, searchRepository, menuRepository, restrictionState, this);

        rv.setAdapter(menuAdapter);
    }

    /**
     * Shows the category, fetching it from the server first when it isn't cached.
     */
    private void selectCategory(int catId) {
        // A cached category is drawn at once; otherwise fetchCategory shows a spinner and draws
        // the category when the fetch reports success.
        if (categoryLookup.hasChildren(catId)) {
            showCategoryItems(catId);
        } else {
            fetchCategory(catId);
        }
        // Set immediately, even while a fetch is still pending, so back navigation already knows a
        // non-top level was chosen.
        searching = catId != 0;
    }

    // ASYNC MENTOD ===================================================================

    /**
     * Fetch a single category from the server and show it once it has arrived.
     *
     * @param catId category to download
     */
    public void fetchCategory(int catId) {
        // The rows are hidden and the spinner shown right after subscribing. Either
        // onCategoryFetched or hideProgress hides the spinner again, and onBackPressed ignores
        // back presses while it is visible.
        getCategories.execute(catId).subscribe(fetched -> this.onCategoryFetched(catId, fetched), true, () -> this.hideProgress());

        recyclerView.setVisibility(View.INVISIBLE);
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    private void onCategoryFetched(int catId, Boolean fetched) {
        progressBarContainer.setVisibility(View.INVISIBLE);
        // The category is drawn only when the use case reports success.
        if (fetched) {
            showCategoryItems(catId);
        }
    }

    private void hideProgress() {
        progressBarContainer.setVisibility(View.INVISIBLE);
    }

    // ========================================================================================================
    // LIFECYCLE
    // ========================================================================================================

    @Override
    public void onResume() {
        super.onResume();

        // basketAction redraws the current arrays whenever basketState emits, so quantities shown
        // in rows follow the basket.
        subscriptions.add(
                basketState.observe().subscribe(basketAction));
    }

    /**
     * Display the current list of categories or items.
     * Switch layout managers so applicable layout is used.
     */
    void showCategoryItems(int catId) {
        // Null for id 0 or an unknown id; the else branch then resets to top level list mode.
        currentCategory = categoryLookup.getCategory(catId);
        if (currentCategory != null) {
            etSearch.setHint("Search " + currentCategory.name);
            categoryId = currentCategory.id;
            // The category decides whether its level is drawn as a grid or a list.
            searchMode = currentCategory.gridMode;
            showMessage(0, currentCategory.name);
        } else {
            categoryId = 0;
            searchMode = false;
            etSearch.setHint("Search Top Categories");
            showMessage(0, (String) null);
        }

        CategoryModel[] childCategories = categoryLookup.getSubCategories(catId);
        ItemModel[] items = categoryLookup.getChildItems(catId);

        // count how many rows
        final int count = (childCategories != null ? childCategories.length : 0) +
                (items != null ? items.length : 0);

        // Unfiltered copies, which filterItems searches and clearSearch restores.
        categoryItemsAll = childCategories;
        itemsAll = items;

        // Drawn before the layout listener below runs, so the listener measures the new data.
        showMenu(childCategories, items, currentCategory);

        // show search depending if there are enough items visible in the current layout mode
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Must match the manager showMenu just installed for this mode.
                final LinearLayoutManager lm = searchMode ? gridLayoutManager : linearLayoutManager;

                // For example, if positions 0 to 7 are visible, this gives 8. Search is then shown
                // when 1.2 × 8 = 9.6 is less than count, which means 10 or more rows. In grid
                // mode, positions count items, not grid rows.
                int visibleItems = lm.findLastVisibleItemPosition() - lm.findFirstVisibleItemPosition() + 1;
                if ((1.2f * visibleItems) < count) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                }
            }
        });

        // Screen views are tracked only while this fragment is visible to the user.
        if (getUserVisibleHint()) {
            analytics.trackScreen(currentTitle());
        }

        // scroll top
        recyclerView.scrollToPosition(0);

        // Undoes the INVISIBLE set by fetchCategory and the GONE set by openComplexItem.
        recyclerView.setVisibility(View.VISIBLE);
    }

    private String currentTitle() {
        // Top level and unknown categories share one analytics title.
        if (categoryId != 0 && currentCategory != null) {
            return "Menu Category: " + currentCategory.name;
        } else {
            return "Menu Start View";
        }
    }

    /**
     * Also the single redraw path for filtering, clearing and basket updates. The given arrays
     * become the ones basketAction reuses.
     */
    private void showMenu(CategoryModel[] categories, ItemModel[] items, CategoryModel currentCategory) {
        allCategories = categories;
        allItems = items;

        // The grid adapter receives only items, so subcategories are not shown in grid mode; the
        // background and the adapter change together with the manager.
        if (searchMode) {
            rootLayout.setBackgroundColor(grayBackground);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(searchAdapter);
            searchAdapter.setItems(items);
        } else {
            rootLayout.setBackgroundColor(Color.WHITE);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(menuAdapter);
            menuAdapter.setData(categories, items, currentCategory);
        }
    }

    private CategoryModel[] categoryItemsAll;
    private ItemModel[] itemsAll;

    /**
     * Filter the independant category and item lists to whatever the user has typed.
     */
    private void filterItems(String filter) {
        // An empty query is treated as clearing the search, which shows the full level again.
        if (filter == null || filter.length() == 0) {
            clearSearch();
            return;
        }

        ivClose.setVisibility(View.VISIBLE);

        // For example, "spicy roll" gives ["spicy", "roll"], and a name matches only if it
        // contains both words, in any order and in any case. A leading space adds an empty word,
        // which matches every name.
        String[] bits = filter.split("\\s+");

        Pattern[] patters = new Pattern[bits.length];
        for (int i = 0; i < patters.length; i++) {
            // Quoting makes characters such as "(" or "." match literally instead of acting as
            // regex syntax.
            patters[i] = Pattern.compile(Pattern.quote(bits[i]), Pattern.CASE_INSENSITIVE);
        }

        ArrayList<CategoryModel> categories = null;
        if (categoryItemsAll != null && categoryItemsAll.length > 0) {
            categories = new ArrayList(categoryItemsAll.length);
            for (CategoryModel s : categoryItemsAll) {
                boolean matched = true;
                for (Pattern p : patters) {
                    // One missing word rejects the name, so every word must be found.
                    if (!p.matcher(s.name).find()) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    categories.add(s);
                }
            }
        }

        ArrayList<ItemModel> items = null;
        if (itemsAll != null && itemsAll.length > 0) {
            items = new ArrayList(itemsAll.length);
            for (ItemModel s : itemsAll) {
                boolean matched = true;
                for (Pattern p : patters) {
                    if (!p.matcher(s.name).find()) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    items.add(s);
                }
            }
        }

        // Empty arrays rather than null are passed on, so the adapters show an empty result.
        CategoryModel[] finalCategorys = null;
        if (categories != null && categories.size() > 0) {
            finalCategorys = new CategoryModel[categories.size()];
            categories.toArray(finalCategorys);
        } else {
            finalCategorys = new CategoryModel[0];
        }

        ItemModel[] finalItems = null;
        if (items != null && items.size() > 0) {
            finalItems = new ItemModel[items.size()];
            items.toArray(finalItems);
        } else {
            finalItems = new ItemModel[0];
        }

        showMenu(finalCategorys, finalItems, currentCategory);
    }

    private void clearSearch() {
        // The flag stops the text watcher from filtering again while the field is being emptied.
        clearingSearch = true;
        etSearch.setText("");
        clearingSearch = false;
        ivClose.setVisibility(View.INVISIBLE);

        // Restores the unfiltered arrays kept by showCategoryItems.
        showMenu(categoryItemsAll, itemsAll, currentCategory);
    }

    /** Refreshes the shown menu when the basket changes */
    private final Action1<BasketState> basketAction = new Action1<BasketState>() {
        @Override
        public void call(BasketState basketState) {
            refreshMenu(basketState);
        }

        public void refreshMenu(BasketState basketState) {
            // Redraws from allItems and allCategories, the arrays last passed to showMenu, so a
            // filtered view stays filtered.
            if (searchMode) {
                searchAdapter.setItems(allItems);
            } else {
                menuAdapter.setData(allCategories, allItems, currentCategory);
            }
        }
    };

    // ========================================================================================================
    // Item Binders
    // ========================================================================================================

    /** @param addItem true to add item, false to remove item */
    private void addItemToBasket(final int itemId, final boolean addItem) {
        // The use case changes the item's basket quantity by +1 or −1.
        UCBasketChangeItemQuantity.Request request = new UCBasketChangeItemQuantity.Request(itemId, addItem ? 1 : -1);

        // show progress
        progressIndicator.showProgress(R.string.progress_basket_change, "basket");

        // Both callbacks hide the "basket" progress, which must use the same tag as showProgress
        // above to hide it.
        changeItemQuantity.execute(request).subscribe(this::onBasketChanged, true, this::hideBasketProgress);
    }

    private void onBasketChanged(Boolean modified) {
        // hide progress
        progressIndicator.hideProgress("basket");

    }

    private void hideBasketProgress() {
        progressIndicator.hideProgress("basket");
    }

    /**
     * Unlike addItemToBasket, this changes one specific basket line, identified by its line id, by
     * +1 or −1.
     */
    private void changeBasketLineQuantity(int basketLineId, final boolean add) {
        UCBasketChangeLineQuantity.Request request = new UCBasketChangeLineQuantity.Request();
        request.basketLineId = basketLineId;
        request.quantityChange = add ? 1 : -1;

        // show progress
        progressIndicator.showProgress(R.string.progress_basket_change, "basket");

        changeLineQuantity.execute(request).subscribe(this::onBasketLineChanged, true, this::hideLineProgress);
    }

    private void onBasketLineChanged(Boolean resp) {
        // hide progress
        progressIndicator.hideProgress("basket");
    }

    private void hideLineProgress() {
        progressIndicator.hideProgress("basket");
    }

    // ========================================================================================================
    // Menu Item Listener
    // ========================================================================================================

    @Override
    public void onCategoryClick(CategoryModel catModel) {
        // order is relevant
        if (catModel.hasBanner && (!catModel.bannerClickable || catModel.bannerItemId != 0 || catModel.bannerVoucherCode != null)) {
            // This block is reached for banners that are either not clickable or carry an item or
            // a voucher code. A non-clickable banner does nothing here. A clickable banner with
            // neither falls to the else branch and opens its category.
            if (catModel.bannerClickable) {
                // An item id takes precedence over a voucher code when both are set.
                if (catModel.bannerItemId != 0) {
                    // show item details
                    ItemModel item = categoryLookup.getItem(catModel.bannerItemId);
                    // A cached item opens directly; otherwise it is fetched, and openItemDetails
                    // continues into onItemClick with the fetched item.
                    if (item != null) {
                        onItemClick(item);
                    } else {
                        progressIndicator.showProgress(R.string.progress_fetching_item, "fetchanItem");
                        getItem.execute(catModel.bannerItemId).subscribe(this::openItemDetails, true, this::hideItemProgress);
                    }
                } else {
                    // apply voucher
                    if (basketState.hasLines()) {
                        // Only a coupon with the same code counts as already applied; any other
                        // existing coupon goes on to the apply step.
                        Coupon coupon = basketState.getCoupon();
                        if (coupon != null && coupon.code.equals(catModel.bannerVoucherCode)) {
                            showErrorDialog(R.string.banner_voucher_already_applied, R.string.banner_voucher_already_applied_body);
                        } else {
                            progressIndicator.showProgress(R.string.progress_basket_change, "applyingDatVoucher");
                            applyCoupon.execute(catModel.bannerVoucherCode).subscribe(this::onVoucherApplied, true, this::hideVoucherProgress);
                        }
                    } else {
                        // A voucher is applied only when the basket has lines; with an empty
                        // basket only this dialog appears.
                        showErrorDialog(R.string.banner_voucher_empty_basket, R.string.banner_voucher_empty_basket_body);
                    }
                }
            }
        } else {
            // zoom to item
            selectCategory(catModel.id);
        }
    }

    @Inject
    UCBasketApplyCoupon applyCoupon;

    private void openItemDetails(ItemModel itemModel) {
        progressIndicator.hideProgress("fetchanItem");
        onItemClick(itemModel);
    }

    private void hideItemProgress() {
        progressIndicator.hideProgress("fetchanItem");
    }

    /**
     * The success dialog appears only when resp is true.
     */
    private void onVoucherApplied(Boolean resp) {
        progressIndicator.hideProgress("applyingDatVoucher");

        // a refused voucher has had its dialog from the use case already
        if (resp)
            showErrorDialog(R.string.banner_voucher_applied, R.string.banner_voucher_applied_body);
    }

    private void hideVoucherProgress() {
        progressIndicator.hideProgress("applyingDatVoucher");
    }

    @Override
    public void onMenuItemQuantityChange(final ItemModel item, final boolean add) {
        // The time check applies only to adding; isBlocked shows its own dialog when it blocks,
        // and removal is never blocked.
        if (add && isBlocked(item)) {
            // don't care what user taps
            return;
        }

        // check if need to pass age gate
        if (add && item.ageRestrictionYears > 0 && ageGate.age < item.ageRestrictionYears) {
            // For example, with ageRestrictionYears 18 and ageGate.age 16, the dialog is shown.
            // Confirming it sets age to 18, so later items limited to 18 or less are added without
            // asking again.
            showAgeRestrictionDialog(item, (dialog, action) -> this.confirmAgeRestrictedAdd(item, dialog, action));
            return ;
        }

        // With add false, this removes one of the item through the item quantity use case.
        addItemToBasket(item.itemId, add);
        analytics.trackButtonPressWithValue("menu_quick_add", 1);
    }

    /** Handle positive action of {@link #showAgeRestrictionDialog(ItemModel, MaterialDialog.SingleButtonCallback)} */
    private void confirmAgeRestrictedAdd(ItemModel item, MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        // This only ever raises age, since the dialog appears only when it was lower.
        ageGate.age = item.ageRestrictionYears;
        addItemToBasket(item.itemId, true);
        analytics.trackButtonPressWithValue("menu_quick_add", 1);
    }

    @Override
    public void onBasketItemRemove(BasketLine basketLine) {
        // Lowers the given basket line by one instead of going through the item id.
        changeBasketLineQuantity(basketLine.id, false);
        analytics.trackButtonPressWithValue("menu_quick_remove", -1);
    }

    @Override
    public void onItemClick(final ItemModel item) {
        // The time check comes before the age check, so a blocked item never asks for age.
        if (isBlocked(item)) {
            // don't care what user taps
            return;
        }

        if (item.ageRestrictionYears > 0 && ageGate.age < item.ageRestrictionYears) {
            showAgeRestrictionDialog(item, (dialog, action) -> this.openItemAfterAgeCheck(item, dialog, action));
            return ;
        }

        // The same keys are built in openItemAfterAgeCheck; onBasketLineRemove differs by
        // EDIT_MODE 1 and an added LINE_ID.
        Bundle args = new Bundle();
        args.putInt("ITEM_ID", item.itemId);
        args.putInt("EDIT_MODE", 0);
        args.putInt("TAB_IDX", 0);
        openComplexItem(args);
    }

    /** Handle positive action of {@link #showAgeRestrictionDialog(ItemModel, MaterialDialog.SingleButtonCallback)} */
    private void openItemAfterAgeCheck(final ItemModel item, final MaterialDialog dialog, final DialogAction action) {
        dialog.dismiss();

        // Runs only from the age dialog, which appears only when the stored age was lower, so this
        // only ever raises it.
        ageGate.age = item.ageRestrictionYears;

        Bundle args = new Bundle();
        args.putInt("ITEM_ID", item.itemId);
        args.putInt("EDIT_MODE", 0);
        args.putInt("TAB_IDX", 0);
        openComplexItem(args);
    }

    @Override
    public void onBasketLineRemove(BasketLine basketLine) {
        // Opens the item screen for the line's item together with its LINE_ID, instead of changing
        // the quantity.
        Bundle args = new Bundle();
        args.putInt("ITEM_ID", basketLine.itemId);
        args.putInt("EDIT_MODE", 1);
        args.putInt("TAB_IDX", 0);
        args.putInt("LINE_ID", basketLine.id);
        openComplexItem(args);
    }

    /** Open the item screen, remembering the current category */
    private void openComplexItem(Bundle args) {
        // Saved state for the return trip, separate from args, which go to ComplexItemFragment.
        Bundle saved = new Bundle();
        // The same key onCreate() reads, so coming back lands in this category.
        saved.putInt("CAT_ID", categoryId); // store selected category

        // Hidden while navigating; showCategoryItems makes it visible again.
        recyclerView.setVisibility(View.GONE);
        navigate(new FragmentRequest()
                .withContainerId(0)
                .withArguments(args)
                .withSavedState(saved)
                .withTargetClass(getClass())
                .withFragmentClass(ComplexItemFragment.class));

    }

    /**
     * @param item the item to check if it's restricted by time
     * @return true if the item is time restricted, the store associated has time restrictions and user is outside order times.
     */
    private boolean isBlocked(ItemModel item) {
        // Items without a time sale restriction, no delivery option, or a store without a sale
        // window are never blocked.
        if (!item.timeSaleRestriction) return false;
        StoreDeliveryOption opt = restrictionState.firstDeliveryOption;
        if (opt == null) {
            return false;
        } else {
            TimeSegment segment = opt.store.restrictedItemsSaleTime;
            if (segment != null) {
                // For example, with a window of 11:00 to 22:00 and a current time of 23:00,
                // contains is false, so the item is blocked and the dialog is shown. The window's
                // end is formatted into the message first, then its start.
                final boolean result = !segment.contains(AppUtils.now());
                if (result) {
                    showDialog(getString(R.string.basket_restricted_items_title), String.format(Locale.getDefault(), getString(R.string.basket_restricted_items_add_body), AppUtils.TextFormatter.format(segment.end), AppUtils.TextFormatter.format(segment.start)), null);
                }
                return result;
            } else {
                return false;
            }
        }
    }

    /**
     * Show a large warning dialog saying the item is age restricted before the user can even add the item to the basket.
     */
    private void showAgeRestrictionDialog(ItemModel item, MaterialDialog.SingleButtonCallback onClose) {
        // The caller supplies the positive action. Cancelling, the negative button or a touch
        // outside only closes the dialog, and ageGate stays unchanged.
        DialogFactory.baseDialogBuilder(getContext())
                .title(R.string.age_restricted_item)
                .content(R.string.age_restricted_item_body, item.ageRestrictionYears)
                .positiveText(getString(R.string.i_am_at_least, item.ageRestrictionYears))
                .onPositive(onClose)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }

    @Override
    public boolean onBackPressed() {


        // Back is consumed while a category fetch is showing its spinner.
        if (progressBarContainer.getVisibility() == View.VISIBLE) {
            return true;
        }

        // At the top level this returns false, so the back press is left to the caller.
        if (searching) {
            if (currentCategory != null) {
                // Moves one level up; with no parent registered, or no current category, it goes
                // to the top level.
                CategoryModel parent = categoryLookup.getParentCategoryOf(currentCategory);
                if (parent != null) {
                    // go up to parent
                    selectCategory(parent.id);
                } else {
                    // no parent registered so go to top level
                    selectCategory(0);
                }
            } else {
                selectCategory(0); // no parent
            }
            return true;
        } else {
            return false;
        }
    }

}
