/*
 * Shows one menu item and lets the user choose quantity, size, option values and free-text
 * instructions, then adds the item to the basket, updates an existing basket line or removes it.
 * onCreate reads the arguments, and onCreateView binds the views and calls loadItem, which takes
 * the item from the cache or fetches it. bindItem then seeds the selection state, either from the
 * edited basket line or from defaults, and renderItem fills the screen. Quantity, sizeId,
 * selectedOptions and optionValid are shared by all handlers, and each change re-runs validity,
 * the options adapter and the price. The add button sends the state to a basket use case and
 * closes the screen on success.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.ScreenLogger;
import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.complexitem.OptionSelection;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MarkerModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.garrevio.whitelabel.menu.SizeModel;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.youmesushistyling.BasketPanel;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.AnimatedButton;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import rx.functions.Action0;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * Acts as the ItemOptionListener for its own options list, so option taps in the adapter come back
 * to onOptionValueSelected and onOptionValueChecked here.
 */
public class YMSItemDetailsFragment extends TabFragment implements ItemOptionListener
{

    @Inject AnalyticsTracker analytics;
    @Inject MenuCache itemRepository;
    @Inject StoreSelection settingsProvider;
    @Inject BusinessProfile businessProfile;
    @Inject Picasso picasso;
    @Inject BasketState basketState;
    @Inject AppConfig appConfig;
    @Inject ProgressIndicator progressDialogHelper;
    @Inject FontCache fontProvider;

    /**
     * The first use case fetches an item that is not in the menu cache. The second adds a basket
     * line or updates one. The third removes a line when the quantity drops to zero.
     */
    @Inject UCItemGetItem getItemUseCase;
    @Inject UCBasketChangeItemQuantity changeQuantityUseCase;
    @Inject UCBasketRemoveLine removeLineUseCase;

