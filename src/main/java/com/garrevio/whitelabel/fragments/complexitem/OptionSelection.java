/*
 * Static helper that reports whether any of the given ids appears in any of the matrix's value
 * arrays.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.util.SparseArray;

public final class OptionSelection {

    /**
     * Returns false for a null matrix and skips null arrays. For example, {5: [0, 12]} with id 12
     * gives true, and with id 7 gives false.
     */
    public static boolean containsAnyOf(SparseArray<int[]> matrix, int... optionIds) {
        if (matrix == null)
            return false;

        final int optionCount = matrix.size();
        for (int i = 0; i < optionCount; i++) {
            final int[] valueIds = matrix.valueAt(i);
            if (valueIds == null)
                continue;
            for (int valueId : valueIds)
                for (int optionId : optionIds)
                    if (optionId == valueId)
                        return true;
        }

        return false;
    }

}
