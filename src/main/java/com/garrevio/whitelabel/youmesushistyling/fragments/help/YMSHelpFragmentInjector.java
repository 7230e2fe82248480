/*
 * Supplies the help fragment's dependencies from outside: each static setter writes one field of
 * the given YMSHelpFragment instance. Those fields are package-private so that this class, which
 * is in the same package, can assign them. The fragment reads topicsData in onViewCreated and the
 * order sources in onResume, so those fields must be set before those callbacks run.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;
import com.squareup.picasso.Picasso;

public final class YMSHelpFragmentInjector
{
    public static void setImageLoader(YMSHelpFragment classInstance, Picasso imageLoader)
    {
        classInstance.imageLoader = imageLoader;
    }

    public static void setUserAccount(YMSHelpFragment classInstance, AppConfig userAccount)
    {
        classInstance.userAccount = userAccount;
    }

    public static void setTopicsData(YMSHelpFragment classInstance, HelpPageStore topicsData)
    {
        classInstance.topicsData = topicsData;
    }

    public static void setAppConfig(YMSHelpFragment classInstance, UserSession appConfig)
    {
        classInstance.appConfig = appConfig;
    }

    public static void setOrderStatusSource(YMSHelpFragment classInstance, PastOrdersSubject orderStatusSource)
    {
        classInstance.orderStatusSource = orderStatusSource;
    }

    public static void setMyOrdersUseCase(YMSHelpFragment classInstance, UCMyOrdersGet myOrdersUseCase)
    {
        classInstance.myOrdersUseCase = myOrdersUseCase;
    }
}
