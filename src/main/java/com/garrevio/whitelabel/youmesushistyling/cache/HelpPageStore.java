/*
 * Keeps the business's help pages. updatePages wraps each server entry in a HelpPage, swaps the
 * volatile array and emits 0, and getLoyaltyPage picks the first page flagged as the loyalty page.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

public class HelpPageStore extends SerializedSubject<Integer, Integer>
{
    public volatile HelpPage[] pages;

    public HelpPageStore()
    {
        super(BehaviorSubject.create());
    }

    public void updatePages( UCGetBusinessProfile.JHelpPageData[] helpData )
    {
        // Null or empty input keeps the previous pages and emits nothing.
        if (helpData == null || helpData.length == 0)
            return;

        final int len = helpData.length;
        final HelpPage[] list = new HelpPage[len];

        for (int i = 0; i < len; ++i)
        {
            list[i] = new HelpPage(helpData[i]);
        }

        this.pages = list;

        onNext(0);
    }

    public Observable<Integer> observe()
    {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the first flagged page, or null when none is flagged or pages were never set.
     */
    public HelpPage getLoyaltyPage()
    {
        if (this.pages != null && this.pages.length > 0)
        {
            for (HelpPage page : this.pages)
            {
                if (page.loyaltyPage)
                    return page;
            }
        }

        return null;
    }
}
