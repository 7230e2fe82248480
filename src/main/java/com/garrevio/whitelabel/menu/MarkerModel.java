/*
 * Copies one item marker record into final fields and derives imageFullUrl by prefixing
 * markerImageBaseUrl to the image path. imageFullUrl stays null when the path is null or empty or
 * no base is given; ItemModel builds these for its markers array.
 */
package com.garrevio.whitelabel.menu;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

public final class MarkerModel {

    public final String description;
    public final String image;
    public final String shortName;
    public final String letter;
    public final boolean allergen;
    public final String imageFullUrl;

    public MarkerModel(UCItemGetCategories.JItemMarker data, String markerImageBaseUrl) {
        this.description = data.description;
        this.image = data.image;
        this.shortName = data.short_name;
        this.letter = data.letter;
        this.allergen = data.allergen;
        if (this.image != null && this.image.length() > 0 && markerImageBaseUrl != null) {
            this.imageFullUrl = markerImageBaseUrl + this.image;
        } else {
            this.imageFullUrl = null;
        }
    }
}
