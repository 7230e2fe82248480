/*
 * Writes the font cache into a grid adders holder's fontProvider field. It must run before the
 * holder's constructor reads that field.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.itemdetails;

import com.garrevio.whitelabel.youmesushistyling.FontCache;

public final class GridAddersHolderInjector {
	public static void inject(GridAddersHolder instance, FontCache fontProvider) {
		instance.fontProvider = fontProvider;
	}
}
