/*
 * Converts one option value record into its name, id and base extra cost. It also builds a map
 * from size id to the extra cost for that size, which is null when the record lists no size costs.
 */
package com.garrevio.whitelabel.menu;

import android.util.SparseArray;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

public final class OptionValueModel {
    public final String name;
    public final int id;
    public final double extraCost;

    public final SparseArray<Double> extraSizeCostsBySizeId;

    OptionValueModel(UCItemGetCategories.JOptionValue value) {
        this.id = value.id;
        this.name = value.name;
        this.extraCost = value.extraCost;

        if (value.extraSizeCosts != null && value.extraSizeCosts.length > 0) {
            final int costCount = value.extraSizeCosts.length;
            this.extraSizeCostsBySizeId = new SparseArray<>(costCount);
            // Example: a cost entry with sizeId 3 and extraCost 0.5 makes get(3) return 0.5. A
            // repeated sizeId keeps the later cost.
            for (int i = 0; i < costCount; ++i) {
                UCItemGetCategories.JExtraSizeCost cost = value.extraSizeCosts[i];
                this.extraSizeCostsBySizeId.put(cost.sizeId, cost.extraCost);
            }
        } else {
            this.extraSizeCostsBySizeId = null;
        }
    }

    @Override
    public String toString() {
        return "{name=" + this.name + ", id=" + this.id + "}";
    }
}
