/*
 * Holds the latest member summary and notifies main-thread observers through a
 * BehaviorSubject-backed subject. updateSummary replaces the value and emits 0, and observers read
 * it with getSummary.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

public class MemberSummaryStore extends SerializedSubject<Integer, Integer>
{
    private MemberSummary summary;

    public MemberSummaryStore()
    {
        super(BehaviorSubject.create());
    }

    public MemberSummary getSummary()
    {
        return summary;
    }

    /**
     * A null summary clears the stored value to null and still emits 0, so observers must handle a
     * missing summary.
     */
    public void updateSummary( UCUserGetMemberSummary.JMemberSummaryData summary )
    {
        if (summary != null)
        {
            this.summary = new MemberSummary(summary);
        }
        else
        {
            this.summary = null;
        }
        onNext(0);
    }

    public Observable<Integer> observe()
    {
        return observeOn(AndroidSchedulers.mainThread());
    }
}
