/*
 * Static setter that stores the given FontCache in a YMSItemViewHolder's fonts field, replacing
 * any earlier value.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import com.garrevio.whitelabel.youmesushistyling.FontCache;

public final class YMSItemViewHolderInjector {
	public static void inject(final YMSItemViewHolder target, FontCache fontCache){
		target.fonts=fontCache;
	}
}
