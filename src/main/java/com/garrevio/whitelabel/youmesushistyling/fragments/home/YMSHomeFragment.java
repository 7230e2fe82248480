/*
 * Shows the home tab: logo, greeting, postcode or branch, an image banner slider and a card for
 * the user's last order, with a detail dialog that offers reorder and enquiry. After injection and
 * view binding, populateViews wires the fragment into HomePresenter, which calls back through
 * setLoggedIn and showBanners. The last order arrives through the presenter's subject and is kept
 * in lastOrder, which the detail dialog, the reorder code and the enquiry code all read. The
 * presenter's subscriptions follow onResume and onPause, while the last-order subscriptions live
 * in subscriptions3 until onDestroy.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.home;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.LoyaltyOrdersSummary;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.Scrollable;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.ReorderMergeIssueDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.EnquiryForOrderDialog;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersAdapter;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.OrderItem;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import java.text.DecimalFormat;
import java.util.Arrays;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class YMSHomeFragment extends TabFragment implements HomeView{

    @Inject BasketState basketManager;
    @Inject UCMyOrdersRepeatOrder repeatOrderUseCase;
    @Inject ProgressIndicator progressDialogs;
    @Inject Picasso picasso;
    @Inject AppConfig settings;

    Scrollable tabScroller;
    /**
     * Set only by showLastOrder. The dialog, reorder and enquiry methods dereference it, so they
     * need a loaded last order.
     */
    OrderItem lastOrder;
    DecimalFormat orderNumberFormat;
    @Inject FontCache fontCache;

    @BindView(R.id.custom_indicator) PagerIndicator custom_indicator;
    @BindView(R.id.ivLogo) ImageView ivLogo;
    @BindView(R.id.lastOrderProgressBar) ProgressBar lastOrderProgressBar;
    @BindView(R.id.llPreviouslyOrderHolder) LinearLayout previousOrderContainer;
    @BindView(R.id.root) ConstraintLayout root;
    @BindView(R.id.splash) SliderLayout sliderLayout;
    @BindView(R.id.tv_change) TextView tvChange;
    @BindView(R.id.tvCollectionText) TextView tvCollectionText;
    @BindView(R.id.tvHello) TextView tvHello;
    @BindView(R.id.tv_order_date) TextView tvOrderDate;
    @BindView(R.id.tv_order_time) TextView tvOrderTime;
    @BindView(R.id.tv_postcode) TextView tvPostCode;
    @BindView(R.id.tv_view_all) TextView tvViewAll;
    @Inject HomePresenter presenter;
    /**
     * Holds the last-order subscriptions made by updateGreeting. It is cleared in onDestroy rather
     * than onPause.
     */
    CompositeSubscription subscriptions3 = new CompositeSubscription();

    /**
     * Creates the tab with the section number packed into its arguments by TabFragment.
     */
    public static YMSHomeFragment newInstance(int sectionNumber) {
        YMSHomeFragment fragment = new YMSHomeFragment();
        fragment.setArguments(TabFragment.createArguments(sectionNumber));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before populateViews, which uses the presenter, picasso and
        // settings. Binding must come before any bound view is touched.
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, view);
        tvChange.setTypeface(fontCache.getTypeface("Roboto-Medium.ttf"));
        // Stays hidden until a last order arrives.
        previousOrderContainer.setVisibility(View.GONE);
        orderNumberFormat = new DecimalFormat("00000");
        populateViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    private void populateViews(){
        // Shows the image with id 1 in settings.imageUrls.
        picasso.load(settings.imageUrls.get(1)).into(ivLogo);
        updateGreeting();

        // Must come before loadGallery, whose result reaches this view through showBanners. The
        // subscribe call in onResume also relies on it.
        presenter.setView(this);
        tvPostCode.setText(presenter.getPostcode());
        tvCollectionText.setText(presenter.getCollectionLabel());
        presenter.loadGallery();
    }

    /**
     * Sets the greeting. For a user with credentials it also subscribes to the last-order subject,
     * so showLastOrder runs on the main thread; guests get the plain greeting and no order card.
     * Each call adds another subscription that stays in subscriptions3 until onDestroy.
     */
    private void updateGreeting(){
        tvHello.setText(presenter.isLoggedIn() ? getString(R.string.yms_home_screen_welcome_name, presenter.getCapitalisedBranchName()) : getString(R.string.yms_home_screen_welcome));
        // The spinner stays until showLastOrder or the guest branch hides it.
        lastOrderProgressBar.setVisibility(View.VISIBLE);
        if (presenter.isLoggedIn()) {
            root.getLayoutTransition().isTransitionTypeEnabled(LayoutTransition.CHANGE_APPEARING);
            subscriptions3.addAll(new Subscription[]{
                    presenter.getLastOrderObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((pastOrder)-> showLastOrder(pastOrder))
            });
        } else {
            lastOrderProgressBar.setVisibility(View.GONE);
            previousOrderContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the order as an OrderItem formatted for the device's 12- or 24-hour setting, then
     * shows the card if an order exists and hides it otherwise.
     */
    private void showLastOrder(PastOrder lastPastOrder) {
        lastOrderProgressBar.setVisibility(View.GONE);
        if(lastPastOrder != null){
            lastOrder = presenter.createOrderDetails(lastPastOrder, DateFormat.is24HourFormat(getContext()));
            tvOrderDate.setText(lastOrder.getDisplayDate());
            tvOrderTime.setText(lastOrder.time);
            previousOrderContainer.setVisibility(View.VISIBLE);
        } else {
            previousOrderContainer.setVisibility(View.GONE);
        }
    }

    public void setTabScroller(Scrollable scroller){
        tabScroller = scroller;
    }

    /**
     * Needs setTabScroller to have been called first.
     */
    @OnClick(R.id.tv_view_all)
    public void viewAllOrders(View view){
        tabScroller.scrollTo(2);
    }

    /**
     * Builds and shows a dialog with the full details of lastOrder: date, store, reference,
     * loyalty deduction, total, payment, collection or delivery address, instructions and items,
     * plus close, reorder and enquire buttons. Fields set after show() still appear because they
     * belong to the dialog's view.
     */
    @OnClick(R.id.btn_view)
    public void viewLastOrder(View view){
        // Pads the reference to five digits, so "1014" becomes "#01014". A non-numeric reference
        // makes parseInt throw.
        DecimalFormat mFormat = new DecimalFormat("00000");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater factory = LayoutInflater.from(getContext());
        View dialogView= factory.inflate(R.layout.yms_fragment_17, null,false);
        TextView orderDateTime = (TextView) dialogView.findViewById(R.id.tv_date);
        orderDateTime.setText(lastOrder.weekday + " " + lastOrder.day + " " + lastOrder.month+ " at "+lastOrder.time);
        ((TextView) dialogView.findViewById(R.id.tv_cooker_name)).setText(lastOrder.storeName);
        ((TextView) dialogView.findViewById(R.id.tv_reference_number)).setText("#"+mFormat.format(Integer.parseInt(lastOrder.referenceNumber)));

        //load loyalty row, if relevant
        LinearLayout loyaltyRow = (LinearLayout) dialogView.findViewById(R.id.llLoyaltyRow);
        TextView loyaltyPointsTitle = (TextView) dialogView.findViewById(R.id.tvLoyaltyPointsText);
        TextView loyaltyPointsValue = (TextView) dialogView.findViewById(R.id.tvLoyaltyPointsDeduction);
        LoyaltyOrdersSummary lpData = lastOrder.rawOrder.loyaltyOrders;
        // The row needs both a positive deduction and positive points used. For example, 200
        // points worth 2.0 show as "Points (200)" and " - " plus the symbol and "2.00".
        if((lpData != null) && (lpData.deductCost > 0) && (lpData.pointsUsed > 0)){
            loyaltyRow.setVisibility(View.VISIBLE);
            loyaltyPointsTitle.setText("Points (" + lpData.pointsUsed + ")");
            loyaltyPointsValue.setText(" - " + lastOrder.currencySymbol + String.format("%.2f", lpData.deductCost));
        } else {
            loyaltyRow.setVisibility(View.GONE);
        }

        ((TextView)(dialogView.findViewById(R.id.tv_date))).setText(lastOrder.weekday + " " + lastOrder.day + " " + lastOrder.month+ " at "+lastOrder.time);

        // A zero total reads "FREE". Otherwise it shows the symbol plus two decimals in the
        // default locale, so 12.5 gives the symbol followed by "12.50".
        String totalText = (lastOrder.total == 0.0)?"FREE":lastOrder.currencySymbol+String.format("%.2f", lastOrder.total);
        ((TextView)(dialogView.findViewById(R.id.tv_total_amount))).setText(totalText);

        TextView tvPaidText = (TextView) dialogView.findViewById(R.id.tvPaid);
        TextView tvPaidTextDetails = (TextView) dialogView.findViewById(R.id.tvPaidWith);


        String paidWith = "";
        if(String.valueOf(lastOrder.referenceNumber).equals("1014")){
            Log.d("asdf", "asdf");
        }
        // The payment method is matched case-insensitively. Other methods leave paidWith empty.
        if(lastOrder.paymentMethod !=null){
            switch(lastOrder.paymentMethod.toLowerCase()){
                case "paypal":{
                    paidWith = "PayPal";
                    break;
                }
                case "cash":{
                    paidWith = "Cash";
                    break;
                }
            }
        }
        // Numeric card digits take precedence over the method name, so "4242" shows as "****
        // 4242".
        if(lastOrder.cardLastDigits != null && isNumeric(lastOrder.cardLastDigits)){
            paidWith = "**** " + lastOrder.cardLastDigits;
        }

        // With nothing to show, both the label and the detail are hidden.
        if(!paidWith.equals("")){
            tvPaidTextDetails.setText(paidWith);
        } else{
            tvPaidText.setVisibility(View.GONE);
            tvPaidTextDetails.setVisibility(View.GONE);
        }

        builder.setView(dialogView);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogUpDownAnim;
        dialog.show();
        // Close only dismisses the dialog.
        dialogView.findViewById(R.id.iv_close).setOnClickListener((v)->{
            dismissDialog(dialog, v);
        });

        if(lastOrder.isCollection){
            ((TextView)(dialogView.findViewById(R.id.tvCollection_Delivery))).setText(getContext().getString(R.string.yms_collection_from));
            // Joins the non-empty collection address parts with ", ", so "1 High St", an empty
            // part and "Unit 2" give "1 High St, Unit 2".
            String addressLine1="";
            if(lastOrder.collectionAddress1 != null && lastOrder.collectionAddress1.length() > 0){
                addressLine1+=lastOrder.collectionAddress1;
            }
            if(lastOrder.collectionAddress2 != null && lastOrder.collectionAddress2.length() > 0){
                addressLine1+=(", "+lastOrder.collectionAddress2);
            }
            if(lastOrder.collectionAddress3 != null && lastOrder.collectionAddress3.length() > 0){
                addressLine1+=(", "+lastOrder.collectionAddress3);
            }
            ((TextView)(dialogView.findViewById(R.id.tv_address_line_1))).setText(addressLine1);
            ((TextView)(dialogView.findViewById(R.id.tv_address_line_2))).setText(lastOrder.collectionCity+", "+lastOrder.collectionPostcode);
            ((TextView)(dialogView.findViewById(R.id.tv_delivery_price))).setText("FREE");
        } else {
            ((TextView)(dialogView.findViewById(R.id.tvCollection_Delivery))).setText(getContext().getString(R.string.yms_delivered_to));
            // Delivery line one is address line one plus a comma, followed directly by line two,
            // as in "1 High St,Flat 3". Delivery line two is the city and postcode separated by a
            // space.
            String addressLine1="";
            String addressLine2="";
            if(lastOrder.addressLine1 != null && lastOrder.addressLine1.length() > 0){
                addressLine1 += lastOrder.addressLine1 + ",";
            }
            if(lastOrder.addressLine2 != null && lastOrder.addressLine2.length() > 0){
                addressLine1 += lastOrder.addressLine2;
            }
            if(lastOrder.getDeliveryCity() != null && lastOrder.getDeliveryCity().length() > 0){
                addressLine2 += lastOrder.getDeliveryCity() +" ";
            }
            if(lastOrder.getDeliveryPostcode() != null && lastOrder.getDeliveryPostcode().length() > 0){
                addressLine2 += lastOrder.getDeliveryPostcode();
            }
            ((TextView)(dialogView.findViewById(R.id.tv_address_line_1))).setText(addressLine1);
            ((TextView)(dialogView.findViewById(R.id.tv_address_line_2))).setText(addressLine2);
            // Zero delivery reads "FREE"; otherwise it shows the symbol plus two decimals.
            String deliveryText = (lastOrder.deliveryPrice == 0.0)?"FREE":lastOrder.currencySymbol+String.format("%.2f", lastOrder.deliveryPrice);
            ((TextView)(dialogView.findViewById(R.id.tv_delivery_price))).setText(deliveryText);

            LinearLayout instructionsHolder = (LinearLayout) dialogView.findViewById(R.id.llInstructions);
            TextView instructionsTextView = (TextView) dialogView.findViewById(R.id.tvInstructions);

            // The instructions row appears only for non-empty instructions.
            if(lastOrder.instructions!= null && lastOrder.instructions.length() > 0){
                instructionsHolder.setVisibility(View.VISIBLE);
                instructionsTextView.setText(lastOrder.instructions);
            } else {
                instructionsHolder.setVisibility(View.GONE);
            }

        }
        // Reorder and enquire each run their action and then dismiss the dialog.
        dialogView.findViewById(R.id.btn_reorder).setOnClickListener((v)->{
            reorderFromDialog(dialog, v);
        });
        dialogView.findViewById(R.id.btn_enquire).setOnClickListener((v)->{
            enquireFromDialog(dialog, v);
        });

        RecyclerView rvAllergens = (RecyclerView) dialogView.findViewById(R.id.rv_allergens_icons);
        rvAllergens.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAllergens.setNestedScrollingEnabled(false);
        // Lists the order's items. Totals are passed only when present.
        MyOrdersAdapter orderAdapter = new MyOrdersAdapter(Arrays.asList(lastOrder.getItems()), lastOrder);
        if(lastOrder.totals != null){
            orderAdapter.setTotals(lastOrder.totals);
        }
        rvAllergens.setAdapter(orderAdapter);
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }
    private void reorderFromDialog(AlertDialog dialog, View v){
        reorderLastOrder();
        dialog.dismiss();
    }

    private void enquireFromDialog(AlertDialog dialog, View v){
        enquireAboutOrder();
        dialog.dismiss();
    }

    /**
     * Accepts whatever Integer.parseInt accepts, so "-12" passes, while "", "12a" and values
     * beyond the int range fail.
     */
    private boolean isNumeric(String str) {
        try {
            int d = Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_change)
    public void goBackToStartActivity(){
        // NEW_TASK together with CLEAR_TASK clears the current task, so the start activity becomes
        // its root. The extra sets calledFromMainActivity to true for that activity.
        Intent i = new Intent(getContext(), YMSStartActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("calledFromMainActivity", true);
        startActivity(i);
    }
    @Override
    public void onDestroy() {
        // Cancels the last-order subscriptions. clear() leaves the composite usable.
        subscriptions3.clear();
        super.onDestroy();
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        if (!isLoggedIn) {
            previousOrderContainer.setVisibility(View.GONE);
            tvHello.setText(getString(R.string.yms_home_screen_welcome));
        } else {
            tvHello.setText(getString(R.string.yms_home_screen_welcome_name));
            updateGreeting();
        }
    }

    @Override
    public void showBanners(String[] urls) {
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setCustomIndicator(custom_indicator);
        // a single banner neither cycles nor shows the indicator
        if (urls.length < 2) {
            sliderLayout.stopAutoCycle();
            sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                @Override
                protected void onTransform(View view, float v) {
                }
            });
            custom_indicator.setVisibility(View.INVISIBLE);
        }
        sliderLayout.setDuration(4500);

        sliderLayout.stopAutoCycle();
        for (String url : urls) {
            HomeSliderView slideView = new HomeSliderView(getContext());
            slideView.image(url).setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
            sliderLayout.addSlider(slideView);
        }

        // Any exception while positioning or scheduling is discarded.
        try {
            sliderLayout.setCurrentPosition(0, true);
            new Handler().postDelayed(() -> stopSliderCycle(), 4500);
        } catch (Exception e) {

        }
    }

    /**
     * Runs from the delayed handler in showBanners and starts auto-cycling.
     */
    private void stopSliderCycle() {
        sliderLayout.startAutoCycle();
    }

    /**
     * Adds the last order to the existing basket without the merge prompt.
     */
    @OnClick(R.id.btn_add)
    public void onAddOrder(View view) {
        reorder(false);
    }

    /**
     * Builds a repeat-order request for lastOrder using the basket's current delivery setting and
     * shows a progress indicator keyed "basket". The use case then calls onReorderResult with its
     * outcome or calls dismissBasketProgress; both close the same indicator.
     */
    private void reorder(boolean clearBasket){
        UCMyOrdersRepeatOrder.Request request = new UCMyOrdersRepeatOrder.Request();
        request.clearBasket = clearBasket;
        request.delivery = basketManager.delivery.forDelivery;
        request.pastOrder = lastOrder.rawOrder;

        progressDialogs.show(R.string.progress_basket_change, "basket");
        repeatOrderUseCase.execute(request).subscribe(this::onReorderResult, true, this::dismissBasketProgress);
    }

    /**
     * A true result opens the basket screen. False only closes the progress indicator.
     */
    private void onReorderResult(Boolean aBoolean) {
        progressDialogs.dismiss("basket");
        if(aBoolean){
            startActivity(new Intent(getHostActivity(), YMSBasketActivity.class));
        }
    }

    private void dismissBasketProgress() {
        progressDialogs.dismiss("basket");
    }

    private void reorderLastOrder(){
        //if the basket already has items ask whether to merge or replace, else reorder immediately
        if(basketManager.hasLines()){
            ReorderMergeIssueDialog dialog = ReorderMergeIssueDialog.newInstance(new ReorderMergeIssueDialog.Listener() {
                @Override
                public void onMergeRequested() {
                    reorder(false);
                }

                @Override
                public void onClearRequested() {
                    reorder(true);
                }
            });
            // Tagged with OrderMethodPickerDialog's simple name.
            dialog.show( getHostActivity().getSupportFragmentManager(), OrderMethodPickerDialog.class.getSimpleName());
        } else {
            reorder(true);
        }
    }

    /**
     * Builds a fresh OrderItem from the raw order with the device's current clock setting and
     * opens the enquiry dialog.
     */
    private void enquireAboutOrder() {
        boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
        EnquiryForOrderDialog enquiryDialog = EnquiryForOrderDialog.newInstance(new OrderItem(lastOrder.rawOrder, is24HourFormat));
        enquiryDialog.show(getHostActivity().getSupportFragmentManager(), EnquiryForOrderDialog.class.getSimpleName());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
