/*
 * Builds the About tab screen: a toolbar with an up arrow, a version label, the about text, an
 * optional privacy policy link, a partly bold branding line and a list of stores. Dependencies are
 * injected in onCreate and views are bound by ButterKnife in onViewCreated. onViewCreated then
 * fills every view from config and contentRepository and logs the screen to the tracker. Tapping a
 * store opens YMSMapFragment in the same tab; the up arrow goes through onBackPressed.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.about;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSMapFragment;
import com.youmesushi.app.R;
import timber.log.Timber;

public class YMSAboutFragment extends TabFragment implements AboutStoreListener {

  /**
   * Package-private so AboutFragmentInjector, in this package, can assign them.
   */
  BusinessProfile config;
  AnalyticsTracker tracker;
  StoreSelection storeStatusProvider;
  AppConfig contentRepository;

  /**
   * Filled by YMSAboutFragment_ViewBinding when ButterKnife.bind runs in onViewCreated.
   */
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tvVersionName) TextView versionName;
  @BindView(R.id.tvPrivacyPolicyLink) TextView tvPrivacyPolicyLink;
  @BindView(R.id.tvAbout) TextView aboutView;
  @BindView(R.id.facebookShareButton) FacebookShareButton facebookShareButton;
  @BindView(R.id.tvBranding) TextView tvBranding;

  private ActionBar actionBar;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs after super.onCreate has checked the tab index. It must run before onViewCreated,
    // which reads config, contentRepository and tracker.
    AppComponentHolder.getInstance().inject(this);
    setHasOptionsMenu(true);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // Returning true consumes every menu item. Only home does anything, and the result of
    // onBackPressed is dropped.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return true;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.yms_about_fragment, container, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    ButterKnife.bind(this, view);

    // Needs the host to be a YMSBaseActivity, since getHostActivity returns null for any other
    // activity.
    getHostActivity().setSupportActionBar(toolbar);
    actionBar = getHostActivity().getSupportActionBar();
    actionBar.setTitle(getString(R.string.yms_about_us));
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);

    versionName.setText("v1.0");

    // When contentItems has no entry under key 1, aboutView keeps the text from the layout.
    final ContentItem aboutUs = contentRepository.contentItems.get(1);
    if (aboutUs != null) {
      aboutView.setText(aboutUs.text);
    }

    facebookShareButton.setVisibility(View.GONE);

    if (config.privacyPolicyLink != null) {
      tvPrivacyPolicyLink.setVisibility(View.VISIBLE);
      tvPrivacyPolicyLink.setOnClickListener(this::openPrivacyPolicy);
    } else {
      tvPrivacyPolicyLink.setVisibility(View.GONE);
    }

    // Only the branding name after the label is shown in bold.
    tvBranding.setText(config.brandingLabel + config.brandingName);
    // With a 9-character label and a 7-character name, the bold span covers indexes 9 to 16. The
    // cast needs the TextView to hold its text as a Spannable.
    final Spannable span = (Spannable) tvBranding.getText();
    span.setSpan(new StyleSpan(Typeface.BOLD),
        config.brandingLabel.length(),
        span.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    setupStoreList((RecyclerView) view.findViewById(R.id.recyclerView));

    tracker.trackScreen("About");
  }

  private void openPrivacyPolicy(final View view) {
    // Any exception from startActivity, such as no app handling the link, is logged and dropped,
    // so the tap then does nothing.
    final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.privacyPolicyLink));
    try {
      startActivity(webIntent);
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  private void setupStoreList(final RecyclerView recyclerView) {
    if (Build.VERSION.SDK_INT >= 21) {
      recyclerView.setNestedScrollingEnabled(false);
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter gets this fragment as its listener, so row taps arrive in onStoreSelected.
    recyclerView.setAdapter(new StoreListAdapter(getContext(), config, storeStatusProvider, this));
  }

  @Override
  public void onStoreSelected(final StoreProfile store) {
    // args is left null here, so the map receives this fragment's arguments, together with the
    // options bundle that newInstance builds from the tab index and store id.
    navigateTo(YMSMapFragment.class, YMSMapFragment.newInstance(getTabIndex(), store.storeId));
  }
}
