/*
 * Copies a size record's id, name and price into final fields. The package-private constructor is
 * used by ItemModel, which indexes sizes by id.
 */
package com.garrevio.whitelabel.menu;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

/**
 * An immutable view-model of an item size entry.
 */
public final class SizeModel {
    public final String name;
    public final int id;
    public final double price;

    SizeModel(UCItemGetCategories.JItemSize sizeMetadata) {
        this.id = sizeMetadata.id;
        this.name = sizeMetadata.name;
        this.price = sizeMetadata.price;
    }
}
