/*
 * One display row: its holder kind, the option it belongs to, and the value it shows.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;

final class ItemRow {
    final int viewType;
    final OptionModel option;
    /**
     * Zero-based instance for multi-instance value rows; 0 for rows made with the two-argument
     * constructor.
     */
    final int optionIndex;
    OptionValueModel selectedValue;

    ItemRow(int viewType, OptionModel option) {
        this.viewType = viewType;
        this.option = option;
        this.optionIndex = 0;
    }

    ItemRow(int viewType, OptionModel option, int instance) {
        this.viewType = viewType;
        this.option = option;
        this.optionIndex = instance;
    }

}
