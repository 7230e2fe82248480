package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;

/** Receives value changes from the option rows. */
interface ItemOptionListener {
    /**
     * Reports a value chosen for option; isAdding is passed as an int, not a boolean.
     */
    void onOptionValueSelected(OptionModel option, OptionValueModel value, int isAdding);

    /**
     * @return whether the value may be checked
     */
    boolean onOptionValueChecked(OptionModel option, OptionValueModel value, boolean isChecked);

}
