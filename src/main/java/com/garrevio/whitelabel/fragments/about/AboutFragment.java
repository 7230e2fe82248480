/*
 * Shows an about screen. It inflates a layout, binds its views and receives its dependencies
 * through the component holder. It then fills a version label, a content text, an optional share
 * button, an optional privacy-policy link and a branding line whose name part is bold. A store
 * list is filled by StoreListAdapter, which calls back into onStoreSelected when a row is tapped;
 * that opens MapFragment with the tapped store's id. The tab index computed in onViewCreated is
 * used by showMessage and by every navigation request, so it is set before the list's adapter
 * exists.
 */
package com.garrevio.whitelabel.fragments.about;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.data.theme.ContentItem;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.youmesushi.app.R;

import com.garrevio.whitelabel.util.ErrorReporter;

/**
 * Implements the store-click callback itself so the adapter it creates can hand taps straight back
 * to this fragment.
 */
public final class AboutFragment extends BaseFragment implements OnStoreClickListener {

    @BindView(R.id.tvVersionName)
    TextView versionName;

    @BindView(R.id.tvAbout)
    TextView aboutView;
    @BindView(R.id.tvPrivacyPolicyLink)
    TextView tvPrivacyPolicyLink;

    @BindView(R.id.facebookShareButton)
    FacebookShareButton facebookShareButton;

    @BindView(R.id.tvBranding)
    TextView tvBranding;

    /**
     * These dependencies are package-visible so AboutFragmentInjector can assign them, and they
     * stay null until the inject call in onViewCreated.
     */
    BusinessProfile storeManager;
    AnalyticsTracker tracker;
    StoreSelection storeStatusProvider;
    AppConfig contentRepository;
    /**
     * Set once per onViewCreated to 4 or 3, and reused as both the TAB_IDX argument and the
     * container id of navigation requests.
     */
    private int tabIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound and dependencies injected before anything below reads a bound view
        // or storeManager; otherwise those reads hit null.
        ButterKnife.bind(this, view);
        AppComponentHolder.getInstance().inject(this);

        // The value is 4 when the business profile has a gallery, otherwise 3.
        tabIndex = storeManager.hasGallery ? 4 : 3;

        versionName.setText("v 2.0.13");

        // The item fetched with 1 may be absent, and the about text then keeps whatever the layout
        // gave it.
        ContentItem aboutContent = contentRepository.contentItems.get(1);
        if (aboutContent != null)
            aboutView.setText(aboutContent.text);

        // The share button is given the main activity only when it is shown, so a hidden button
        // never gets one.
        if (storeManager.shareOnAbout) {
            facebookShareButton.setVisibility(View.VISIBLE);
            facebookShareButton.setActivityBase(getMainActivity());
        } else {
            facebookShareButton.setVisibility(View.GONE);
        }

        // A null link hides the row and attaches no click listener, so onPrivacyPolicyClick only
        // runs when the link is set.
        if (storeManager.privacyPolicyLink != null) {
            tvPrivacyPolicyLink.setVisibility(View.VISIBLE);
            tvPrivacyPolicyLink.setOnClickListener(this::onPrivacyPolicyClick);
        } else
            tvPrivacyPolicyLink.setVisibility(View.GONE);

        // The bold span starts where the label ends and runs to the end of the text. With an
        // 11-character label and a 6-character name, characters 11 to 16 are bold.
        tvBranding.setText(storeManager.brandingLabel + storeManager.brandingName);
        Spannable spannable = (Spannable) tvBranding.getText();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), storeManager.brandingLabel.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        setupRecyclerView(recyclerView);

        showMessage(tabIndex, null);

        tracker.trackScreen("About");
    }

    /**
     * Any failure starting the viewer, such as no app handling the URI, is reported here rather
     * than thrown out of the click handler.
     */
    private void onPrivacyPolicyClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeManager.privacyPolicyLink));
        try {
            startActivity(intent);
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // The call is guarded to API 21 and later, and it turns off the list's nested scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        StoreListAdapter adapter = new StoreListAdapter(getActivity(), storeManager, storeStatusProvider, this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStoreSelected(StoreProfile store) {
        Bundle args = new Bundle();
        // The store id comes from the tapped row's StoreProfile, and the tab index is the one
        // computed in onViewCreated.
        args.putInt("TAB_IDX", tabIndex);
        args.putInt("STORE_ID", store.storeId);

        FragmentRequest request = new FragmentRequest()
                .withTarget(this)
                .withContainerId(tabIndex)
                .withArguments(args)
                .withFragmentClass(MapFragment.class);
        navigate(request);
    }
}
