/*
 * Callback a cash-owed list row uses to report which item was tapped.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import com.garrevio.whitelabel.youmesushistyling.cache.CashOwedItem;

interface CashOwedItemListener {
  void onOrderClicked(CashOwedItem item);
}
