/*
 * Shows one menu item so the user can pick a size, option values, a quantity and free-text
 * instructions. It then adds the item to the basket, updates an existing basket line, or removes
 * that line. onCreate injects dependencies and reads the tab, mode, item and line ids.
 * onCreateView binds the views, keeps the root hidden and loads the item from the cache or the
 * item use case. bindItem seeds the working state (quantity, sizeId, the slot arrays in
 * selectedOptions and the dependency flags in optionValidity), and updateViews renders it, ending
 * with updatePrice, which reveals the root. The options adapter and the size and option dialogs
 * call back here; each handler mutates the shared slot arrays, reruns refreshOptionAvailability
 * and redraws the adapter and price, and submitBasketChange sends a compacted copy.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.ScreenLogger;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.MarkerDialogHelper;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MarkerModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;
import com.garrevio.whitelabel.menu.SizeModel;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.views.DialogFactory;
import com.garrevio.whitelabel.views.StyledButton;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.Locale;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import rx.functions.Action0;
import timber.log.Timber;

/**
 * Implements OptionListener so the options adapter, which receives this fragment in setupRecycler,
 * can report slot taps through onOptionSelected and value toggles through onOptionToggled.
 */
public final class ComplexItemFragment extends BaseFragment implements OptionListener {
    /**
     * The unannotated fields below are filled by the AppComponentHolder injection in onCreate, so
     * they are unusable before that call.
     */
    Picasso imageLoader;
    MenuCache itemCache;
    UCItemGetItem getItemUseCase;
    UCBasketChangeItemQuantity changeQuantityUseCase;
    UCBasketRemoveLine removeLineUseCase;
    ProgressIndicator progressIndicator;
    AnalyticsTracker analytics;
    BasketState basketRepository;
    StoreSelection customizationState;

    @BindView(R.id.llRoot)
    View layoutRoot;
    @BindView(R.id.rlItemImageLayout)
    View itemImageLayout;
    @BindView(R.id.ivItemImage)
    ImageView itemImageView;
    @BindView(R.id.tvItemName)
    TextView itemNameView;
    @BindView(R.id.tvItemDescription)
    TextView itemDescription;
    @BindView(R.id.llItemMarkersGroup)
    LinearLayout llItemMarkersGroup;
    @BindView(R.id.llItemAllergenMarkers)
    LinearLayout llItemAllergenMarkers;
    @BindView(R.id.llItemSuitabilityMarkers)
    LinearLayout llItemSuitabilityMarkers;
    @BindView(R.id.svItemMarkersContainer)
    NestedScrollView svItemMarkersContainer;
    @BindView(R.id.dividerItemCustomInstructions)
    View dividerItemCustomInstructions;
    @BindView(R.id.llItemCustomInstructions)
    LinearLayout llItemCustomInstructions;
    @BindView(R.id.etItemCustomInstructions)
    EditText etItemCustomInstructions;
    @BindView(R.id.llSizePicker)
    View sizePickerLayout;
    @BindView(R.id.divSizePicker)
    View sizePickerDivider;
    @BindView(R.id.tvSizeValue)
    TextView sizePickerValueView;
    @BindView(R.id.tvQuantity)
    TextView quantityView;
    @BindView(R.id.tvPrice)
    TextView priceView;
    @BindView(R.id.btMinus)
    View minusButton;
    @BindView(R.id.cbAddToOrder)
    StyledButton addToOrderButton;
    @BindView(R.id.cbRemoveItem)
    View removeItemButton;

    private ComplexItemAdapter optionsAdapter;

