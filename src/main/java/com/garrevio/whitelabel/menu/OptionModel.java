/*
 * Converts one option record into a model holding its settings, its values both in order and
 * indexed by value id, and the ids it depends on. The constructor reads option.values.length, so
 * it needs a non-null values array; ItemModel only builds options whose values are non-empty.
 */
package com.garrevio.whitelabel.menu;

import android.util.SparseArray;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

public final class OptionModel {
    public final String name;
    public final String placeholder;
    public final int id;
    public final int instances;
    public final boolean mutuallyExclusive;
    public final int minSelected;
    public final int extraCostInstancesThreshold;
    public final boolean displayAsGrid;
    public final OptionValueModel[] values;
    public final SparseArray<OptionValueModel> valuesById;

    public final int[] dependencyIds;

    public OptionModel(UCItemGetCategories.JItemOption option) {
        this.id = option.id;
        this.name = option.name;
        this.placeholder = option.placeholder;
        this.instances = option.instances;
        this.mutuallyExclusive = option.mutuallyExclusive;
        this.minSelected = option.minSelected;
        this.extraCostInstancesThreshold = option.extraCostInstancesThreshold;
        this.displayAsGrid = option.displayAsGrid;

        final int optionCount = option.values.length;
        this.valuesById = new SparseArray<>(optionCount);
        this.values = new OptionValueModel[optionCount];
        // values and valuesById hold the same OptionValueModel instances. On a duplicate value id,
        // the array keeps both while the SparseArray keeps the later one.
        for (int optionIndex = 0; optionIndex < optionCount; ++optionIndex) {
            OptionValueModel valueModel = new OptionValueModel(option.values[optionIndex]);
            this.valuesById.put(valueModel.id, valueModel);
            this.values[optionIndex] = valueModel;
        }

        // The source dependencies array is stored as it is, not copied, and an empty one becomes
        // null.
        if (option.dependencies != null && option.dependencies.length > 0) {
            this.dependencyIds = option.dependencies;
        } else {
            this.dependencyIds = null;
        }
    }

    @Override
    public String toString() {
        return "{name=" + this.name + ", id=" + this.id + "}";
    }
}
