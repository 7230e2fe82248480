package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import com.garrevio.whitelabel.youmesushistyling.cache.HelpPage;

/**
 * Receives the topic picked from the help list.
 */
interface OnTopicSelectedListener
{
    /**
     * Called with the page of the row that was tapped.
     */
    void onTopicSelected(HelpPage item);
}