    /**
     * editMode 1 means an existing basket line is being edited, and lineId names it; in any other
     * mode lineId stays 0, which submitBasketChange treats as no line. quantity starts at 1, and
     * the minus handler never leaves it below 1.
     */
    private int tabIndex, editMode, lineId, itemId, quantity = 1;
    private ItemModel item;
    private int sizeId;
    /**
     * Maps an option id to a slot array of length option.instances; each slot holds a chosen value
     * id, and 0 marks an empty slot. Example: an option with 3 instances and value 11 chosen is
     * [11, 0, 0]. The handlers write into these arrays in place.
     */
    private SparseArray<int[]> selectedOptions;
    /**
     * Per option id, whether the option's dependencies are met. SparseBooleanArray returns false
     * for ids never stored, so refreshOptionAvailability treats an unseen dependent option as
     * previously invalid. onAddToOrder skips invalid options.
     */
    private final SparseBooleanArray optionValidity = new SparseBooleanArray();
    /**
     * Entries of the open option dialog in display order; a leading null stands for the clear-slot
     * entry, and dialog indexes map straight into this array.
     */
    private OptionValueModel[] optionChoices;
    /**
     * pendingOption and pendingOptionPosition record which slot the dialog edits, and
     * pendingChoice records the highlighted entry, so onOptionConfirmed can apply the choice
     * later.
     */
    private OptionModel pendingOption;
    private int pendingOptionPosition;
    /**
     * Built on the first option tap and reused afterwards by replacing its title, items and
     * selection.
     */
    private MaterialDialog optionDialog;
    private OptionValueModel pendingChoice;
    /**
     * Instructions taken from the basket line in edit mode and shown in the text field;
     * submitBasketChange reads the field, not this value.
     */
    private String customInstructions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, because loadItem reads itemCache and the use
        // cases.
        AppComponentHolder.getInstance().inject(this);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complex_item_fragment, container, false);
        ButterKnife.bind(this, view);
        applyTypeface(5, etItemCustomInstructions);
        applyTextColor(getResources().getInteger(R.integer.color_base_lighter), etItemCustomInstructions);
        new KeyboardFocusHelper(getContext()).watchViews(etItemCustomInstructions);
        // The adapter must exist before loadItem, since a cached item is bound synchronously and
        // updateViews pushes data into optionsAdapter.
        setupRecycler((RecyclerView) ButterKnife.findById(view, R.id.recyclerView));
        // The root stays hidden until updatePrice runs at the end of updateViews, so the unbound
        // layout is not shown while the item is fetched.
        layoutRoot.setVisibility(View.GONE);
        loadItem();
        return view;
    }

    private void setupRecycler(RecyclerView recyclerView) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter keeps this fragment as its OptionListener.
        optionsAdapter = new ComplexItemAdapter(this);
        recyclerView.setAdapter(optionsAdapter);
        recyclerView.setItemAnimator(new FadeInAnimator());
    }

    // Data.
    private void readArguments() {
        // getArguments() must be non-null; Bundle.getInt returns 0 for absent keys, so a missing
        // ITEM_ID looks up item 0.
        Bundle args = getArguments();
        tabIndex = args.getInt("TAB_IDX");
        editMode = args.getInt("EDIT_MODE");
        itemId = args.getInt("ITEM_ID");
        if (editMode == 1) {
            lineId = args.getInt("LINE_ID");
        }
    }

    // Loads the item info.
    private void loadItem() {
        // A cache hit binds and renders synchronously; a miss goes through the use case.
        ItemModel cachedItem = itemCache.getItem(itemId);
        if (cachedItem != null) {
            bindItem(cachedItem);
            updateViews();
        } else {
            // The same notFound action is handed to subscribe and to onItemLoaded, so that path
            // and a null result both end in onItemNotFound, which logs and leaves the screen.
            final Action0 notFound = this::onItemNotFound;
            getItemUseCase
                .execute(itemId)
                .subscribe(result -> onItemLoaded(notFound, result), true, notFound);
        }
    }

    private void onItemNotFound() {
        Timber.w("no item was retrieved for the given itemId[%d]!", itemId);
        onBackPressed();
    }

    private void onItemLoaded(Action0 notFound, ItemModel result) {
        if (result != null) {
            bindItem(result);
            updateViews();
        } else {
            notFound.call();
        }
    }

    /**
     * Seeds the working state from the item: from the stored basket line in edit mode, otherwise
     * from defaults. It then sets optionValidity for every option and clears the slots of options
     * whose dependencies are unmet. It does no view work; both callers follow it with updateViews.
     */
    private void bindItem(ItemModel item) {
        this.item = item;
        ScreenLogger.logItemLookedAt(item, editMode == 1);

        if (editMode == 1) {
            // getLine must return a line for lineId here; its quantity, size, instructions and
            // option values replace the defaults.
            final BasketLine line = basketRepository.getLine(lineId);
            this.quantity = line.quantity;
            this.sizeId = line.sizeId;
            this.customInstructions = line.customerInstructions;
            if (item.options != null) {
                int optionsCount = item.options.length;
                this.selectedOptions = new SparseArray<>(optionsCount);
                for (int i = 0; i < optionsCount; i++) {
                    OptionModel option = item.options[i];
                    int optionId = option.id, numInstances = option.instances;
                    int[] values = line.optionValues != null ? line.optionValues.get(optionId) : null;
                    // Stored values are resized so each slot array matches option.instances.
                    // Example: 3 instances with stored [5, 7] gives [5, 7, 0]; 2 instances with
                    // stored [5, 7, 9] gives [5, 7]; a missing entry gives all zeros.
                    if (values == null || values.length != numInstances) {
                        int[] temp = new int[numInstances];
                        if (values != null) {
                            System.arraycopy(values, 0, temp, 0, Math.min(values.length, numInstances));
                        }
                        values = temp;
                    }
                    selectedOptions.put(optionId, values);
                }
            }
        } else {
            // A new item starts without instructions, and quantity keeps its initial 1.
            customInstructions = null;
            if (item.options != null && item.options.length > 0) {
                selectedOptions = new SparseArray<>(item.options.length);
                for (OptionModel option : item.options) {
                    // The null check keeps only the first option's array when two options share an
                    // id.
                    int[] current = selectedOptions.get(option.id);
                    if (current == null) {
                        int[] temp = new int[option.instances];
                        // update is false because the validity pass and refresh below run
                        // afterwards anyway.
                        fillDefaultSelections(option, temp, false);
                        selectedOptions.put(option.id, temp);
                    }
                }
            }
            if (item.sizesById != null && item.sizesById.size() > 0) {
               // SparseArray keys are sorted ascending, so the default size is the one with the
               // smallest id.
               sizeId = item.sizesById.keyAt(0);
            }
        }

        // Figure out which options are valid/not valid.
        if (item.options != null && item.options.length > 0) {
            for (OptionModel option : item.options) {
                // Options without dependencyIds are valid; dependent ones are valid only when
                // OptionSelection.containsAnyOf finds one of their dependency ids in the
                // selections. An option checked early can read slots that a later option in this
                // loop clears; the refresh after the loop catches that.
                if (option.dependencyIds != null && option.dependencyIds.length > 0) {
                    if (OptionSelection.containsAnyOf(selectedOptions, option.dependencyIds)) {
                        optionValidity.put(option.id, true);
                    } else {
                        optionValidity.put(option.id, false);
                        // An unmet dependency empties the option's slots, so values seeded or
                        // stored for it are not submitted.
                        int[] selection = selectedOptions.get(option.id);
                        for (int i = 0; i < selection.length; i += 1) {
                            selection[i] = 0;
                        }
                    }
                } else {
                    optionValidity.put(option.id, true);
                }
            }

            // Recursively update which options are available, based on selection.
            refreshOptionAvailability();
        }
    }

    /**
     * Seeds the first option.minSelected slots of a list-style option; grid options get nothing,
     * and filled slots are kept. A mutually exclusive option takes values[j] for slot j, and
     * others repeat values[0]. Example: minSelected 2, value ids 11 and 12, slots [0, 0, 0] gives
     * [11, 12, 0] or [11, 11, 0].
     */
    private void fillDefaultSelections(OptionModel option, int[] selection, boolean update) {
        if (!option.displayAsGrid) {
            for (int j = 0, last = 0; j < option.minSelected; j += 1) {
                final OptionValueModel value = option.mutuallyExclusive ? option.values[j] : option.values[0];
                if (selection[j] == 0) {
                    selection[j] = value.id;
                }
                // With update set, a refresh runs whenever this slot's default differs from the
                // previous slot's, so new defaults can unlock options that depend on them; a
                // repeated values[0] triggers one refresh.
                if (update && last != value.id) {
                    last = value.id;
                    refreshOptionAvailability();
                }
            }
        }
    }

    /**
     * Brings optionValidity in line with the current selections for options that have
     * dependencyIds. An option whose dependencies become met is marked valid and gets defaults,
     * which may refresh again through fillDefaultSelections. One that loses them is marked invalid
     * and its slots are cleared.
     */
    private void refreshOptionAvailability() {
        if (item.options == null) {
            return;
        }
        int numOptions = item.options.length;
        boolean updated = false;
        for (int i = 0; i < numOptions; i += 1) {
            OptionModel option = item.options[i];
            if (option.dependencyIds == null || option.dependencyIds.length <= 0) {
                continue;
            }
            boolean previous = optionValidity.get(option.id);
            boolean fulfilled = OptionSelection.containsAnyOf(selectedOptions, option.dependencyIds);
            if (!previous && fulfilled) {
                optionValidity.put(option.id, true);
                int[] selection = selectedOptions.get(option.id);
                // A newly valid option may have no slot array yet, so one sized to its instances
                // is created before defaults are written.
                if (selection == null) {
                    selection = new int[option.instances];
                    selectedOptions.put(option.id, selection);
                }
                fillDefaultSelections(option, selection, true);
            } else if (previous && !fulfilled) {
                optionValidity.put(option.id, false);
                int[] selection = selectedOptions.get(option.id);
                if (selection != null) {
                    for (int j = 0; j < selection.length; j++) {
                        selection[j] = 0;
                    }
                }
                // Clearing slots can remove a value another option depends on, so any newly
                // invalid option forces a new pass over all options, repeating until a pass clears
                // nothing.
                updated = true;
            }
        }
        if (updated) {
            refreshOptionAvailability();
        }
    }

    // View.
    private void updateViews() {
        // Returns early while no item is bound, since every step below reads item.
        if (item == null) {
            return;
        }
        // The screen is tracked only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            analytics.trackScreen("Menu item: " + item.name);
        }
        // In edit mode the remove button appears and the add button is relabelled as an update.
        showMessage(tabIndex, item.name);
        if (editMode == 1) {
            removeItemButton.setVisibility(View.VISIBLE);
            addToOrderButton.setText(R.string.complex_item_fragment_update_order);
        }
        quantityView.setText(String.valueOf(quantity));
        if (quantity > 1) {
            minusButton.setVisibility(View.VISIBLE);
        } else {
            minusButton.setVisibility(View.GONE);
        }
        if (item.imageFullUrl != null) {
            itemImageLayout.setVisibility(View.VISIBLE);
            imageLoader
                .load(item.imageFullUrl)
                .into(itemImageView);

            // The name view sits inside the image layout, so it is set only when an image URL
            // exists.
            itemNameView.setText(item.name);
        } else {
            itemImageLayout.setVisibility(View.GONE);
        }

        if (item.description != null && item.description.length() > 0) {
            itemDescription.setText(item.description);
            itemDescription.setVisibility(View.VISIBLE);
        } else {
            itemDescription.setVisibility(View.GONE);
        }

        if (item.markers != null) {
            svItemMarkersContainer.setVisibility(View.VISIBLE);
            llItemAllergenMarkers.removeAllViews();
            llItemSuitabilityMarkers.removeAllViews();
            // Tapping either marker group opens the markers dialog on the matching tab for the
            // whole item.
            llItemAllergenMarkers.setOnClickListener(this::onAllergenMarkersClicked);
            llItemSuitabilityMarkers.setOnClickListener(this::onSuitabilityMarkersClicked);
            for (int i = 0; i < item.markers.length; i++) {
                MarkerModel marker = item.markers[i];
                // Each marker inflates its own ImageView. Each group holds at most 10 views, and a
                // marker past that is skipped without loading its image.
                ImageView markerImageView = (ImageView) getLayoutInflater().inflate(R.layout.menu_item_marker_image_view, null);

                if (marker.allergen) {
                    if (llItemAllergenMarkers.getChildCount() < 10) {
                        llItemAllergenMarkers.addView(markerImageView);
                    } else {
                        continue;
                    }
                } else {
                    if (llItemSuitabilityMarkers.getChildCount() < 10) {
                        llItemSuitabilityMarkers.addView(markerImageView);
                    } else {
                        continue;
                    }
                }
                imageLoader.load(marker.imageFullUrl).into(markerImageView);

            }
        } else {
            svItemMarkersContainer.setVisibility(View.GONE);
        }

        updateSizePicker();
        updateOptionsAdapter();
        if (item.acceptInstructions) {
            llItemCustomInstructions.setVisibility(View.VISIBLE);
            dividerItemCustomInstructions.setVisibility(View.VISIBLE);
            // The hint comes from the store of the first delivery option when that chain is
            // present and the text is non-empty; otherwise the layout's own hint stays.
            if (customizationState != null && customizationState.firstDeliveryOption != null && customizationState.firstDeliveryOption.store != null) {
                String hint = customizationState.firstDeliveryOption.store.customerInstructionsPlaceholder;
                if (hint != null && !hint.isEmpty()) {
                    etItemCustomInstructions.setHint(hint);
                }
            }
            if (customInstructions != null && !customInstructions.isEmpty()) {
                etItemCustomInstructions.setText(customInstructions);
            }
        } else {
            llItemCustomInstructions.setVisibility(View.GONE);
            dividerItemCustomInstructions.setVisibility(View.GONE);
        }
        updatePrice();
    }

    private void onAllergenMarkersClicked(View v) {
        MarkerDialogHelper.showMarkersDialog(getContext(), MarkerDialogHelper.primaryTab,
            imageLoader, item);
    }

    private void onSuitabilityMarkersClicked(View v) {
        MarkerDialogHelper.showMarkersDialog(getContext(), MarkerDialogHelper.secondaryTab,
            imageLoader, item);
    }

    private void updateSizePicker() {
        if (item.sizesById != null) {
            sizePickerLayout.setVisibility(View.VISIBLE);
            sizePickerDivider.setVisibility(View.VISIBLE);

            final String format = getResources().getString(R.string.price_item_size);
            // sizeId must be a key of sizesById here; bindItem or setSizeId supplies it.
            SizeModel size = item.sizesById.get(sizeId);
            sizePickerValueView.setText(String.format(Locale.getDefault(), format, size.name, size.price));
        } else {
            sizePickerLayout.setVisibility(View.GONE);
            sizePickerDivider.setVisibility(View.GONE);
        }
    }

    private void updateOptionsAdapter() {
        // The adapter receives the live selection and validity objects plus the size, which it
        // needs for size-dependent option prices.
        optionsAdapter.updateItem(item, sizeId, selectedOptions, optionValidity);
    }

    private void updatePrice() {
        // Locale.US keeps the decimal point of the pounds format whatever the device locale.
        priceView.setText(String.format(Locale.US, getString(R.string.price_pounds_2decimal_places), calculatePrice()));
        layoutRoot.setVisibility(View.VISIBLE);
    }

    private double calculatePrice() {
        double price = 0;

        // The base is the chosen size's price when the item has sizes, else the item price; each
        // option value's extra cost is added, and the sum is multiplied by quantity.
        boolean useSize = item.sizesById != null;
        if (useSize) {
            price = item.sizesById.get(sizeId).price;
        } else {
            price = item.price;
        }
        if (selectedOptions != null) {
            int numOptions = selectedOptions.size();
            for (int i = 0; i < numOptions; i++) {
                OptionModel option = item.findOption(selectedOptions.keyAt(i));
                if (option == null) {
                    continue;
                }
                int[] values = selectedOptions.valueAt(i);
                // k counts slots whose id resolves to a value of this option, and a value adds its
                // cost only once k reaches extraCostInstancesThreshold. Example: threshold 3 and
                // slots [A, B, C] at 0.50 each add only C's 0.50; a threshold of 0 or 1 charges
                // every resolved slot.
                for (int j = 0, k = 0, l = values.length; j < l; j++) {
                    int optionValueId = values[j];
                    OptionValueModel optionValue = option.valuesById.get(optionValueId);
                    if (optionValue == null) {
                        continue;
                    } else {
                        k++;
                    }
                    if (k >= option.extraCostInstancesThreshold) {
                        // A per-size cost is used when the item has sizes and the value defines
                        // them, falling back to extraCost when the current size has no entry.
                        if (useSize && optionValue.extraSizeCostsBySizeId != null) {
                            price += optionValue.extraSizeCostsBySizeId.get(sizeId, optionValue.extraCost);
                        } else {
                            price += optionValue.extraCost;
                        }
                    }
                }
            }
        }
        // Example: a size at 4.00 plus one charged value at 0.50, with quantity 2, gives 9.00.
        price *= quantity;
        return price;
    }

    // Buttons.
    @OnClick(R.id.btMinus)
    void onQuantityMinus() {
        // A tap at quantity 1 leaves it at 1, but the analytics event still reports -1.
        quantity -= 1;
        if (quantity < 1) {
            quantity = 1;
        }
        if (quantity == 1) {
            minusButton.setVisibility(View.GONE);
        }
        quantityView.setText(String.valueOf(quantity));
        updatePrice();
        analytics.trackButtonPressWithValue("item_quantity", -1);
    }

    @OnClick(R.id.btPlus)
    void onQuantityPlus() {
        quantity += 1;
        minusButton.setVisibility(View.VISIBLE);
        quantityView.setText(String.valueOf(quantity));
        updatePrice();
        analytics.trackButtonPressWithValue("item_quantity", 1);
    }

    @OnClick(R.id.cbRemoveItem)
    void onRemoveItem() {
        // The "updatingBasket" tag is hidden on both success and failure; the screen closes only
        // when the use case reports true.
        progressIndicator.show(R.string.progress_basket_change, "updatingBasket");
        removeLineUseCase.execute(lineId)
            .subscribe(this::onRemoveComplete, true, this::onRemoveFailed);
        analytics.trackButtonPress("remove_from_basket");
    }

    private void onRemoveComplete(Boolean result) {
        progressIndicator.hide("updatingBasket");
        if (result) {
            onBackPressed();
        }
    }

    private void onRemoveFailed() {
        progressIndicator.hide("updatingBasket");
    }

    @OnClick(R.id.cbAddToOrder)
    void onAddToOrder() {
        // Verify all options satisfy the minimum selection.
        if (item.options != null && item.options.length > 0) {
            // Only valid options are checked. The first option with fewer non-zero slots than
            // minSelected stops the submit with a dialog naming it.
            for (OptionModel option : item.options) {
                if (!optionValidity.get(option.id)) {
                    continue;
                }
                int[] values = selectedOptions.get(option.id);
                int selected = 0;
                if (values != null) {
                    for (int i : values) {
                        if (i != 0) {
                            selected += 1;
                        }
                    }
                }
                if (selected < option.minSelected) {
                    showDialog(getString(R.string.complex_item_options_min),
                        getString(R.string.complex_item_options_min_body, option.name, option.minSelected),
                        null);
                    return;
                }
            }
        }

        submitBasketChange();
        // editMode 0 is tracked as adding; any other value as updating.
        analytics.trackButtonPress(editMode == 0
            ? "add_item_to_basket" : "update_item_in_basket");
    }

    private void compactOptions() {
        // Runs backwards because removeAt shifts later indices down. Example: [11, 0, 12] becomes
        // [11, 12], and [0, 0] is removed.
        for (int i = selectedOptions.size() - 1; i >= 0; i -= 1) {
            int[] options = selectedOptions.valueAt(i);
            int numSelected = 0;
            for (int option : options) {
                if (option != 0) {
                    numSelected += 1;
                }
            }
            if (options.length != numSelected) {
                if (numSelected > 0) {
                    int[] copy = new int[numSelected];

                    for (int j = 0, k = 0, l = options.length; j < l; j++) {
                        int option = options[j];
                        if (option != 0) {
                            copy[k] = option;
                            k += 1;
                        }
                    }
                    selectedOptions.setValueAt(i, copy);
                } else {
                    selectedOptions.removeAt(i);
                }
            }
        }
    }

    private void submitBasketChange() {
        UCBasketChangeItemQuantity.Request request = new UCBasketChangeItemQuantity.Request(itemId, quantity);
        if (item.sizesById != null) {
            request.sizeId = sizeId;
        }
        if (item.options != null && item.options.length > 0) {
            // The working map is swapped for a clone only while compacting, then restored, so the
            // screen keeps its fixed-size slot arrays. The clone shares the int arrays, and that
            // is enough, because compactOptions replaces or removes entries but never writes into
            // an array.
            SparseArray<int[]> fullSelection = selectedOptions;
            selectedOptions = fullSelection.clone();
            compactOptions();
            if (selectedOptions.size() > 0) {
                // When every slot is empty, no options map is sent.
                request.options = selectedOptions;
            }
            selectedOptions = fullSelection;
        }
        if (lineId != 0) {
            request.lineId = lineId;
        }
        // Read from the field at submit time, so text typed after binding is included; empty text
        // sends no instructions.
        String instructions = etItemCustomInstructions.getText().toString();
        if (instructions != null && !instructions.isEmpty()) {
            request.instructions = instructions;
        }

        // The "basket" tag matches the hide calls in both callbacks.
        progressIndicator.show(R.string.progress_basket_change, "basket");
        changeQuantityUseCase.execute(request)
            .subscribe(this::onBasketChanged, true, this::onBasketFailed);
    }

    private void onBasketChanged(Boolean result) {
        progressIndicator.hide("basket");
        if (result) {
            onBackPressed();
        }
    }

    private void onBasketFailed() {
        progressIndicator.hide("basket");
    }

    @OnClick(R.id.llSizePicker)
    void onSizeTapped() {
        // Lists sizes in SparseArray key order with the current one preselected; a choice takes
        // effect only on the positive button, through onSizeChosen.
        if (item.sizesById == null) {
            Timber.w("onSizesTapped() called, yet item has no sizes.");
            return;
        }
        String format = getResources().getString(R.string.price_item_size);
        int numSizes = item.sizesById.size();
        SizeModel[] sizes = new SizeModel[numSizes];
        String[] sizeNames = new String[numSizes];
        int selected = -1;
        for (int i = 0; i < numSizes; i++) {
            sizes[i] = item.sizesById.valueAt(i);
            sizeNames[i] = String.format(Locale.getDefault(), format, sizes[i].name, sizes[i].price);
            if (sizes[i].id == sizeId) {
                selected = i;
            }
        }
        DialogFactory.baseDialogBuilder(getContext())
            .title(R.string.complex_item_fragment_size)
            .items(sizeNames)
            .positiveText(R.string.complex_item_option_picker_ok)
            .onPositive((dialog, which) -> onSizeChosen(sizes, dialog, which))
            .negativeText(R.string.complex_item_option_picker_cancel)
            .onNegative((dialog, which) -> cancelSizeDialog(dialog, which))
            .itemsCallbackSingleChoice(selected, ComplexItemFragment::acceptSelection)
            .show();

        analytics.trackButtonPress("show_size_select");
    }


    private static boolean acceptSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // Returning true lets the radio selection change without closing the dialog.
        return true;
    }

    private void onSizeChosen(SizeModel[] sizes, MaterialDialog dialog, DialogAction which) {
        // The dialog index maps back into sizes because the names were built in that same order.
        setSizeId(sizes[dialog.getSelectedIndex()].id);
    }

    private void cancelSizeDialog(MaterialDialog dialog, DialogAction which) {
        if (optionDialog != null) {
            optionDialog.cancel();
        }
    }

    private void setSizeId(int id) {
        // A size change affects option prices in the adapter and the total, so all three views
        // refresh.
        sizeId = id;
        updateSizePicker();
        updateOptionsAdapter();
        updatePrice();
    }

    @Override
    public void onOptionSelected(OptionModel option, OptionValueModel value, int position) {
        // Opens a single-choice dialog for one slot of a list option. numValues counts filled
        // slots other than the tapped one; if these already meet minSelected, a leading null entry
        // lets the user clear the slot. Example: minSelected 1 and slots [11, 0]: tapping slot 1
        // offers the clear entry, tapping slot 0 does not.
        analytics.trackButtonPress("item_options_show");
        this.pendingOption = option;
        this.pendingOptionPosition = position;
        int[] optionValues = selectedOptions.get(option.id);
        int numValues = 0;
        for (int i = 0; i < optionValues.length; i++) {
            if (i != position && optionValues[i] != 0) {
                numValues += 1;
            }
        }
        boolean hasRequiredValues = numValues >= option.minSelected;

        // Do something different based on mutually exclusive or not.
        if (option.mutuallyExclusive) {
            // Mutually exclusive options omit every value already held in any of this option's
            // slots, so no value can be chosen twice.
            int numOptionValues = option.values.length;
            ArrayList<OptionValueModel> temp = new ArrayList<>(numOptionValues);
            if (hasRequiredValues) {
                // null is our NO SELECTION escape-technique.
                temp.add(null);
            }

            for (int i = 0; i < numOptionValues; i++) {
                OptionValueModel v = option.values[i];
                boolean ignore = false;
                for (int j : optionValues) {
                    if (v.id == j) {
                        ignore = true;
                        break;
                    }
                }
                if (!ignore) {
                    temp.add(v);
                }
            }
            optionChoices = new OptionValueModel[temp.size()];
            temp.toArray(optionChoices);
        } else {
            // Other options list every value, shifted one place right when the clear entry leads,
            // so three values become four entries.
            int numOptionValues = hasRequiredValues ? option.values.length + 1 : option.values.length;
            optionChoices = new OptionValueModel[numOptionValues];
            if (hasRequiredValues) {
                System.arraycopy(option.values, 0, optionChoices, 1, optionChoices.length - 1);
            } else {
                System.arraycopy(option.values, 0, optionChoices, 0, optionChoices.length);
            }
        }

        // And... display it!
        int counter = optionChoices.length;
        String[] optionValueNames = new String[counter];
        String format = getResources().getString(R.string.price_item_option);
        int pre = -1;
        for (int i = 0; i < counter; i++) {
            OptionValueModel ov = optionChoices[i];
            if (ov == null) {
                optionValueNames[i] = "NO SELECTION";
            } else {
                double price = item.sizesById != null && ov.extraSizeCostsBySizeId != null
                    ? ov.extraSizeCostsBySizeId.get(sizeId, ov.extraCost)
                    : ov.extraCost;
                // A value that costs nothing shows only its name; a positive cost, per size where
                // defined, uses the price format.
                if (price > 0) {
                    optionValueNames[i] = String.format(Locale.getDefault(), format, ov.name, price);
                } else {
                    optionValueNames[i] = ov.name;
                }
                if (value != null && ov.id == value.id) {
                    pre = i;
                }
            }
        }
        // Preselects the current value if it is listed, else the clear entry when offered;
        // pendingChoice follows, so confirming without a change applies the preselection.
        if (pre == -1 && hasRequiredValues) {
            pre = 0;
        }
        if (pre != -1) {
            pendingChoice = optionChoices[pre];
        }
        // The reused dialog gets new title, items and selection in place; its callbacks were bound
        // once and read the pending fields set above.
        if (optionDialog != null) {
            optionDialog.setTitle(option.name);
            optionDialog.setItems(optionValueNames);
            optionDialog.setSelectedIndex(pre);
            optionDialog.show();
        } else {
            MaterialDialog.Builder builder = DialogFactory.baseDialogBuilder(getContext());
            builder.title(option.name);
            builder.positiveText(R.string.complex_item_option_picker_ok);
            builder.onPositive((materialDialog, which) -> onOptionConfirmed(materialDialog, which));
            builder.negativeText(R.string.complex_item_option_picker_cancel);
            builder.onNegative((materialDialog, which) -> cancelOptionDialog(materialDialog, which));
            builder.items(optionValueNames);
            // This makes the single-choice callback fire on each highlight change, not only on
            // confirm, which is how onOptionItemChosen keeps pendingChoice current.
            builder.alwaysCallSingleChoiceCallback();
            builder.itemsCallbackSingleChoice(pre, (dialog, itemView, position1, text) -> onOptionItemChosen(dialog, itemView, position1, text));
            optionDialog = builder.show();
        }
    }

    // Ok, confirm.
    private void onOptionConfirmed(MaterialDialog dialog, DialogAction which) {
        // With nothing highlighted, the slot stays unchanged.
        if (dialog.getSelectedIndex() == -1) {
            return;
        }
        applySelection(pendingOption, pendingChoice, pendingOptionPosition);
    }

    // Cancel the dialog.
    private void cancelOptionDialog(MaterialDialog dialog, DialogAction which) {
        if (optionDialog != null) {
            optionDialog.cancel();
        }
    }

    // Dialog selection change listener: remembers the highlighted choice until it is confirmed.
    private boolean onOptionItemChosen(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        pendingChoice = optionChoices[position];
        return true;
    }

    /**
     * Returns whether the toggle was accepted. Switching on writes the value into the first empty
     * slot; if every slot is full, it shows the maximum dialog and returns false with selections
     * unchanged. Switching off clears the first slot holding the value.
     */
    @Override
    public boolean onOptionToggled(OptionModel option, OptionValueModel value, boolean selected) {
        // Find the position for this value.
        int[] values = selectedOptions.get(option.id);
        boolean success=true;
        if (selected) {
            // Find a "free slot" in the array.
            boolean full = true;
            for (int j = 0; j < values.length; j++) {
                if (values[j] == 0) {
                    values[j] = value.id;
                    full = false;
                    break;
                }
            }
            if (full) {
                // No free slot: the maximum number of values is already selected.
                showErrorDialog(R.string.complex_item_options_max, R.string.complex_item_options_max_body);
                success=false;
            } else {
                // Recalculate all options accessibility (disable/enable)
                refreshOptionAvailability();
                // Update price.
                updatePrice();
            }
        } else {
            // Find the selected option and remove it.
            for (int j = 0; j < values.length; j++) {
                if (values[j] == value.id) {
                    values[j] = 0;
                    break;
                }
            }
            refreshOptionAvailability();
            updateOptionsAdapter();
            updatePrice();
            return success;
        }
        // The adapter is redrawn even after a rejected toggle, so its display follows the
        // unchanged selections.
        updateOptionsAdapter();
        return success;
    }

    // Apply selection of the new value.
    private void applySelection(OptionModel option, OptionValueModel value, int position) {
        int[] optionValues = selectedOptions.get(option.id);
        // A null choice, from the clear entry, writes 0 and empties the slot.
        optionValues[position] = value != null ? value.id : 0;
        refreshOptionAvailability();
        updateOptionsAdapter();
        updatePrice();
    }

    // Navigation.
    @Override
    public boolean onBackPressed() {
        // Pops this fragment from the tab container given by tabIndex; the basket callbacks and
        // onItemNotFound also leave the screen this way.
        navigate(new FragmentRequest().withPop().withContainerId(tabIndex));
        return true;
    }
}
