package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;

import rx.Observable;
import rx.h.a_2;
import rx.h.b_2;

public class MemberSummaryStore extends b_2<Integer, Integer>
{
    private MemberSummary summary;

    public MemberSummaryStore()
    {
        super(a_2.a());
    }

    public MemberSummary getSummary()
    {
        return summary;
    }

    /**
     * A null summary clears the stored one; onNext is called either way.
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
        return a(rx.a.b.a_2.a());
    }
}
