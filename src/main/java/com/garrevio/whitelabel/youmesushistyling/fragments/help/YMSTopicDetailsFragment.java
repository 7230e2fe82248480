/*
 * Shows one help page: the toolbar title is the page title, and the body is the page's HTML
 * content rendered into a text view. The page is passed as a Parcelable in the argument bundle
 * that newInstance builds under the key topicitemtag, and onViewCreated reads it back with that
 * same key.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.util.html.HtmlTagHandlers;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPage;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.youmesushi.app.R;

public class YMSTopicDetailsFragment extends TabFragment
{
    private ActionBar actionBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvTopicDetailsInfo) TextView tvTopicDetailsInfo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Returns the argument bundle, not a fragment; the caller passes it to navigateTo together
     * with this class. HelpPage is Parcelable, as putParcelable requires.
     */
    public static Bundle newInstance(int tabIndex, HelpPage topic)
    {
        Bundle params = createArguments(tabIndex);
        params.putParcelable("topicitemtag", topic);
        return params;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.yms_fragment_topic_details, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        ButterKnife.bind(this, view);

        getHostActivity().setSupportActionBar(toolbar);
        actionBar = getHostActivity().getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        Bundle args = getArguments();
        // Without arguments or without the key, the title and text stay as the layout left them.
        if (args != null && args.containsKey("topicitemtag")) {
            HelpPage page = args.getParcelable("topicitemtag");

            actionBar.setTitle(page.title);

            // No image getter is passed, so images in the content are not fetched; tags that Html
            // does not handle go to HtmlTagHandlers.tagHandler.
            tvTopicDetailsInfo.setText(Html.fromHtml(page.content, null, HtmlTagHandlers.tagHandler));
        }
    }
}
