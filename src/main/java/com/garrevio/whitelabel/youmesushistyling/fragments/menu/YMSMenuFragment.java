/*
 * Shows the menu either as the full item list with sticky category headers or as a
 * category-by-category drill-down, and adds items to the basket from it. Mode (1 full, 2 by
 * category) and categoryId (0 is the root) together choose the loader in reloadMenu, the adapter
 * in updateRecyclerAdapter, and whether the toolbar or the toggle row is shown. Dependencies are
 * injected in onCreate, and setupAdapters runs in onViewCreated before any load, since loads and
 * basket updates touch both adapters. Item taps and quick adds pass a time-of-sale check and an
 * age check before reaching the basket use case or the details screen.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.data.AgeGate;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.menu.MenuPlaceholder;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItems;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.views.MenuToggleButton;
import com.garrevio.whitelabel.youmesushistyling.BasketPanel;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails.YMSItemDetailsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.sticky.RecyclerHeaderItemAdapter;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.youmesushi.app.R;

import java.util.Locale;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class YMSMenuFragment extends TabFragment implements MenuListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llMenuToggle)
    LinearLayout llMenuToggle;
    @BindView(R.id.btnMenuAll)
    MenuToggleButton btnMenuAll;
    @BindView(R.id.btnMenuByCategory)
    MenuToggleButton btnMenuByCategory;
    AnalyticsTracker analytics;
    Picasso imageLoader;
    AppSettings appSession;
    /**
     * Basket observed in onResume; its item count decides whether the basket panel opens the
     * basket screen.
     */
    BasketState basketStore;
    MenuCache menuDataStore;
    MenuPlaceholder menuDataSource;
    BusinessProfile configStore;
    AppConfig catalogStore;
    UCItemGetCategories getCategories;
    UCGetAllCategoriesAndItems getAllCategoriesAndItems;
    UCItemGetItem getItem;
    UCBasketChangeItemQuantity changeItemQuantity;
    UCBasketChangeLineQuantity changeLineQuantity;
    UCBasketApplyCoupon applyCoupon;

    /**
     * Gives the selected store's sale-time window and a selection stream watched in onResume.
     */
    StoreSelection basketRepository;

    /**
     * FontCache given to BasketPanel and to the sticky-header adapter.
     */
    FontCache basketState;

    /**
     * Adapter for the full menu with sticky category headers, used only in mode 1 at the root.
     */
    RecyclerHeaderItemAdapter headerItemAdapter;

    /**
     * Plain adapter for a single category, used in every other case.
     */
    MenuAdapter menuItemAdapter;

    /**
     * Item decoration drawing sticky headers from headerItemAdapter.
     */
    StickyRecyclerHeadersDecoration headerAdapter;

    /**
     * Touch listener for those headers, built on headerAdapter; the two are attached and detached
     * together.
     */
    StickyRecyclerHeadersTouchListener headerDecoration;

    private String toolbarTitle;
    private ActionBar actionBar;

    @BindView(R.id.rv_menu)
    RecyclerView recyclerView;

    @BindView(R.id.srlSwipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.llBasketPanel)
    LinearLayout llBasketPanel;

    private BasketPanel basketPanel;

    ProgressIndicator progressController;
    AgeGate ageGate;

    /**
     * 1 is the full menu, 2 is browsing by category; other values fall back to 1 in onViewCreated.
     */
    private int menuMode;
    /**
     * Current category; 0 is the root level.
     */
    private int categoryId;
    /**
     * Cleared by onBackPressed each time it leaves a category.
     */
    CompositeSubscription subscriptions4 = new CompositeSubscription();

    public static YMSMenuFragment newInstance(final int tabIndex) {
        YMSMenuFragment result = new YMSMenuFragment();
        result.setArguments(createArguments(tabIndex));
        return result;
    }


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dependencies are assigned here, before onViewCreated builds BasketPanel and the adapters
		// from them.
		AppComponentHolder.getInstance().inject(this);
        // These keys are the ones buildArguments writes. A bundle without them yields categoryId 0
        // and menuMode 0, and onViewCreated maps mode 0 to the full menu. When getArguments() is null, start
        // at the root in full-menu mode.
        if(getArguments()!=null){
            categoryId=getArguments().getInt("CAT_ID");
            menuMode=getArguments().getInt("LAST_MENU_MODE");
        }else {
            categoryId=0;
            menuMode=1;
        }

        // Needed so this fragment receives onOptionsItemSelected for the toolbar's up button.
        setHasOptionsMenu(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, which updateTitle shows only inside a category, steps back one level; the
        // event still goes to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.yms_fragment_4, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Binding comes first because every later step here touches the bound views.
		ButterKnife.bind(this, view);
        // BasketPanel draws into llBasketPanel using configStore and the FontCache;
        // basketUpdateAction keeps it current.
        basketPanel=new BasketPanel(getContext(), configStore, basketState, llBasketPanel);
        // The fragment's own toolbar becomes the host's action bar, which updateTitle then titles.
        getHostActivity().setSupportActionBar(toolbar);
        actionBar = getHostActivity().getSupportActionBar();

        // Adapters must exist before showMenuMode, which installs one of them on the list.
        setupAdapters();

        btnMenuAll.setOnClickListener(v -> onMenuAllClicked(v));
        btnMenuByCategory.setOnClickListener(v -> onMenuByCategoryClicked(v));
        // Pull-to-refresh reruns whichever load reloadMenu picks for the current mode and
        // category.
        swipeRefreshLayout.setOnRefreshListener(this::reloadMenu);

		// Unknown saved modes fall back to the full menu
		if (menuMode == 1 || menuMode == 2) {
			showMenuMode(menuMode, false);
		} else {
			showMenuMode(1, false);
		}
		updateToolbarVisibility();
		updateTitle();
	}

    private void onMenuAllClicked(View v) {
        // At the root, mode 1 loads everything into the sticky-header list.
        showMenuMode(1, true);
        reloadMenu();
    }

    private void onMenuByCategoryClicked(View v) {
        // At the root, mode 2 loads category 0 through getCategories into the plain list.
        showMenuMode(2, true);
        reloadMenu();
    }
	
	@Override
	public void onResume() {
		super.onResume();

		// subscriptions is the inherited set; basketUpdateAction is also called once directly so
		// the panel and lists show the current basket without depending on observe() emitting at
		// once.
		subscriptions.add(basketStore.observe().subscribe(basketUpdateAction));
        basketUpdateAction.call(basketStore);

        // Store-selection changes reach onBasketCountChanged, which may reload the menu.
        subscriptions.add(basketRepository.observeSelection().subscribe(ssid->onBasketCountChanged(ssid)));

        // Each resume reloads, so coming back from details or the basket refetches the current
        // view.
        reloadMenu();
	}

    private void onBasketCountChanged(Integer ssid) {
        // Only a value of 0 triggers a reload; any other selection value is ignored.
        if(ssid==0){
            reloadMenu();
        }
    }

    public void setupAdapters() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both adapters get this fragment as their MenuListener; only the header adapter also gets
        // the FontCache.
        headerItemAdapter = new RecyclerHeaderItemAdapter(basketStore, menuDataStore, imageLoader, catalogStore, configStore, basketRepository, basketState, this);

        // The decoration draws the header adapter's sticky headers, and the touch listener routes
        // taps on those headers through the same decoration.
        headerAdapter = new StickyRecyclerHeadersDecoration(headerItemAdapter);
        headerDecoration = new StickyRecyclerHeadersTouchListener(recyclerView, headerAdapter);

        menuItemAdapter = new MenuAdapter(basketStore, menuDataStore, imageLoader, catalogStore, configStore, basketRepository, this);
    }

    // The sticky-header list is only used for the full menu at the root category
    public void updateRecyclerAdapter() {
        if (menuMode == 1 && categoryId == 0) {
            recyclerView.setAdapter(headerItemAdapter);
            // Removing before adding keeps exactly one decoration and one touch listener attached
            // however often this runs, since RecyclerView would otherwise stack duplicates.
            recyclerView.removeItemDecoration(headerAdapter);
            recyclerView.removeOnItemTouchListener(headerDecoration);
            recyclerView.addItemDecoration(headerAdapter);
            recyclerView.addOnItemTouchListener(headerDecoration);
        } else {
            // Mode 2, or any category below the root, uses the plain adapter with sticky-header
            // handling detached.
            recyclerView.setAdapter(menuItemAdapter);
            recyclerView.removeItemDecoration(headerAdapter);
            recyclerView.removeOnItemTouchListener(headerDecoration);
        }
    }

    public void showMenuMode(int menuMode, boolean fromUserSelection) {
        // The field is set first because both helpers below read it rather than the parameter.
        this.menuMode = menuMode;

        updateMenuToggles(fromUserSelection);

        updateRecyclerAdapter();
    }

    public void updateMenuToggles(boolean animated) {
        // Any mode other than 1 or 2 leaves both buttons as they are.
        if (menuMode == 1) {
            btnMenuAll.setToggled(true, animated);
            btnMenuByCategory.setToggled(false, animated);
        } else if (menuMode == 2) {
            btnMenuAll.setToggled(false, animated);
            btnMenuByCategory.setToggled(true, animated);
        }
    }

    public void updateToolbarVisibility() {
        // At the root the toggle row replaces the toolbar; inside a category the toolbar with its
        // title and up arrow shows instead.
        if (categoryId == 0) {
            toolbar.setVisibility(View.GONE);
            llMenuToggle.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            llMenuToggle.setVisibility(View.GONE);
        }
    }

    public void loadAllItems() {
        // The spinner shows and the list hides until the load finishes.
        swipeRefreshLayout.setRefreshing(true);

        recyclerView.setVisibility(View.GONE);

        // Success runs onAllItemsLoaded and failure runs onAllItemsFailed; both stop the spinner.
        getAllCategoriesAndItems.execute(null).subscribe(loaded -> onAllItemsLoaded(loaded),true, ()->onAllItemsFailed());
    }

    private void onAllItemsLoaded(Boolean loaded) {
        swipeRefreshLayout.setRefreshing(false);

        // populateItems runs whatever Boolean arrives, and the list is shown again.
        headerItemAdapter.populateItems();

        recyclerView.setVisibility(View.VISIBLE);

    }
    private void onAllItemsFailed() {
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
    }


    private void loadCategory(int catId) {
        // categoryId changes before the request, so back navigation and basket updates see the new
        // id even if loading fails.
        categoryId=catId;
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.GONE);
        getCategories.execute(catId).subscribe(loaded -> onCategoryLoaded(loaded), true, ()->onCategoryFailed());
    }

    private void onCategoryLoaded(Boolean loaded){
        swipeRefreshLayout.setRefreshing(false);
        // With false the spinner stops but the list stays hidden and toolbar and title are left as
        // they were.
        if(loaded) {
            updateToolbarVisibility();
            updateTitle();
            updateRecyclerAdapter();
            // The plain adapter is pointed at the new category after the adapter swap.
            menuItemAdapter.setCategory(categoryId);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
    private void onCategoryFailed(){
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
    }

    public void updateTitle() {
        // A category the cache returns gives its name and an up arrow; an id it returns null for
        // gives "Menu" without one.
        CategoryModel selectedCategory = menuDataStore.getCategory(categoryId);
        if (selectedCategory != null) {
            toolbarTitle = "" + selectedCategory.name;
            actionBar.setTitle(toolbarTitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        } else {
            toolbarTitle = "Menu";
            actionBar.setTitle(toolbarTitle);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    public void reloadMenu() {
        // Mode 1 at the root uses the combined loader; every other case, including mode 2 at the
        // root (category 0), loads a single category.
        if (menuMode == 1 && categoryId == 0) {
            loadAllItems();
        } else {
            loadCategory(categoryId);
        }
    }

    @Override
    public void dispatch(CategoryModel category) {
        // Drilling into a subcategory: the id is set at once, and toolbar, title and adapter
        // update once loadCategory succeeds.
        loadCategory(category.id);
    }

    // Steps up one category level; returns false when already at the root
    @Override
    public boolean onBackPressed() {
        if (categoryId != 0) {
            subscriptions4.clear();
            CategoryModel pastCat = menuDataStore.getParentCategory(categoryId);
            // In mode 1 back always returns to the root; in mode 2 it climbs to the parent, e.g.
            // categoryId 12 with parent 5 becomes 5 and reloads category 5, while a category
            // without a parent drops to 0.
            if (pastCat != null && menuMode!=1) {
                categoryId = pastCat.id;
            } else {
                categoryId = 0;
            }
            // Toggles, toolbar and adapter are set to the new level before its data loads.
            updateToolbarVisibility();
            updateTitle();
            updateMenuToggles(false);
            updateRecyclerAdapter();
            reloadMenu();
            return true;
        }
        return false;
    }
    @OnClick(R.id.llBasketPanel)
    void onBasketPanelClicked() {
        // With an empty basket a tap on the panel does nothing.
        if (basketStore.getItemCount() == 0) {
            return;
        }
        startActivity(new Intent(getHostActivity(), YMSBasketActivity.class));
    }

    @Override
    public void onItemQuickAdd(ItemModel item) {
        // The time-of-sale check runs first; a blocked item shows its message and stops here,
        // before any age prompt.
        if(isBlockedByRestriction(item)){
            return;
        }
        // An age-restricted item prompts unless ageGate.age already reaches its limit; e.g. limit
        // 18 with age 0 shows the dialog, age 18 skips it.
        if (item.ageRestrictionYears > 0 && ageGate.age < item.ageRestrictionYears) {
            showAgeRestrictionDialog(item, (dialog, action) -> addItemAfterAgeCheck(item, dialog, action));
            return;
        }
        changeBasketQuantity(item.itemId, true);
        analytics.trackButtonPressWithValue("menu_quick_add", 1);
    }

    private void addItemAfterAgeCheck(ItemModel item, MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        // Confirming records the item's limit as the age, so later items with the same or lower
        // limit skip the prompt; an item with limit 21 after confirming 18 still asks.
        ageGate.age = item.ageRestrictionYears;
        changeBasketQuantity(item.itemId, true);
        analytics.trackButtonPressWithValue("menu_quick_add", 1);
    }

    @Override
    public void onItemTap(ItemModel item) {
        Log.d("FEO1", "onItemTap : "+item.name);
        if(isBlockedByRestriction(item)){
            return;
        }

        // The category name is fetched with item.id before any dialog and captured for the delayed
        // opening.
        String category=menuDataStore.getCategoryName(item.id);
        if (item.ageRestrictionYears > 0 && ageGate.age < item.ageRestrictionYears) {
            showAgeRestrictionDialog(item, (dialog, action) -> openItemDetailsAfterAgeCheck(item,category,dialog, action));
            return;
        }
        openItemDetails(YMSItemDetailsFragment.newArguments(item.itemId, 0, getTabIndex(), category));
    }

    private void openItemDetailsAfterAgeCheck(ItemModel item, String category, MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        ageGate.age = item.ageRestrictionYears;
        openItemDetails(YMSItemDetailsFragment.newArguments(item.itemId, 0, getTabIndex(), category));
    }

    private void openItemDetails(Bundle arguments) {
        // The third bundle carries this fragment's tab, category and mode under the keys onCreate
        // reads, for navigateTo to use alongside the details arguments.
        navigateTo(YMSItemDetailsFragment.class, arguments, buildArguments(getTabIndex(), categoryId, menuMode));
    }

    /**
     * Adds the two keys onCreate reads to the plain tab arguments.
     */
    public static Bundle buildArguments(final int tabIndex, int catId, int menuMode) {
        Bundle result = TabFragment.createArguments(tabIndex);
        result.putInt("CAT_ID", catId);
        result.putInt("LAST_MENU_MODE",menuMode);
        return result;
    }
	// Returns true (and tells the user) when a time-restricted item cannot be sold right now
	private boolean isBlockedByRestriction(ItemModel item) {
        // Only items flagged for time-limited sale are checked; a store with no sale window allows
        // them.
        if(item.timeSaleRestriction){
            TimeSegment timeRestriction = basketRepository.getSelectedStore().restrictedItemsSaleTime;
            if (timeRestriction == null) {
                return false;
            }
            // Blocked when the current time lies outside the store's window.
            boolean inRestriction = !timeRestriction.contains(AppUtils.now());
            if (inRestriction) {
                // The message gets the window's end then its start as its two format arguments.
                showMessage(getString(R.string.basket_restricted_items_title), String.format(Locale.getDefault(), getString(R.string.basket_restricted_items_add_body), AppUtils.TextFormatter.formatTime(timeRestriction.end), AppUtils.TextFormatter.formatTime(timeRestriction.start)), (MaterialDialog.SingleButtonCallback) null);
            }
            return inRestriction;
        }
        return false;
    }

    private void showAgeRestrictionDialog(ItemModel item, MaterialDialog.SingleButtonCallback callback) {
        // Positive runs the caller's callback; cancel, back or an outside tap only closes the
        // dialog, so nothing is added or opened.
        DialogFactory.baseDialogBuilder(getContext()).title(R.string.age_restricted_item).content(R.string.age_restricted_item_body, new Object[]{Integer.valueOf(item.ageRestrictionYears)}).positiveText(getString(R.string.i_am_at_least, new Object[]{Integer.valueOf(item.ageRestrictionYears)})).onPositive(callback).negativeText(R.string.cancel).onNegative(YMSMenuFragment::dismissDialog).canceledOnTouchOutside(true).cancelable(true).show();
    }

    static private void dismissDialog(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    private void changeBasketQuantity(int itemId, boolean increase) {
        // increase maps to +1, otherwise -1; the code here only ever passes true.
        UCBasketChangeItemQuantity.Request changeRq=new UCBasketChangeItemQuantity.Request(itemId,increase?1:-1);

        // The "basket" tag pairs this show with the hide in both result handlers, so the indicator
        // clears on success and failure alike.
        progressController.show(R.string.progress_basket_change,"basket");
        changeItemQuantity.execute(changeRq).subscribe(loaded -> onBasketChangeDone(loaded),true,()->onBasketChangeFailed());
    }

    private void onBasketChangeDone(Boolean loaded) {
        progressController.hide("basket");
    }
    private void onBasketChangeFailed() {
        progressController.hide("basket");
    }

    /**
     * Shared by the basket subscription and the direct call in onResume; it uses basketPanel and
     * both adapters, so it must not run before onViewCreated.
     */
    private final Action1<BasketState> basketUpdateAction = new Action1<BasketState>() {
        @Override
        public void call(final BasketState basket) {
            onBasketStateChanged(basket);
        }
        public void onBasketStateChanged(final BasketState state) {
            basketPanel.updateSummary(state);
            // Re-setting the category and notifying the header adapter refreshes both lists after
            // any basket change, whichever one is on screen.
            menuItemAdapter.setCategory(categoryId);
            headerItemAdapter.notifyDataSetChanged();
        }
    };

}