    @BindView(R.id.itemDescription) TextView itemDescription;
    @BindView(R.id.item_imageLayout) View itemImageLayout;
    @BindView(R.id.item_imageView) ImageView itemImageView;
    @BindView(R.id.itemName) TextView itemNameView;
    @BindView(R.id.root) View layoutRoot;
    @BindView(R.id.llBasketPanel) LinearLayout llBasketPanel;
    @BindView(R.id.minusButton) View minusButton;
    @BindView(R.id.price) TextView priceView;
    @BindView(R.id.quantity) TextView quantityView;
    @BindView(R.id.sizePickerLayout) View sizePickerLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.etItemCustomInstructions) EditText etItemCustomInstructions;

    @BindView(R.id.btn_addToOrder) AnimatedButton addToOrderButton;

    @BindView(R.id.tvItemsAddedCount) TextView tvItemsAddedCount;
    @BindView(R.id.tvOrderPrice) TextView tvOrderPrice;
    @BindView(R.id.tvViewBasket) TextView tvViewBasket;

    @BindView(R.id.llAllergensContainer) LinearLayout llAllergensContainer;
    @BindView(R.id.llAllergensRoot) LinearLayout llAllergensRoot;
    @BindView(R.id.llItemCustomInstructions) LinearLayout llItemCustomInstructions;

    @BindView(R.id.llMarkersContainer) LinearLayout llMarkersContainer;

    @BindView(R.id.tvQuantityLabel) TextView tvQuantityLabel;
    @BindView(R.id.tvSizeHeader) TextView tvSizeHeader;
    @BindView(R.id.tvSizeName) TextView tvSizeName;
    @BindView(R.id.tvSizePrice) TextView tvSizePrice;

    /**
     * Stays -1 until bindItem sets it to 1 in add mode or to the line's quantity in edit mode.
     * renderItem runs only after bindItem, so -1 is never shown.
     */
    private int quantity = -1;

    private ItemOptionsAdapter optionsAdapter;

    /**
     * Stored under EDIT_MODE; add mode is 0, so a bundle without that key opens in add mode.
     */
    private static final int EDIT_MODE_ADD_MODE = 0;
    private static final int EDIT_MODE_EDIT_MODE = 1;
    private static final String EDIT_MODE = "EDIT_MODE";
    private static final String ITEM_ID = "ITEM_ID";
    private static final String LINE_ID = "LINE_ID";
    private static final String TOOLBAR_TITLE = "TOOLBAR_TITLE";

    private int editMode;
    private int itemId;
    /**
     * Read only in edit mode, so it stays 0 when adding; submitBasketChange sends it only when it
     * is non-zero.
     */
    private int lineId;

    private ItemModel currentItem;
    private String toolbarTitle;
    private ActionBar actionBar;

    /**
     * Key into currentItem.sizesById. updateSizeView and computePrice look it up there, so
     * whenever the item has sizes it must be a key present in that map.
     */
    private int sizeId;
    private String instructions;
    /**
     * Maps option id to one slot per allowed instance; each slot holds a chosen value id, or 0
     * when empty. Example: an option with 3 instances and one pick holds {12, 0, 0}.
     */
    private SparseArray<int[]> selectedOptions;
    /**
     * Whether each option's dependencies are met. SparseBooleanArray.get returns false for ids
     * never stored.
     */
    private final SparseBooleanArray optionValid = new SparseBooleanArray();

    private BasketPanel basketPanel;

    /**
     * Single option picker, created on first use and reused afterwards. optionChoices parallels
     * the dialog's rows, selectedOption is the row currently marked, and currentOption with
     * currentOptionIndex name the slot being edited.
     */
    private MaterialDialog optionDialog;
    private OptionValueModel[] optionChoices;
    private OptionValueModel selectedOption;
    private OptionModel currentOption;
    private int currentOptionIndex;

    /**
     * Refreshes the basket summary panel; subscribed in onResume and also called once directly.
     */
    private final Action1<BasketState> basketCallback = new Action1<BasketState>()
    {
        @Override
        public void call(BasketState s)
        {
            basketPanel.updateSummary(s);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which uses the injected collaborators
        // straight away.
        AppComponentHolder.getInstance().inject(this);

        // Needed so the toolbar's up arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true);

        // editMode and toolbarTitle must be set here, because onCreateView reads both.
        readArguments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every menu item is reported as handled; only the up/home item does anything, which is
        // leaving the screen.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.yms_fragment_item_details2, container, false);
        ButterKnife.bind(this, view);

        // Making the toolbar the support action bar is what lets the title and up arrow below
        // apply to it.
        getHostActivity().setSupportActionBar(toolbar);

        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(toolbarTitle);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        this.basketPanel = new BasketPanel(getContext(), businessProfile, fontProvider, llBasketPanel);

        getResources().getInteger(R.integer.color_base_lighter);

        KeyboardFocusHelper helper = new KeyboardFocusHelper(getContext());
        helper.watchViews(etItemCustomInstructions);

        RecyclerView recyclerView = ButterKnife.findById(view, R.id.recyclerView);
        setupRecyclerView(recyclerView);

        // The basket summary panel appears only when adding; it is gone when editing an existing
        // line.
        if (editMode == EDIT_MODE_ADD_MODE)
        {
            llBasketPanel.setVisibility(View.VISIBLE);
            basketPanel.updateSummary(basketState);
        }
        else
        {
            llBasketPanel.setVisibility(View.GONE);
        }

        itemDescription.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        priceView.setTypeface(fontProvider.getTypeface("Roboto-Medium.ttf"));
        addToOrderButton.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        tvQuantityLabel.setTypeface(fontProvider.getTypeface("Roboto-Medium.ttf"));
        tvSizeHeader.setTypeface(fontProvider.getTypeface("Roboto-Medium.ttf"));
        tvSizeName.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));
        tvSizePrice.setTypeface(fontProvider.getTypeface("Roboto-Regular.ttf"));

        // Lets the instructions field scroll its own text while focused instead of the surrounding
        // layout taking the drag.
        etItemCustomInstructions.setOnTouchListener((v, event) -> preventParentIntercept(v, event));

        // Kept hidden until updatePrice runs at the end of renderItem, so a half-filled screen is
        // not shown while the item loads.
        layoutRoot.setVisibility(View.GONE);

        // Runs last because binding and rendering need the adapter, the basket panel and every
        // bound view.
        loadItem();

        return view;
    }

    /**
     * For a focused view, asks the parent chain not to intercept the touch stream. Returning false
     * leaves normal handling, such as cursor placement and scrolling, to the EditText itself.
     */
    private static boolean preventParentIntercept(View v, MotionEvent event)
    {
        if (v.isFocused())
        {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    private void setupRecyclerView(final RecyclerView recyclerView)
    {
        // Turns off the list's own nested scrolling so it moves with the enclosing layout; the
        // call exists only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            recyclerView.setNestedScrollingEnabled(false);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing this fragment as listener is what routes option row events back to it.
        optionsAdapter = new ItemOptionsAdapter(this);
        recyclerView.setAdapter(optionsAdapter);
        recyclerView.setItemAnimator(new FadeInAnimator());
    }

    /**
     * Builds on the base tab bundle for idx and adds the item id, edit mode and toolbar title.
     */
    public static Bundle newArguments(int itemId, int editMode, int idx, String toolbarTitle)
    {
        Bundle args = createArguments(idx);
        args.putInt(ITEM_ID, itemId);
        args.putInt(EDIT_MODE, editMode);
        args.putString(TOOLBAR_TITLE, toolbarTitle);
        return args;
    }

    /**
     * Use for editing a basket line; the line id is read back only when editMode is
     * EDIT_MODE_EDIT_MODE.
     */
    public static Bundle newArgumentsWithLine(int itemId, int editMode, int idx, String toolbarTitle, int lineId)
    {
        Bundle args = newArguments(itemId, editMode, idx, toolbarTitle);
        args.putInt(LINE_ID, lineId);
        return args;
    }

    /**
     * Missing int keys read as 0, so a missing edit mode means add mode; a missing title falls
     * back to "Item details".
     */
    private void readArguments()
    {
        Bundle args = getArguments();
        editMode = args.getInt(EDIT_MODE);
        itemId = args.getInt(ITEM_ID);
        if (editMode == EDIT_MODE_EDIT_MODE)
        {
            lineId = args.getInt(LINE_ID);
        }

        toolbarTitle = args.getString(TOOLBAR_TITLE, "Item details");
    }

    /**
     * The cache answers synchronously. Otherwise the item is fetched through the use case, and a
     * null result takes the same exit as an error.
     */
    private void loadItem()
    {
        ItemModel item = itemRepository.getItem(itemId);
        if (item != null)
        {
            bindItem(item);
            renderItem();
        }
        else
        {
            Action0 fail = this::onItemNotFound;

            getItemUseCase.execute(itemId).subscribe(item1 -> this.onItemLoaded(fail, item1), true, fail);
        }
    }

    /**
     * Logs the id and leaves the screen, since there is nothing to show.
     */
    private void onItemNotFound()
    {
        Timber.w("no item was retrieved for the given itemId[%d]!", itemId);
        onBackPressed();
    }

    private void onItemLoaded(Action0 fail, ItemModel item)
    {
        if (item != null)
        {
            bindItem(item);
            renderItem();
        }
        else
        {
            fail.call();
        }
    }

    /**
     * Seeds quantity, size, instructions and option slots, sets the button for add or update, then
     * settles option validity. It must run before renderItem, which reads all of this state.
     */
    private void bindItem(final ItemModel item)
    {
        this.currentItem = item;

        ScreenLogger.logItemLookedAt(item, editMode == EDIT_MODE_EDIT_MODE);

        // initialise option settings, pre-populating everything
        if (editMode == EDIT_MODE_EDIT_MODE)
        {
            addToOrderButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.yms_btn_update_order));
            addToOrderButton.setText(R.string.complex_item_fragment_update_order);

            // The line's stored values become the starting state, so the screen opens with what is
            // already in the basket.
            final BasketLine line = basketState.getLine(lineId);
            quantity = line.quantity;
            addToOrderButton.setInitialQuantity(quantity);
            sizeId = line.sizeId;
            instructions = line.customerInstructions;

            if (item.options != null)
            {
                final int optionCount = item.options.length;
                selectedOptions = new SparseArray<>(optionCount);
                for (int i = 0; i < optionCount; i++)
                {
                    final OptionModel option = item.options[i];
                    final int optionId = option.id;
                    final int instances = option.instances;

                    int[] optionValues = line.optionValues != null ? line.optionValues.get(
                            optionId) : null;
                    // Slot arrays must have exactly `instances` entries. A missing or differently
                    // sized stored array is replaced by a zeroed one with the stored ids copied to
                    // the front. Example: instances 3 and stored {5} give {5, 0, 0}.
                    if (optionValues == null || optionValues.length != instances)
                    {
                        int[] newValues = new int[instances];
                        if (optionValues != null)
                        {
                            System.arraycopy(optionValues, 0, newValues, 0, optionValues.length);
                        }

                        optionValues = newValues;
                    }

                    selectedOptions.put(optionId, optionValues);
                }
            }
        }
        else
        {
            addToOrderButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.yms_btn_add_to_order));
            addToOrderButton.setText(R.string.yms_add_to_order);

            quantity = 1;
            instructions = null;
            if (item.options != null && item.options.length > 0)
            {
                selectedOptions = new SparseArray<>(item.options.length);

                for (OptionModel option : item.options)
                {
                    // The null check means an option id seen twice is filled only once.
                    int[] values = selectedOptions.get(option.id);
                    if (values == null)
                    {
                        values = new int[option.instances];
                        // Add mode pre-fills required slots so a new item starts out meeting each
                        // option's minimum where possible.
                        fillOptionSlots(option, values, false);
                        selectedOptions.put(option.id, values);
                    }
                }
            }

            if (item.sizesById != null && item.sizesById.size() > 0)
            {
                // Defaults to the first key in sizesById's order.
                sizeId = item.sizesById.keyAt(0);
            }
        }

        // Both sold-out codes hide the button. INVISIBLE rather than GONE keeps its space in the
        // layout.
        if (item.soldOut == 1)
        {
            addToOrderButton.setVisibility(View.INVISIBLE);
        }
        else if (item.soldOut == 2)
        {
            addToOrderButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            addToOrderButton.setVisibility(View.VISIBLE);
        }

        if (item.options != null && item.options.length > 0)
        {
            for (OptionModel option : item.options)
            {
                if (option.dependencyIds != null && option.dependencyIds.length > 0)
                {
                    // An option with dependencies starts valid only if some selected value matches
                    // one of its dependencyIds. Otherwise its slots are zeroed so no stale choice
                    // is priced or sent.
                    if (OptionSelection.containsAnyOf(selectedOptions, option.dependencyIds))
                    {
                        optionValid.put(option.id, true);
                    }
                    else
                    {
                        optionValid.put(option.id, false);
                        int[] values = selectedOptions.get(option.id);
                        for (int i = 0; i < values.length; i++)
                        {
                            values[i] = 0;
                        }
                    }
                }
                else
                {
                    optionValid.put(option.id, true);
                }
            }

            // Clearing an option here can break the dependencies of others; this call settles
            // those knock-on changes.
            updateOptionValidity();
        }
    }

    /**
     * Fills the first minSelected empty slots for list-style options; grid options are left alone.
     * Mutually exclusive options get distinct values in order, others repeat the first value.
     * Example: minSelected 2 with values A, B, C gives {A, B} or {A, A}.
     */
    private void fillOptionSlots(OptionModel option, int[] values, boolean notifyAdapter)
    {
        if (!option.displayAsGrid)
        {
            int lastId = 0;
            for (int i = 0; i < option.minSelected; i++)
            {
                // auto-populate any option groups that require it
                final OptionValueModel valueModel = option.mutuallyExclusive
                        ? option.values[i]
                        : option.values[0];
                if (values[i] == 0)
                {
                    values[i] = valueModel.id;
                }

                // A newly filled value may satisfy another option's dependencies, so validity is
                // re-checked for each new distinct id. This nests inside updateOptionValidity,
                // which marks the option valid before calling here, so the same option is not
                // refilled.
                if (notifyAdapter && lastId != valueModel.id)
                {
                    // refresh group validity
                    lastId = valueModel.id;
                    updateOptionValidity();
                }
            }
        }
    }

    /**
     * Acts only on options whose dependency state has flipped since optionValid was last stored. A
     * newly valid option gets default slots; a newly invalid one has its slots cleared. Options
     * without dependencies are never touched here.
     */
    private void updateOptionValidity()
    {
        if (currentItem.options == null)
        {
            return;
        }

        final int optionCount = currentItem.options.length;

        boolean modifiedOptions = false;

        for (int i = 0; i < optionCount; i++)
        {
            OptionModel option = currentItem.options[i];
            if (option.dependencyIds != null)
            {
                if (option.dependencyIds.length > 0)
                {
                    boolean wasValid = optionValid.get(option.id);
                    boolean valid = OptionSelection.containsAnyOf(selectedOptions, option.dependencyIds);
                    if (!wasValid && valid)
                    {
                        optionValid.put(option.id, true);
                        int[] values = selectedOptions.get(option.id);
                        if (values == null)
                        {
                            values = new int[option.instances];
                            selectedOptions.put(option.id, values);
                        }
                        // Fills default values and may re-enter this method when those values
                        // unlock further options.
                        fillOptionSlots(option, values, true);
                    }
                    else if (wasValid && !valid)
                    {
                        optionValid.put(option.id, false);
                        int[] values = selectedOptions.get(option.id);
                        if (values != null)
                        {
                            for (int j = 0; j < values.length; j++)
                            {
                                values[j] = 0;
                            }
                        }
                        // The cleared values may have been what satisfied other options, which
                        // therefore need another pass.
                        modifiedOptions = true;
                    }
                }
            }
        }

        // Repeats until a pass clears nothing.
        if (modifiedOptions)
        {
            // if we had to clear some options, we must re-validate the item
            updateOptionValidity();
        }
    }

    /**
     * Fills every view from currentItem and the state set by bindItem. It ends with updatePrice,
     * which reveals the layout.
     */
    private void renderItem()
    {
        if (currentItem == null)
        {
            return;
        }

        // Records the screen view only while this tab is the one the user sees.
        if (getUserVisibleHint())
        {
            analytics.trackScreen("Menu item: " + currentItem.name);
        }

        updateQuantityViews();

        // Image stuff
        final String imgUrl = currentItem.imageFullUrl;
        if (imgUrl != null)
        {
            picasso.load(imgUrl).into(itemImageView);
        }
        else
        {
            // Without an item image, an image URL from the app configuration is loaded instead.
            picasso.load(appConfig.imageUrls.get(2)).into(itemImageView);
        }

        // Name
        if (currentItem.name != null && !currentItem.name.isEmpty())
        {
            itemNameView.setVisibility(View.VISIBLE);
            itemNameView.setText(currentItem.name);
        }
        else
        {
            itemNameView.setVisibility(View.GONE);
        }

        // Description
        if (currentItem.description != null && currentItem.description.length() > 0)
        {
            itemDescription.setText(currentItem.description);
            itemDescription.setVisibility(View.VISIBLE);
        }
        else
        {
            itemDescription.setVisibility(View.GONE);
        }

        final List<AllergenEntry> productMarkers = new ArrayList<AllergenEntry>();
        final List<AllergenEntry> allergens = new ArrayList<AllergenEntry>();
        boolean addAllergensHeader = false;
        // Markers flagged allergen go to the allergen section; the rest show as a compact row of
        // product icons.
        if (currentItem.markers != null)
        {
            for (MarkerModel marker : currentItem.markers)
            {
                if (marker.allergen)
                {
                    allergens.add(new AllergenEntry(marker.imageFullUrl, marker.shortName));
                    addAllergensHeader = true;
                }
                else
                {
                    productMarkers.add(new AllergenEntry(marker.imageFullUrl, marker.shortName));
                }
            }
        }

        for (int i = 0; i < productMarkers.size(); i++)
        {
            final ImageView iv = new ImageView(getContext());
            llMarkersContainer.addView(iv);

            // Every icon after the first gets a 4 dp gap on its left.
            if (i != 0)
            {
                setMarginsDp(iv, 4, 0, 0, 0);
            }

            picasso.load(productMarkers.get(i).getImageUrl()).into(iv);
        }

        // Tapping the marker row lists the product markers with icon and label.
        llMarkersContainer.setOnClickListener(v -> onMarkersClicked(productMarkers, v));

        // The allergen section appears only if at least one allergen marker exists.
        if (addAllergensHeader)
        {
            llAllergensRoot.setVisibility(View.VISIBLE);
            for (int i = 0; i < allergens.size(); i++)
            {
                final ImageView iv = new ImageView(getContext());
                setMarginsDp(iv, 8, 8, 8, 8);
                llAllergensContainer.addView(iv);

                picasso.load(allergens.get(i).getImageUrl()).into(iv);
            }

            llAllergensContainer.setOnClickListener(v -> onAllergensClicked(allergens, v));
        }
        else
        {
            llAllergensRoot.setVisibility(View.GONE);
        }

        updateSizeView();
        notifyAdapter();

        // The instructions box appears only for items that accept instructions. It takes the
        // selected store's placeholder as hint and is pre-filled with any instructions stored on
        // the edited line.
        if (currentItem.acceptInstructions)
        {
            llItemCustomInstructions.setVisibility(View.VISIBLE);

            StoreProfile store = settingsProvider.getSelectedStore();
            if (store != null)
            {
                String instructionsPlaceholder = store.customerInstructionsPlaceholder;
                if (instructionsPlaceholder != null && !instructionsPlaceholder.isEmpty())
                {
                    etItemCustomInstructions.setHint(instructionsPlaceholder);
                }
            }

            if (instructions != null && !instructions.isEmpty())
            {
                etItemCustomInstructions.setText(instructions);
            }
        }
        else
        {
            llItemCustomInstructions.setVisibility(View.GONE);
        }

        updatePrice();
    }

    /**
     * Image URL and label pair, used for both product markers and allergens in the icon rows and
     * the dialog.
     */
    private class AllergenEntry
    {
        String imageUrl;
        String label;

        public AllergenEntry(String imageUrl, String label)
        {
            this.imageUrl = imageUrl;
            this.label = label;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }

        public String getLabel()
        {
            return label;
        }
    }

    /**
     * Both click handlers ignore the view and open the same dialog for whichever list they were
     * given.
     */
    private void onMarkersClicked(List<AllergenEntry> allergens, View view)
    {
        showAllergyDialog(allergens);
    }

    private void onAllergensClicked(List<AllergenEntry> allergens, View view)
    {
        showAllergyDialog(allergens);
    }

    /**
     * Shows the chosen size's name and price when the item has sizes, otherwise hides the picker.
     */
    private void updateSizeView()
    {
        if (currentItem.sizesById != null)
        {
            sizePickerLayout.setVisibility(View.VISIBLE);
            SizeModel size = currentItem.sizesById.get(sizeId);
            tvSizeName.setText(size.name);
            String sizeStr = tvSizePrice.getResources().getString(R.string.yms_pound_two_decimal, size.price);
            tvSizePrice.setText(sizeStr);
        }
        else
        {
            sizePickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the adapter the live item, size, selection and validity so option rows match the
     * current state. It is called after every change.
     */
    private void notifyAdapter()
    {
        optionsAdapter.bindItem(currentItem, sizeId, selectedOptions, optionValid);
    }

    private void updatePrice()
    {
        // Locale.US keeps a dot as decimal separator whatever the device locale.
        priceView.setText(String.format(Locale.US, getString(R.string.price_pounds_2decimal_places), computePrice()));

        // First call reveals the root hidden in onCreateView; later calls leave it visible.
        layoutRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Starts from the size price or item price and adds option extras, then multiplies by
     * quantity. Slots whose id has no entry in valuesById are neither counted nor charged.
     */
    private double computePrice()
    {
        boolean sizes = currentItem.sizesById != null;

        double price = sizes
                ? currentItem.sizesById.get(sizeId).price
                : currentItem.price;

        if (selectedOptions != null)
        {
            final int optionTypes = selectedOptions.size();
            for (int i = 0; i < optionTypes; i++)
            {
                final OptionModel model = currentItem.findOption(selectedOptions.keyAt(i));
                if (model != null)
                {
                    final int[] options = selectedOptions.valueAt(i);
                    int selected = 0;
                    for (int optionId : options)
                    {
                        final OptionValueModel value = model.valuesById.get(optionId);
                        if (value != null)
                        {
                            ++selected;
                            // Only picks from the threshold-th onward cost extra. Example:
                            // threshold 3 and three picks at 0.50 each charge only the third,
                            // adding 0.50.
                            if (selected >= model.extraCostInstancesThreshold)
                            {
                                if (sizes && value.extraSizeCostsBySizeId != null)
                                {
                                    // A size-specific extra is used when present, with extraCost
                                    // as the fallback for this size.
                                    price += value.extraSizeCostsBySizeId.get(sizeId, value.extraCost);
                                }
                                else
                                {
                                    price += value.extraCost;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: base 8.00 plus one charged extra of 1.00, times quantity 2, gives 18.00.
        return quantity * price;
    }

    @OnClick(R.id.minusButton)
    void onQuantityMinus()
    {
        // Edit mode may go down to 0, which makes the button remove the line; add mode stops at 1.
        if (editMode == EDIT_MODE_EDIT_MODE && quantity > 0 || editMode == EDIT_MODE_ADD_MODE && quantity > 1)
        {
            --quantity;
        }

        updateQuantityViews();
        updatePrice();

        analytics.trackButtonPressWithValue("item_quantity", -1);
    }

    @OnClick(R.id.plusButton)
    void onQuantityPlus()
    {
        // No upper bound is applied here.
        ++quantity;
        updateQuantityViews();
        updatePrice();

        analytics.trackButtonPressWithValue("item_quantity", 1);
    }

    public void updateQuantityViews()
    {
        quantityView.setText(String.valueOf(quantity));

        // In edit mode the button animates to the new quantity. The minus button hides at each
        // mode's floor, 0 when editing and 1 when adding.
        if (editMode == EDIT_MODE_EDIT_MODE)
        {
            addToOrderButton.animateToQuantity(quantity);

            if (quantity > 0)
                minusButton.setVisibility(View.VISIBLE);
            else
                minusButton.setVisibility(View.GONE);
        }
        else
        {
            if (quantity > 1)
                minusButton.setVisibility(View.VISIBLE);
            else
                minusButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_addToOrder)
    void onAddToOrder()
    {
        // Zero quantity is reachable only in edit mode through the minus button, and it turns this
        // button into removal of the line.
        if (quantity > 0)
        {
            if (currentItem.options != null && currentItem.options.length > 0)
            {
                for (OptionModel model : currentItem.options)
                {
                    // Only valid options are checked; invalid ones had their slots cleared and are
                    // not required. The first valid option with fewer non-empty slots than
                    // minSelected stops submission with a message.
                    if (optionValid.get(model.id))
                    {
                        final int[] values = selectedOptions.get(model.id);
                        int selected = 0;
                        if (values != null)
                        {
                            for (int id : values)
                            {
                                if (id != 0)
                                {
                                    ++selected;
                                }
                            }
                        }
                        if (selected < model.minSelected)
                        {

                            showMessage(getString(R.string.complex_item_options_min),
                                    getString(R.string.complex_item_options_min_body, model.name,
                                            model.minSelected), null);
                            return;
                        }
                    }
                }
            }

            submitBasketChange();
            analytics.trackButtonPress(editMode == EDIT_MODE_ADD_MODE
                    ? "add_item_to_basket"
                    : "update_item_in_basket");
        }
        else
        {
            progressDialogHelper.showProgress(R.string.progress_basket_change, "updatingBasket");

            // The progress indicator is keyed "updatingBasket", and both the result and the error
            // path hide it under that key.
            removeLineUseCase.execute(lineId).subscribe(this::onRemoveLineComplete, true, this::hideRemoveProgress);

            analytics.trackButtonPress("remove_from_basket");
        }
    }

    /**
     * Hides the progress and leaves the screen only when the removal succeeded.
     */
    private void onRemoveLineComplete(Boolean success)
    {
        progressDialogHelper.hideProgress("updatingBasket");
        if (success)
        {
            onBackPressed();
        }
    }

    private void hideRemoveProgress()
    {
        progressDialogHelper.hideProgress("updatingBasket");
    }

    /**
     * Drops empty 0 slots from each group and removes groups with none left. Example: {5, 0, 7}
     * becomes {5, 7} and {0, 0} is removed. It iterates backwards so removeAt does not shift
     * entries not yet visited.
     */
    private void compactSelectedOptions()
    {
        for (int i = selectedOptions.size() - 1; i >= 0; i--)
        {
            final int[] values = selectedOptions.valueAt(i);
            int nonEmptyCount = 0;
            for (int value : values)
            {
                if (value != 0)
                {
                    ++nonEmptyCount;
                }
            }

            if (values.length == nonEmptyCount)
            {
                continue;
            }

            if (nonEmptyCount > 0)
            {
                int[] newValues = new int[nonEmptyCount];
                int idx = 0;
                for (int value : values)
                {
                    if (value != 0)
                    {
                        newValues[idx] = value;
                        ++idx;
                    }
                }

                // Stores a new array rather than writing into the old one, which may still be
                // shared with the on-screen selection.
                selectedOptions.setValueAt(i, newValues);
            }
            else
            {
                selectedOptions.removeAt(i);
            }

        }
    }

    /**
     * Builds the add or update request from the current state and sends it with a progress
     * indicator keyed "basket".
     */
    private void submitBasketChange()
    {
        final UCBasketChangeItemQuantity.Request request = new UCBasketChangeItemQuantity.Request(itemId, quantity);
        if (currentItem.sizesById != null)
        {
            request.sizeId = sizeId;
        }

        if (currentItem.options != null && currentItem.options.length > 0)
        {
            // The clone shares the int arrays but has its own entry table, and compacting replaces
            // or removes entries without writing into those arrays. This sends a compacted copy
            // while the screen keeps its full slot layout, which is restored afterwards.
            final SparseArray<int[]> shownOptions = selectedOptions;
            selectedOptions = shownOptions.clone();
            compactSelectedOptions();
            if (selectedOptions.size() > 0)
            {
                request.options = selectedOptions;
            }
            selectedOptions = shownOptions;
        }
        // Non-zero only in edit mode, which makes the request update that line.
        if (lineId != 0)
        {
            request.lineId = lineId;
        }
        // Instructions are taken from the text field as typed, and only when it is non-empty.
        if (etItemCustomInstructions != null && etItemCustomInstructions.getText().length() > 0)
        {
            request.instructions = etItemCustomInstructions.getText().toString();
        }

        progressDialogHelper.showProgress(R.string.progress_basket_change, "basket");

        changeQuantityUseCase.execute(request).subscribe(this::onBasketChangeComplete, true, this::hideBasketProgress);
    }

    /**
     * Hides the progress and closes the screen only on success; failures keep the user's choices
     * on screen.
     */
    private void onBasketChangeComplete(Boolean success)
    {
        progressDialogHelper.hideProgress("basket");
        if (success)
        {
            onBackPressed();
        }
    }

    private void hideBasketProgress()
    {
        progressDialogHelper.hideProgress("basket");
    }

    /**
     * Lists every size as a formatted name-and-price label, preselecting the current one. The
     * choice is applied only when the positive button is pressed.
     */
    @OnClick(R.id.sizePickerLayout)
    void onSizeTapped()
    {
        if (currentItem.sizesById == null)
        {
            Timber.w("onSizesTapped() called, yet item has no sizes.");
            return;
        }

        final String fmt = getResources().getString(R.string.price_item_size);
        final int cnt = currentItem.sizesById.size();
        final SizeModel[] sizes = new SizeModel[cnt];
        final String[] labels = new String[cnt];

        // Stays -1 when sizeId matches no size, leaving the list without a preselected row.
        int idx = -1;
        for (int i = 0; i < cnt; i++)
        {
            sizes[i] = currentItem.sizesById.valueAt(i);
            labels[i] = String.format(Locale.getDefault(), fmt, sizes[i].name, sizes[i].price);
            if (sizes[i].id == sizeId)
            {
                idx = i;
            }
        }

        DialogFactory.baseDialogBuilder(getContext())
                .title(R.string.complex_item_fragment_size)
                .items(labels)
                .positiveText(R.string.complex_item_option_picker_ok)
                .onPositive((dialog, which) -> onSizeSelected(sizes, dialog, which))
                .negativeText(R.string.complex_item_option_picker_cancel)
                .onNegative((dialog, which) -> onSizeDialogCancelled(dialog, which))
                .itemsCallbackSingleChoice(idx, (dialog, view, which, text) -> ignoreOptionSelection(dialog, view, which, text))
                .show();

        analytics.trackButtonPress("show_size_select");
    }

    /**
     * Reads the dialog's marked row, which lines up with the sizes array because both were built
     * in the same order.
     */
    private void onSizeSelected(final SizeModel[] sizes, MaterialDialog dialog, DialogAction which)
    {
        selectSize(sizes[dialog.getSelectedIndex()].id);
    }

    /**
     * Cancels the shared option dialog if one has been created.
     */
    private void onSizeDialogCancelled(MaterialDialog dialog, DialogAction which)
    {
        if (optionDialog != null)
            optionDialog.cancel();
    }

    /**
     * Returning true lets the marked row move on tap without applying anything until OK.
     */
    private static boolean ignoreOptionSelection(MaterialDialog dialog, View view, int idx, CharSequence
            text)
    {
        return true;
    }

    /**
     * The price is recomputed too, because option extras can depend on the size.
     */
    private void selectSize(int sizeId)
    {
        this.sizeId = sizeId;
        updateSizeView();
        notifyAdapter();
        updatePrice();
    }

    /**
     * Opens the picker for one slot, index, of an option. It builds the rows, chooses the
     * preselected row and reuses or creates the shared dialog.
     */
    @Override
    public void onOptionValueSelected(OptionModel option, OptionValueModel valueModel, int index)
    {
        analytics.trackButtonPress("item_options_show");

        currentOption = option;
        currentOptionIndex = index;
        final int[] values = selectedOptions.get(option.id);
        // Counts the other filled slots. When they already meet minSelected, this slot may be
        // emptied, so a leading null row shown as "NO SELECTION" is offered.
        int selectedOptionCount = 0;
        for (int i = 0; i < values.length; i++)
        {
            if (i != index && values[i] != 0)
            {
                ++selectedOptionCount;
            }
        }

        boolean showEmpty = selectedOptionCount >= option.minSelected;

        final String[] labels;
        final OptionValueModel[] valuesx;

        // For mutually exclusive options, values used in any slot of this option are left out,
        // including the slot being edited. Example: slots {4, 0}, editing index 1 with minSelected
        // 1, values 4, 5, 6 give rows [none, 5, 6].
        if (option.mutuallyExclusive)
        {
            final int cnt = option.values.length;
            final ArrayList<OptionValueModel> options = new ArrayList<OptionValueModel>(cnt);
            if (showEmpty)
            {
                options.add(null);
            }
            for (int j = 0; j < cnt; j++)
            {
                OptionValueModel model = option.values[j];
                boolean used = false;
                for (int selectedId : values)
                {
                    if (model.id == selectedId)
                    {
                        used = true;
                        break;
                    }
                }
                if (!used)
                {
                    options.add(model);
                }
            }
            valuesx = new OptionValueModel[options.size()];
            options.toArray(valuesx);
            labels = new String[valuesx.length];
        }
        else
        {
            int valueCount = showEmpty
                    ? option.values.length + 1
                    : option.values.length;

            labels = new String[valueCount];
            valuesx = new OptionValueModel[valueCount];
            // The empty row takes position 0, so the values shift down by one.
            if (showEmpty)
            {
                System.arraycopy(option.values, 0, valuesx, 1, valuesx.length - 1);
            }
            else
            {
                System.arraycopy(option.values, 0, valuesx, 0, valuesx.length);
            }
        }

        // save locally for immediate use
        optionChoices = valuesx;

        int idx = -1;
        final String fmt = getResources().getString(R.string.price_item_option);
        for (int i = 0; i < valuesx.length; i++)
        {
            OptionValueModel model = valuesx[i];

            if (model == null)
            {
                labels[i] = "NO SELECTION";
            }
            else
            {
                final double extraCost;

                // A labelled extra cost uses the size-specific price when present, and is shown
                // only when above zero.
                if (currentItem.sizesById != null && model.extraSizeCostsBySizeId != null)
                {
                    extraCost = model.extraSizeCostsBySizeId.get(sizeId, model.extraCost);
                }
                else
                {
                    extraCost = model.extraCost;
                }

                if (extraCost > 0)
                {
                    labels[i] = String.format(Locale.getDefault(), fmt, model.name, extraCost);
                }
                else
                {
                    labels[i] = model.name;
                }

                if (valueModel != null && model.id == valueModel.id)
                {
                    idx = i;
                }
            }
        }

        // Without a matching row, the empty row is preselected when it exists.
        if (idx == -1 && showEmpty)
        {
            idx = 0;
        }

        // When no row is preselected, selectedOption keeps the slot's current value, so OK without
        // a tap changes nothing.
        if (idx != -1)
        {
            selectedOption = optionChoices[idx];
        }
        else
        {
            selectedOption = valueModel;
        }

        // The dialog is reused. Its callbacks read the optionChoices and current-slot fields, so
        // refreshing those fields is enough for the new rows.
        if (optionDialog != null)
        {
            optionDialog.setTitle(option.name);
            optionDialog.setItems(labels);
            optionDialog.setSelectedIndex(idx);
            optionDialog.show();
        }
        else
        {
            MaterialDialog.Builder builder = DialogFactory.baseDialogBuilder(getContext());
            builder.title(option.name);
            builder.positiveText(R.string.complex_item_option_picker_ok);
            builder.onPositive((dialog, which) -> onOptionPicked(dialog, which));
            builder.negativeText(R.string.complex_item_option_picker_cancel);
            builder.onNegative((dialog, which) -> onOptionDialogCancelled(dialog, which));
            builder.items(labels);
            // Makes every tap reach onOptionItemSelected, so selectedOption always tracks the
            // marked row.
            builder.alwaysCallSingleChoiceCallback();
            builder.itemsCallbackSingleChoice(idx, (dialog, view, which, text) -> onOptionItemSelected(dialog, view, which, text));
            optionDialog = builder.show();
        }
    }

    /**
     * Writes the marked row into the remembered slot; the empty row clears it to 0.
     */
    private void onOptionPicked(MaterialDialog dialog, DialogAction which)
    {
        setOptionAt(currentOption, selectedOption, currentOptionIndex);
    }

    private void onOptionDialogCancelled(MaterialDialog dialog, DialogAction which)
    {
        if (optionDialog != null)
            optionDialog.cancel();
    }

    /**
     * idx indexes optionChoices, which parallels the labels. Returning true keeps the tapped row
     * marked.
     */
    private boolean onOptionItemSelected(MaterialDialog dialog, View view, int idx, CharSequence text)
    {
        selectedOption = optionChoices[idx];
        return true;
    }

    /**
     * Checkbox-style callback. A check fills the first empty slot, and an uncheck clears the first
     * slot holding that id. Example: {4, 0, 0} checked with 9 becomes {4, 9, 0}.
     */
    @Override
    public boolean onOptionValueChecked(OptionModel option, OptionValueModel value, boolean checked)
    {
        final int[] values = selectedOptions.get(option.id);
        if (checked)
        {
            int idx = 0;
            boolean overflow = true;
            for (; idx < values.length; idx++)
            {
                if (values[idx] == 0)
                {
                    values[idx] = value.id;
                    overflow = false;
                    break;
                }
            }
            // When every slot is full, the maximum message is shown and the adapter refreshed so
            // the row shows unchecked again. Returning false tells the caller the check was
            // refused.
            if (overflow)
            {
                showMessage(R.string.complex_item_options_max, R.string.complex_item_options_max_body);

                notifyAdapter();

                return false;
            }
            else
            {
                updateOptionValidity();
                updatePrice();
            }

            notifyAdapter();

            return true;
        }
        else
        {
            for (int i = 0; i < values.length; i++)
            {
                if (values[i] == value.id)
                {
                    values[i] = 0;
                    break;
                }
            }
            updateOptionValidity();
            notifyAdapter();
            updatePrice();

            return true;
        }
    }

    /**
     * position must be within the option's slot array; a null value empties the slot.
     */
    private void setOptionAt(OptionModel model, OptionValueModel value, int position)
    {
        final int[] values = selectedOptions.get(model.id);
        values[position] = value != null
                ? value.id
                : 0;

        updateOptionValidity();
        notifyAdapter();
        updatePrice();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Keeps the basket panel updated while the fragment is resumed.
        subscriptions.add(basketState.observe().subscribe(basketCallback));

        // Renders the current basket straight away instead of waiting for the next change.
        basketCallback.call(basketState);
    }

    @OnClick(R.id.llBasketPanel)
    void onBasketPanelClicked()
    {
        // An empty basket does not open the basket screen.
        if (basketState.getItemCount() == 0)
        {
            return;
        }

        startActivity(new Intent(getHostActivity(), YMSBasketActivity.class));
    }

    /**
     * Converts dp to pixels with the screen density, rounding each side. Example: density 2.0
     * turns 4 dp into 8 px. It replaces the view's layout params with new wrap-content
     * LinearLayout params.
     */
    private void setMarginsDp(View v, int left, int top, int right, int bottom)
    {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams landscapeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        landscapeParams.setMargins(Math.round(left * scale), Math.round(top * scale), Math.round(right * scale), Math.round(bottom * scale));

        v.setLayoutParams(landscapeParams);
    }

    private void showAllergyDialog(final List<AllergenEntry> list)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.allergy_dialog, null);
        final LinearLayout llHolder = (LinearLayout) dialogView.findViewById(R.id.llHolder);

        builder.setView(dialogView);
        // Not cancelable, so only the close button dismisses it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogUpDownAnim;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);

        final Button btnCloseDialog = (Button) dialogView.findViewById(R.id.btnCloseDialog);
        btnCloseDialog.setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();

        // Rows are added after show(), each an icon with its label at 17 sp next to it.
        for (AllergenEntry ae : list)
        {
            final LinearLayout innerLl = new LinearLayout(getContext());
            innerLl.setOrientation(LinearLayout.HORIZONTAL);
            setMarginsDp(innerLl, 8, 8, 0, 8);

            final ImageView img = new ImageView(getContext());
            innerLl.addView(img);
            picasso.load(ae.getImageUrl()).into(img);

            final TextView txt = new TextView(getContext());
            innerLl.addView(txt);
            txt.setGravity(Gravity.CENTER_VERTICAL);
            setMarginsDp(txt, 8, 0, 0, 0);
            txt.setTextColor(getContext().getResources().getColor(R.color.yms_black));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            txt.setText(ae.getLabel());

            llHolder.addView(innerLl);
        }
    }

    private static void dismissDialog(AlertDialog dialog, View v)
    {
        dialog.dismiss();
    }


}
