/*
 * Stores the given FontCache on a GridCheckboxHolder by writing its fontProvider field directly.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import com.garrevio.whitelabel.youmesushistyling.FontCache;

public final class GridCheckboxHolderBinder {
  public static void setAdapter(GridCheckboxHolder holder, FontCache fontProvider) {
    holder.fontProvider = fontProvider;
  }
}
