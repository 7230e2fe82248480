/*
 * Callbacks from the row holders. Single rows and value rows report clicks through
 * onOptionSelected with the option, the shown value and the instance number.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.menu.OptionValueModel;

interface OptionListener {

    void onOptionSelected(OptionModel option, OptionValueModel selectedValue, int instanceId);

    boolean onOptionToggled(OptionModel option, OptionValueModel value, boolean selected);

}
