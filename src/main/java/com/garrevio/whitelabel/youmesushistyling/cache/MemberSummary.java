/*
 * Immutable copy of four member counters from the server summary: stripe sources, order points,
 * offers and special offers. It is built only within this package.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;

public final class MemberSummary
{
    public final int stripeSources;
    public final int orderPoints;
    public final int offers;
    public final int specialOffers;

    MemberSummary( UCUserGetMemberSummary.JMemberSummaryData summary )
    {
        stripeSources = summary.stripeSources;
        orderPoints  = summary.orderPoints;
        offers        = summary.offers;
        specialOffers = summary.specialOffers;
    }
}
