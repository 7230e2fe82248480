package com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.views.DialogFactory;
import com.youmesushi.app.R;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * Lets the customer pick the store to collect the order from. The pick changes the selected store
 * on the server (through StorePickerPresenter) and, when the basket was filled from another menu,
 * clears the basket after the customer agreed. Opened from the start screen, the changed store
 * selection takes the customer on to the menu; opened from the basket, the basket shows the new
 * store once the picker closes.
 */
public class YMSStorePickerFragment extends DialogFragment
        implements StorePickerPresenter.StorePickerView, YMSStorePickerAdapter.OnStoreClickListener {

    private static final String TAG = "YMSStorePickerFragment";
    private static final String ARG_FROM_BASKET = "fromBasket";

    /**
     * Set by StorePickerFragmentInjector; every field it writes must stay visible to this package.
     */
    @Inject StorePickerPresenter storePickerPresenter;
    @Inject UCUserChangeSelectedStore changeSelectedStore;
    @Inject Lazy<UCBasketClear> clearBasketUseCase;
    @Inject StoreSelection storeSelection;
    @Inject ProgressIndicator progressIndicator;
    @Inject UserSession cartSource;
    @Inject Lazy<BusinessProfile> cartObserver;
    @Inject Lazy<BasketState> storeListObserver;
    @Inject Lazy<MenuCache> menuCacheProvider;
    @Inject Lazy<StoreSelection> storeRepositoryObserver;
    @Inject Lazy<UCUserChangeSelectedStore> changeStoreObserver;
    @Inject BusinessProfile businessProfile;
    @Inject YMSStorePickerAdapter storePickerAdapter;

    private ProgressBar pbStores;
    private TextView tvNoStores;
    private RecyclerView rvStores;

    /**
     * True when opened from the basket, where a store is already selected: picking that store
     * again only closes the picker. From the start screen every pick is sent, because only a
     * successful change takes the customer on to the menu.
     */
    private boolean fromBasket;
    /**
     * Whether the store being selected needs the basket cleared, decided when it was picked.
     */
    private boolean clearBasketPending;

    public static YMSStorePickerFragment newInstance() {
        return new YMSStorePickerFragment();
    }

    /**
     * Shows the picker as a dialog. The flag is kept in the arguments, so it survives a recreation.
     */
    public void show(FragmentManager fragmentManager, boolean fromBasket) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_BASKET, fromBasket);
        setArguments(args);
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the view reads businessProfile and the adapter.
        AppComponentHolder.getInstance().inject(this);
        fromBasket = getArguments() != null && getArguments().getBoolean(ARG_FROM_BASKET);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_store_picker_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pbStores = (ProgressBar) view.findViewById(R.id.pbStores);
        tvNoStores = (TextView) view.findViewById(R.id.tvNoStores);
        rvStores = (RecyclerView) view.findViewById(R.id.rvStores);
        view.findViewById(R.id.btnCancel).setOnClickListener(this::onCancelClicked);

        int titleResId;
        switch (businessProfile.businessNameModel) {
            case STORE:          titleResId = R.string.store_picker_collection_stores; break;
            case RESTAURANT:     titleResId = R.string.store_picker_collection_restaurants; break;
            case DROP_POINT:     titleResId = R.string.store_picker_collection_drop_points; break;
            case COLLECTION_POINT: titleResId = R.string.store_picker_collection_collection_points; break;
            case BRANCH:         titleResId = R.string.store_picker_collection_branches; break;
            case TAKEOUT:        titleResId = R.string.store_picker_collection_takeouts; break;
            default:             titleResId = R.string.store_picker_collection_takeaways; break;
        }
        ((TextView) view.findViewById(R.id.tvStoreTitle)).setText(titleResId);

        rvStores.setLayoutManager(new LinearLayoutManager(getContext()));
        storePickerAdapter.setListener(this);
        storePickerAdapter.setCheckedStore(fromBasket ? storeSelection.getSelectedStore() : null);
        rvStores.setAdapter(storePickerAdapter);

        storePickerPresenter.attach(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter and the adapter are shared, so this picker lets go of both.
        storePickerPresenter.detach();
        storePickerAdapter.setListener(null);
        rvStores.setAdapter(null);
        super.onDestroyView();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    public void showLoading(boolean loading) {
        pbStores.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStores() {
        storePickerAdapter.refresh();
        tvNoStores.setVisibility(storePickerAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStoreClicked(StoreProfile store) {
        StoreProfile current = storeSelection.getSelectedStore();
        if (fromBasket && current != null && current.storeId == store.storeId) {
            // After a failed clear the store has already changed: picking it again retries the clear.
            if (clearBasketPending) {
                onStoreChanged(current);
            } else {
                dismiss();
            }
            return;
        }

        // Only the basket of another menu is cleared, and only after the customer agreed.
        if (storePickerPresenter.needsBasketClear(store)) {
            DialogFactory.buildConfirm(getContext(), getString(R.string.store_picker_incompatible_basket_selection),
                    getString(incompatibleMessage()), getString(R.string.ok), getString(R.string.cancel), true,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(@NonNull MaterialDialog dialog) {
                            super.onPositive(dialog);
                            selectStore(store, true);
                        }
                    });
        } else {
            selectStore(store, false);
        }
    }

    private int incompatibleMessage() {
        switch (businessProfile.businessNameModel) {
            case STORE:          return R.string.store_picker_incompatible_store;
            case RESTAURANT:     return R.string.store_picker_incompatible_restaurant;
            case DROP_POINT:     return R.string.store_picker_incompatible_drop_point;
            case COLLECTION_POINT: return R.string.store_picker_incompatible_collection_point;
            case BRANCH:         return R.string.store_picker_incompatible_branch;
            case TAKEOUT:        return R.string.store_picker_incompatible_takeout;
            default:             return R.string.store_picker_incompatible_takeaway;
        }
    }

    private void selectStore(StoreProfile store, boolean clearBasket) {
        clearBasketPending = clearBasket;
        StoreProfile current = storeSelection.getSelectedStore();
        // The menu cache is reset before the change, as the start screen does, so the new store's
        // menu is loaded fresh once the menu opens.
        if (current == null || current.storeId != store.storeId) {
            menuCacheProvider.get().reset();
        }
        storePickerPresenter.selectStore(store);
    }

    @Override
    public void onStoreChanged(StoreProfile store) {
        if (clearBasketPending) {
            // The "wipanBasket" tag must match both hide calls.
            progressIndicator.show(R.string.progress_basket_change, "wipanBasket");
            clearBasketUseCase.get()
                    .execute(null)
                    .subscribe(this::onBasketCleared, true, this::onBasketClearError);
        } else {
            close();
        }
    }

    private void onBasketCleared(Void value) {
        progressIndicator.hide("wipanBasket");
        close();
    }

    private void onBasketClearError() {
        progressIndicator.hide("wipanBasket");
    }

    /**
     * The start screen may already have left for the menu, which takes this picker with it.
     */
    private void close() {
        if (isAdded()) {
            dismiss();
        }
    }
}
