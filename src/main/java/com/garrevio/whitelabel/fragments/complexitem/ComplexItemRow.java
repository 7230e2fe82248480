/*
 * One display row in the adapter's list: the option it belongs to, its view type, its instance
 * number and the value it currently shows.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;

final class ComplexItemRow {

    final int type;
    final int index;
    final OptionModel option;

    OptionValueModel value;

    ComplexItemRow(int type, OptionModel option) {
        this.type = type;
        this.option = option;
        this.index = 0;
    }

    ComplexItemRow(int type, OptionModel option, int index) {
        this.type = type;
        this.option = option;
        this.index = index;
    }

}
