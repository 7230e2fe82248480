/*
 * Feeds a RecyclerView store picker with up to two sections: a delivery header followed by
 * delivery stores, then a collection header followed by collection stores. setStores rebuilds both
 * lists from the injected StoreSelection options, records the header positions, the total count
 * and the selected row, then calls notifyDataSetChanged. getItemViewType maps a position to type 0
 * (delivery row), 1 (collection row), 2 (delivery header) or 3 (collection header) from those
 * recorded positions, and onBindViewHolder turns a position back into a list index the same way.
 * Rows use a plain or a logo layout depending on BusinessProfile.useMenuGroups, and both row
 * classes implement RowBinder so the adapter binds either one. A tap on a row sends the bound
 * option, its mode and a basket-wipe flag to the BasketSelectionListener.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;
import com.garrevio.whitelabel.util.ErrorReporter;

import java.util.ArrayList;

import javax.inject.Inject;

public final class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the options array read by setStores and the first delivery option that fixes
     * selectedStoreId.
     */
    @Inject StoreSelection storeList;
    @Inject BusinessProfile storeConfig;
    @Inject AppSettings appSettings;
    /**
     * Only its lines array is read, to decide whether choosing a store from another menu group
     * would need the basket wiped.
     */
    @Inject BasketState deliveryOptions;
    private final LayoutInflater inflater;
    private final BasketSelectionListener selectionListener;

    /**
     * Delivery rows in display order: every store with a delivery slot when hasDateFilter is set,
     * otherwise at most the single store picked by setStores.
     */
    private final ArrayList<StoreDeliveryOption> availableStores = new ArrayList<>(4);
    /**
     * Collection rows in display order, rebuilt by each setStores call from the options that have
     * a collection slot.
     */
    private final ArrayList<StoreDeliveryOption> collectionStores = new ArrayList<>(4);

    /**
     * Total positions including section headers; it stays 0 until setStores fills the lists, so
     * nothing shows before that call.
     */
    private int itemCount = 0;
    /**
     * 0 when the delivery section exists and -1 otherwise; delivery rows then occupy positions 1
     * to availableStores.size().
     */
    private int deliveryHeaderPos = -1;
    /**
     * Position of the collection header: right after the delivery rows, 0 when there is no
     * delivery section, and -1 when there are no collection stores.
     */
    private int collectionHeaderPos = -1;
    /**
     * Adapter position of the row drawn as selected, or -1 when the selected option is in neither
     * list.
     */
    private int selectedPos = -1;
    /**
     * Chooses the setStores strategy: true lists every store with a delivery slot, false picks a
     * single delivery store.
     */
    private final boolean hasDateFilter;
    /**
     * Menu group id of the session's first delivery option, or -1 without one; while the basket
     * has lines, rows for any other menu group are flagged for a basket wipe.
     */
    private final int selectedStoreId;

    StoreAdapter(Context context, BasketSelectionListener selectionListener) {
        inflater = LayoutInflater.from(context);
        // Injection must come before the lines below, which read the injected storeConfig and
        // storeList.
        AppComponentHolder.getInstance().inject(this);
        this.selectionListener = selectionListener;
        hasDateFilter = storeConfig.useMenuGroups
                && storeConfig.storePickerHasAllDeliveringStores;
        StoreDeliveryOption firstDeliveryStore = storeList.firstDeliveryOption;
        // Read once here, so later changes to the session's first delivery option do not affect
        // this adapter.
        selectedStoreId = firstDeliveryStore != null ? firstDeliveryStore.store.menuGroupId : -1;
    }

    /**
     * selected is matched by reference, so it must be one of the objects in storeList.options, and
     * isDelivery says which section to search for it.
     */
    public void setStores(StoreDeliveryOption selected, boolean isDelivery) {
        // All derived state is reset first, so the early return below leaves an empty list rather
        // than stale rows.
        selectedPos = -1;
        availableStores.clear();
        collectionStores.clear();
        collectionHeaderPos = -1;
        deliveryHeaderPos = -1;
        this.itemCount = 0;

        StoreDeliveryOption[] options = storeList.options;
        // Only a null array takes this path; an empty array runs the code below and also ends with
        // itemCount 0, but without a report.
        if (options == null) {
            ErrorReporter.reportMessage("store picker called with 0 available stores!");
            notifyDataSetChanged();
            return;
        }
        availableStores.ensureCapacity(options.length);
        collectionStores.ensureCapacity(options.length);

        // modes 1 and 2 are listed as delivery, mode 0 as collection
        final StoreDeliveryOption bestStore;
        // A store with both delivery and collection slots lands in both lists, and a slot for mode
        // 1 or mode 2 alone is enough for the delivery list.
        if (hasDateFilter) {
            // list every store that has a slot for the mode
            bestStore = null;
            // One timestamp is shared by every check, so all stores are judged against the same
            // instant.
            final org.joda.time.DateTime now = AppUtils.now();
            for (StoreDeliveryOption option : options) {
                if (option.hasOrderableSlot(1, now)
                        || option.hasOrderableSlot(2, now)) {
                    availableStores.add(option);
                }

                if (option.hasOrderableSlot(0, now)) {
                    collectionStores.add(option);
                }
            }
        } else {
            // pick a single delivery store and list all the collection stores
            final org.joda.time.DateTime now = AppUtils.now();
            StoreDeliveryOption option = null;
            boolean found = false;
            // Pass 0 takes the first store that isOrderable for mode 1 or 2 and stops there; break
            // leaves only the inner loop, so pass 1 still runs over every option. Pass 1 collects
            // the collection stores and, if pass 0 found nothing, takes the first store that has
            // an orderable delivery slot. Example: A with only hasOrderableSlot(2) true and B with
            // isOrderable(1) true give B from pass 0; were B not orderable, pass 1 would pick A.
            for (int i = 0; i < 2; i++) {
                for (StoreDeliveryOption candidate : options) {
                    if (i == 0) {
                        if (candidate.isOrderable(1, now)
                                || candidate.isOrderable(2, now)) {
                            // found the first delivering option, break here;
                            option = candidate;
                            found = true;
                            break;
                        }
                    } else {
                        // found stays true after the first match, so later candidates never
                        // replace the chosen store.
                        if (!found
                                && (candidate.hasOrderableSlot(1, now)
                                || candidate.hasOrderableSlot(2, now))) {
                            option = candidate;
                            found = true;
                        }
                        // Collection stores are gathered only in pass 1, so each one is added
                        // once.
                        if (candidate.hasOrderableSlot(0, now)) {
                            collectionStores.add(candidate);
                        }
                    }
                }
            }
            // Null when no option passes either test, which leaves out the delivery section.
            bestStore = option;
            if (bestStore != null) {
                availableStores.add(bestStore);
            }
        }

        // Local count that shadows the field until it is assigned below. Example: one delivery
        // store and three collection stores give deliveryHeaderPos 0, collectionHeaderPos 2 and
        // itemCount 6 (header, row, header, three rows); with no delivery store,
        // collectionHeaderPos is 0 and itemCount 4.
        int itemCount = availableStores.size();
        if (itemCount > 0) {
            deliveryHeaderPos = 0;
            itemCount++;
        }
        if (collectionStores.size() > 0) {
            collectionHeaderPos = itemCount;
            itemCount += collectionStores.size() + 1; // count the header view
        }
        this.itemCount = itemCount;

        // With no break the last matching entry wins; if nothing matches, selectedPos stays -1 and
        // no row is checked.
        if (isDelivery) {
            int size = availableStores.size();
            for (int i = 0; i < size; ++i) {
                if (availableStores.get(i) == selected) {
                    // Relies on the delivery header sitting at position 0, so the first delivery
                    // row is position 1.
                    selectedPos = i + 1; // account for the header view
                }
            }
        } else {
            final int size = collectionStores.size();
            for (int i = 0; i < size; ++i) {
                if (collectionStores.get(i) == selected) {
                    // Example: collectionHeaderPos 2 and a match at i = 1 give position 4.
                    selectedPos = collectionHeaderPos + 1 + i;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 3 share the header layout; bindCategory decides later which title it shows.
        switch (viewType) {
            case 2:
            case 3: {
                View root = inflater.inflate(R.layout.store_category_viewholder, parent, false);
                return new DeliveryCategoryHolder(root, storeConfig);
            }
            // Types 0 and 1 get the same row class, chosen by useMenuGroups, because delivery and
            // collection rows differ only in what bind shows.
            default: {
                if (storeConfig.useMenuGroups) {
                    return new StoreHolderWithLogo(
                            inflater.inflate(R.layout.store_viewholder_logo, parent, false),
                            appSettings, selectionListener);
                } else {
                    View root = inflater.inflate(R.layout.store_viewholder, parent, false);
                    return new StoreHolderSimple(root, appSettings, selectionListener);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int vt = holder.getItemViewType();
        // A null or empty lines array leaves nothing to lose, so no row is flagged for a basket
        // wipe.
        boolean hasBasket = deliveryOptions.lines != null && deliveryOptions.lines.length > 0;
        switch (vt) {
            case 0: {
                // The index is the position less the header: position 1 after a header at 0 maps
                // to index 0.
                StoreDeliveryOption option = availableStores.get(position - deliveryHeaderPos - 1);
                ((RowBinder) holder).bind(availableStores.get(position - deliveryHeaderPos - 1),
                        true, position == selectedPos,
                        option.store.menuGroupId != selectedStoreId && hasBasket);
                break;
            }
            case 1: {
                // Example: collectionHeaderPos 2 and position 4 give index 1.
                StoreDeliveryOption option = collectionStores.get(position - collectionHeaderPos - 1);
                ((RowBinder) holder).bind(option, false, position == selectedPos,
                        option.store.menuGroupId != selectedStoreId && hasBasket);
                break;
            }
            case 2: {
                ((DeliveryCategoryHolder) holder).bindCategory(true);
                break;
            }
            case 3: {
                ((DeliveryCategoryHolder) holder).bindCategory(false);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are tested first; a header position is -1 only when its section is absent, and
        // no real position can match -1.
        if (position == collectionHeaderPos) {
            return 3;
        } else if (position == deliveryHeaderPos) {
            return 2;
        } else {
            if (deliveryHeaderPos == -1) {
                // no delivery section, so only collection rows are left
                return 1;
            } else {
                // With the header at 0, positions 1 to availableStores.size() are delivery rows.
                // Example: with one delivery store, position 1 gives 0 and position 3 gives 1.
                return position <= availableStores.size() ? 0 : 1;
            }
        }
    }

    /**
     * One bind call for both row classes: isDelivery chooses which detail views show, selected
     * checks the radio, and needBasketWipe swaps the radio for the alert icon on unselected rows.
     */
    interface RowBinder {
        void bind(StoreDeliveryOption store, boolean isDelivery, boolean selected, boolean needBasketWipe);
    }

    /**
     * Section header row: it picks both title strings once from businessNameModel, then
     * bindCategory shows either the delivery or the collection one.
     */
    static final class DeliveryCategoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCategoryName) TextView tvCategoryName;
        private final int titleRes, collectionTitleRes;

        DeliveryCategoryHolder(View root, BusinessProfile config) {
            super(root);
            ButterKnife.bind(this, root);

            // Any model value not listed here falls to the takeaway strings, and every branch sets
            // both final fields.
            switch (config.businessNameModel) {
                case STORE:
                    titleRes = R.string.store_picker_delivery_store;
                    collectionTitleRes = R.string.store_picker_collection_stores;
                    break;
                case RESTAURANT:
                    titleRes = R.string.store_picker_delivery_restaurant;
                    collectionTitleRes = R.string.store_picker_collection_restaurants;
                    break;
                case DROP_POINT:
                    titleRes = R.string.store_picker_delivery_drop_point;
                    collectionTitleRes = R.string.store_picker_collection_drop_points;
                    break;
                case COLLECTION_POINT:
                    titleRes = R.string.store_picker_delivery_collection_point;
                    collectionTitleRes = R.string.store_picker_collection_collection_points;
                    break;
                case BRANCH:
                    titleRes = R.string.store_picker_delivery_branch;
                    collectionTitleRes = R.string.store_picker_collection_branches;
                    break;
                case TAKEOUT:
                    titleRes = R.string.store_picker_delivery_takeout;
                    collectionTitleRes = R.string.store_picker_collection_takeouts;
                    break;
                default:
                    titleRes = R.string.store_picker_delivery_takeaway;
                    collectionTitleRes = R.string.store_picker_collection_takeaways;
                    break;
            }
        }

        /**
         * The int overload of setText loads the string resource through the view's context.
         */
        public void bindCategory(boolean isDelivery) {
            tvCategoryName.setText(isDelivery ? titleRes : collectionTitleRes);
        }
    }

    /**
     * Plain row with no logo or telephone; it keeps the option and flags from its latest bind so
     * that a tap reports what the row currently shows.
     */
    public static final class StoreHolderSimple extends RecyclerView.ViewHolder implements RowBinder {
        @Inject BusinessProfile config;
        @BindView(R.id.tvStoreName)
        TextView tvStoreName;
        @BindView(R.id.tvStoreDeliveryAgentLabel)
        TextView tvStoreDeliveryAgentLabel;
        @BindView(R.id.tvStoreDeliveryAgent)
        TextView tvStoreDeliveryAgent;
        @BindView(R.id.tvStoreEarliestOrderLabel)
        TextView tvStoreEarliestOrderLabel;
        @BindView(R.id.tvStoreEarliestOrder)
        TextView tvStoreEarliestOrder;
        @BindView(R.id.radioPicked)
        RadioButton radio;
        @BindView(R.id.imageView)
        ImageView basketWipeAlertView;
        @BindView(R.id.tvStoreDeliveryCostLabel)
        TextView tvStoreDeliveryCostLabel;
        @BindView(R.id.tvStoreDeliveryCost)
        TextView tvStoreDeliveryCost;
        final BasketSelectionListener selectionListener;
        StoreDeliveryOption store;
        boolean isDelivery, needBasketWipe;

        StoreHolderSimple(View root, AppSettings settings, BasketSelectionListener selectionListener) {
            super(root);
            // Injection supplies config, which bind reads; ButterKnife.bind must run before
            // setTint because setTint uses the bound radio.
            AppComponentHolder.getInstance().inject(this);
            ButterKnife.bind(this, root);
            final int color = settings.colorBaseLighter.get();
            MDTintHelper.setTint(radio, color);

            this.selectionListener = selectionListener;
            // The lambda passes the constructor argument, which is the same object stored in
            // selectionListener.
            root.setOnClickListener(v -> onRowClick(selectionListener, v));
        }

        private void onRowClick(BasketSelectionListener selectionListener
                , View v) {
            selectionListener.onStoreChanged(store, isDelivery, needBasketWipe);
        }

        @Override
        public void bind(StoreDeliveryOption store, boolean isDelivery, boolean selected,
                         boolean needBasketWipe) {
            // Saved for onRowClick, which reports these values rather than the arguments of any
            // earlier bind.
            this.store = store;
            this.isDelivery = isDelivery;
            this.needBasketWipe = needBasketWipe;
            StoreProfile currentStore = store.store;
            // When distances are shown, the name view gets store.getFormattedDistance() in place
            // of the plain store name.
            if (config.hideStoreDistances) {
                tvStoreName.setText(store.store.name);
            } else {
                tvStoreName.setText(store.getFormattedDistance());
            }
            radio.setChecked(selected);
            // A selected row keeps its radio even when the wipe flag is set; only unselected rows
            // that need a wipe show the alert icon.
            if (needBasketWipe && !selected) {
                radio.setVisibility(View.GONE);
                basketWipeAlertView.setVisibility(View.VISIBLE);
            } else {
                basketWipeAlertView.setVisibility(View.GONE);
                radio.setVisibility(View.VISIBLE);
            }
            // Exactly one of the three branches runs: collection shows the earliest collection
            // time, delivery without a redirect shows cost and earliest delivery time, and
            // delivery with a redirect shows only the agent name.
            if (!isDelivery) {
                tvStoreDeliveryAgentLabel.setVisibility(View.GONE);
                tvStoreDeliveryAgent.setVisibility(View.GONE);
                tvStoreEarliestOrderLabel.setVisibility(View.VISIBLE);
                tvStoreEarliestOrder.setVisibility(View.VISIBLE);
                tvStoreDeliveryCostLabel.setVisibility(View.GONE);
                tvStoreDeliveryCost.setVisibility(View.GONE);
                tvStoreEarliestOrderLabel.setText(R.string.store_picker_earliest_collection);
                // A null slot leaves the time text unchanged; otherwise the time goes through
                // roundUpToMinutes with step 5 before formatting.
                org.joda.time.DateTime slot = store.getSlotTime(false, config.orderTimeModel);
                if (slot != null) {
                    tvStoreEarliestOrder.setText(AppUtils.formatOrderTime(
                            AppUtils.roundUpToMinutes(slot, 5), config.orderTimeModel,
                            config.showOrderDateOnly));
                }
            } else if (isDelivery && currentStore.deliveryRedirect == null) {
                tvStoreDeliveryAgentLabel.setVisibility(View.GONE);
                tvStoreDeliveryAgent.setVisibility(View.GONE);
                tvStoreEarliestOrderLabel.setVisibility(View.VISIBLE);
                tvStoreEarliestOrder.setVisibility(View.VISIBLE);
                tvStoreDeliveryCostLabel.setVisibility(View.VISIBLE);
                tvStoreDeliveryCost.setVisibility(View.VISIBLE);
                // Only this branch shows a delivery cost.
                tvStoreDeliveryCost.setText(AppUtils.formatPrice(currentStore, store.deliveryCost));
                tvStoreEarliestOrderLabel.setText(R.string.store_picker_earliest_delivery);
                // show earliest available delivery time
                org.joda.time.DateTime slot = store.getSlotTime(true, config.orderTimeModel);
                if (slot != null) {
                    tvStoreEarliestOrder.setText(AppUtils.formatOrderTime(
                            AppUtils.roundUpToMinutes(slot, 5), config.orderTimeModel,
                            config.showOrderDateOnly));
                }
            } else if (isDelivery && currentStore.deliveryRedirect != null) {
                // delivery is handled by an external agent, show only the agent
                tvStoreDeliveryAgentLabel.setVisibility(View.VISIBLE);
                tvStoreDeliveryAgent.setVisibility(View.VISIBLE);
                tvStoreEarliestOrderLabel.setVisibility(View.GONE);
                tvStoreEarliestOrder.setVisibility(View.GONE);
                tvStoreDeliveryCostLabel.setVisibility(View.GONE);
                tvStoreDeliveryCost.setVisibility(View.GONE);
                tvStoreDeliveryAgent.setText(currentStore.deliveryRedirect.name);
            }
        }
    }

    /**
     * Row used when useMenuGroups is set: it adds a logo loaded by Picasso, a grey background on
     * the selected row and a tappable telephone number handled by onTelephone.
     */
    public static final class StoreHolderWithLogo extends RecyclerView.ViewHolder implements RowBinder {
        @Inject BusinessProfile config;

        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvStoreName)
        TextView tvStoreName;
        @BindView(R.id.tvStoreDeliveryAgentLabel)
        TextView tvStoreDeliveryAgentLabel;
        @BindView(R.id.tvStoreDeliveryAgent)
        TextView tvStoreDeliveryAgent;
        @BindView(R.id.tvStoreEarliestOrderLabel)
        TextView tvStoreEarliestOrderLabel;
        @BindView(R.id.tvStoreEarliestOrder)
        TextView tvStoreEarliestOrder;
        @BindView(R.id.radioPicked)
        RadioButton radio;
        @BindView(R.id.imageView)
        ImageView basketWipeAlertView;
        @BindView(R.id.tvStoreDeliveryCostLabel)
        TextView tvStoreDeliveryCostLabel;
        @BindView(R.id.tvStoreDeliveryCost)
        TextView tvStoreDeliveryCost;
        @BindView(R.id.tvTelephoneLabel)
        TextView tvTelephoneLabel;
        @BindView(R.id.tvTelephone)
        TextView tvTelephone;

        @Inject Picasso picasso;
        StoreDeliveryOption store;
        boolean isDelivery, isBasketWipe;
        final String placeholderUrl;
        final BasketSelectionListener selectionListener;

        StoreHolderWithLogo(View root, AppSettings settings, BasketSelectionListener selectionListener) {
            super(root);
            // Views are bound before injection here; the order is free because neither step reads
            // what the other fills, and both finish before radio is tinted.
            ButterKnife.bind(this, root);
            AppComponentHolder.getInstance().inject(this);
            final int color = settings.colorBaseLighter.get();
            MDTintHelper.setTint(radio, color);
            // Read once per holder and used whenever a store has no logo URL.
            placeholderUrl = settings.logoPlaceholder.get();

            this.selectionListener = selectionListener;
            root.setOnClickListener(v -> onRowClick(selectionListener, v));
            // add underline on the telephone number
            tvTelephone.setPaintFlags(tvTelephone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        private void onRowClick(BasketSelectionListener selectionListener
                , View v) {
            // Passes isBasketWipe, which holds the needBasketWipe value kept from the latest bind.
            selectionListener.onStoreChanged(store, isDelivery, isBasketWipe);
        }

        @Override
        public void bind(StoreDeliveryOption store, boolean isDelivery, boolean selected,
                         boolean needBasketWipe) {
            this.store = store;
            this.isDelivery = isDelivery;
            this.isBasketWipe = needBasketWipe;
            StoreProfile currentStore = store.store;
            if (config.hideStoreDistances) {
                tvStoreName.setText(currentStore.name);
            } else {
                // Distance text here comes from the store profile and distanceMetres, unlike the
                // simple row.
                tvStoreName.setText(currentStore.formatDistance(store.distanceMetres));
            }

            // Picasso loads asynchronously into ivLogo, and a new load into the same view replaces
            // any earlier request for it.
            if (currentStore.logoUrl != null) {
                picasso.load(currentStore.logoUrl).into(ivLogo);
            } else {
                picasso.load(placeholderUrl).into(ivLogo);
            }
            radio.setChecked(selected);
            // Both branches are needed because holders are reused; without the reset, a row that
            // was once selected would keep its grey background.
            if (selected) {
                itemView.setBackgroundResource(R.color.grayBackground);
            } else
                itemView.setBackground(null);
            if (needBasketWipe && !selected) {
                radio.setVisibility(View.GONE);
                basketWipeAlertView.setVisibility(View.VISIBLE);
            } else {
                basketWipeAlertView.setVisibility(View.GONE);
                radio.setVisibility(View.VISIBLE);
            }
            if (!isDelivery) {
                tvStoreDeliveryAgentLabel.setVisibility(View.GONE);
                tvStoreDeliveryAgent.setVisibility(View.GONE);
                tvStoreEarliestOrderLabel.setVisibility(View.VISIBLE);
                tvStoreEarliestOrder.setVisibility(View.VISIBLE);
                tvStoreDeliveryCostLabel.setVisibility(View.GONE);
                tvStoreDeliveryCost.setVisibility(View.GONE);
                tvStoreEarliestOrderLabel.setText(R.string.store_picker_earliest_collection);
                org.joda.time.DateTime slot = store.getSlotTime(false, config.orderTimeModel);
                if (slot != null) {
                    tvStoreEarliestOrder.setText(AppUtils.formatOrderTime(
                            AppUtils.roundUpToMinutes(slot, 5), config.orderTimeModel,
                            config.showOrderDateOnly));
                }
            } else if (isDelivery && currentStore.deliveryRedirect == null) {
                tvStoreDeliveryAgentLabel.setVisibility(View.GONE);
                tvStoreDeliveryAgent.setVisibility(View.GONE);
                tvStoreEarliestOrderLabel.setVisibility(View.VISIBLE);
                tvStoreEarliestOrder.setVisibility(View.VISIBLE);
                tvStoreDeliveryCostLabel.setVisibility(View.VISIBLE);
                tvStoreDeliveryCost.setVisibility(View.VISIBLE);
                tvStoreDeliveryCost.setText(AppUtils.formatPrice(currentStore, store.deliveryCost));
                tvStoreEarliestOrderLabel.setText(R.string.store_picker_earliest_delivery);
                // show earliest available delivery time
                org.joda.time.DateTime slot = store.getSlotTime(true, config.orderTimeModel);
                if (slot != null) {
                    tvStoreEarliestOrder.setText(AppUtils.formatOrderTime(
                            AppUtils.roundUpToMinutes(slot, 5), config.orderTimeModel,
                            config.showOrderDateOnly));
                }
            } else if (isDelivery && currentStore.deliveryRedirect != null) {
                // delivery is handled by an external agent, show only the agent
                tvStoreDeliveryAgentLabel.setVisibility(View.VISIBLE);
                tvStoreDeliveryAgent.setVisibility(View.VISIBLE);
                tvStoreEarliestOrderLabel.setVisibility(View.GONE);
                tvStoreEarliestOrder.setVisibility(View.GONE);
                tvStoreDeliveryCostLabel.setVisibility(View.GONE);
                tvStoreDeliveryCost.setVisibility(View.GONE);
                tvStoreDeliveryAgent.setText(currentStore.deliveryRedirect.name);
            }

            // The number and its label show only for a non-null, non-empty number, so onTelephone
            // can only be reached while a number is shown.
            if (currentStore.contactPhoneNumber != null && currentStore.contactPhoneNumber.length() > 0) {
                tvTelephoneLabel.setVisibility(View.VISIBLE);
                tvTelephone.setVisibility(View.VISIBLE);
                tvTelephone.setText(currentStore.contactPhoneNumber);
            } else {
                tvTelephone.setVisibility(View.GONE);
                tvTelephoneLabel.setVisibility(View.GONE);
            }
        }

        /**
         * Reached through the debounced listener set up by the binding class, not through the row
         * click.
         */
        @OnClick(R.id.tvTelephone)
        void onTelephone() {
            try {
                // Trimming drops surrounding spaces so the URI holds only the stored number after
                // the tel: scheme.
                String uri = "tel:" + store.store.contactPhoneNumber.trim();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                Context context = itemView.getContext();
                // An empty match list means no app handles ACTION_DIAL, and startActivity would
                // then throw ActivityNotFoundException; that case is reported instead.
                if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    context.startActivity(intent);
                } else {
                    ErrorReporter.reportMessage("no activities on the user's device can handle the intent: %s",
                            intent.getAction());
                }
            } catch (Exception e) {
                // Any failure, including a null store or number, is reported with its message
                // instead of crashing the tap.
                String message = "phone call failed: %s";
                Object[] params = new Object[] {e.getMessage()};
                ErrorReporter.reportException(e, message, params);
            }
        }
    }
}
