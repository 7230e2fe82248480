/*
 * Turns an item record from UCItemGetCategories into a menu view-model. The HTML description
 * becomes styled text, sizes are indexed by id, and options without values are dropped. Markers
 * are converted with their own image base URL, and image paths are joined with the web base URL.
 * Every field except the selection flag is fixed in the constructor; selection is toggled through
 * setSelected and read through isSelected. Two ids are kept: id is whatever the caller passes,
 * while itemId comes from the record and is the one toString and MenuCache use.
 */
package com.garrevio.whitelabel.menu;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.util.html.HtmlTagHandlers;

public final class ItemModel implements MenuEntry {

    public final String name;
    public final Spanned description;
    public final int itemId;

    public final int id;

    public final String imageUrl;
    public final String imageFullUrl;

    public final String gridImageUrl;
    public final String gridImageFullUrl;

    public final double price;
    public final double menuPrice;
    public final boolean quickAdd;
    public final boolean variablePrice;
    public final SparseArray<SizeModel> sizesById;
    public final OptionModel[] options;
    public final boolean allowSubstitution;
    public final boolean timeSaleRestriction;
    public final int ageRestrictionYears;

    public final String compatibleMethods;
    public final boolean acceptInstructions;

    public final int soldOut;

    /**
     * This is the only mutable state. The constructor sets it false, and it is read and written
     * without synchronization.
     */
    private boolean selected;

    public final MarkerModel[] markers;

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Example: for "Hi  \n" (length 5), i steps back from 4 through the newline and both spaces
     * and stops at 1, so subSequence(0, 2) returns "Hi". Text that is all whitespace leaves i at
     * -1 and yields an empty sequence.
     */
    private Spanned trimTrailingWhitespace(Spanned source) {

        // walk back past trailing whitespace; subSequence keeps the spans
        int i = source.length();

        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return (Spanned) source.subSequence(0, i + 1);
    }

    /**
     * Runs a linear search over the filtered options; with duplicate ids the first match wins.
     * Returns null when no option has the id, including when options is null or empty.
     */
    public OptionModel findOption(int optionId) {
        if (this.options != null && this.options.length > 0) {
            for (OptionModel option : this.options) {
                if (option.id == optionId) {
                    return option;
                }
            }
        }
        return null;
    }

    public ItemModel(int id, UCItemGetCategories.JItem item, String webImageBaseUrl, String markerImageBaseUrl) {
        this.id = id;
        this.itemId = item.id;
        this.name = item.name;
        // The description is parsed twice. A plain parse only checks that the HTML renders to some
        // text; only then is it parsed again with the custom tag handler and trimmed. HTML that
        // renders to nothing gives a null description, as does a null or empty string.
        if (item.description != null && item.description.length() > 0) {
            final Spanned spanned = Html.fromHtml(item.description);
            final String description = spanned.toString();
            if (description.length() > 0) {
                this.description = trimTrailingWhitespace(Html.fromHtml(item.description, null, HtmlTagHandlers.TAG_HANDLER));
            } else {
                this.description = null;
            }
        } else {
            this.description = null;
        }
        this.imageUrl = item.appImage;
        this.gridImageUrl = item.appGridImage;
        this.price = item.price;
        this.menuPrice = item.menuPrice;
        this.quickAdd = item.quickAdd;
        this.variablePrice = item.variablePrice;

        // Sizes are keyed by their own id. If two sizes share an id, the later one replaces the
        // earlier in the SparseArray.
        if (item.sizes != null && item.sizes.length > 0) {
            this.sizesById = new SparseArray<>(item.sizes.length);

            for (int i = 0; i < item.sizes.length; ++i) {
                UCItemGetCategories.JItemSize size = item.sizes[i];
                final SizeModel sizeModel = new SizeModel(size);
                this.sizesById.put(sizeModel.id, sizeModel);
            }
        } else {
            this.sizesById = null;
        }

        // Options whose values array is null or empty are skipped, because OptionModel reads
        // values.length. The survivors are packed to the front in their original order and copied
        // to an exact-size array. If every option is skipped, options becomes an empty array
        // rather than null, so callers must handle both.
        if (item.options != null && item.options.length > 0) {
            final OptionModel[] options = new OptionModel[item.options.length];
            int optionCount = 0;
            for (int i = 0; i < options.length; ++i) {
                final UCItemGetCategories.JItemOption option = item.options[i];
                if (option.values != null && option.values.length > 0) {
                    options[optionCount] = new OptionModel(option);
                    ++optionCount;
                }
            }
            this.options = new OptionModel[optionCount];
            System.arraycopy(options, 0, this.options, 0, optionCount);
        } else {
            this.options = null;
        }

        this.allowSubstitution = item.allowSubstitution;
        this.timeSaleRestriction = item.timeSaleRestriction;
        this.ageRestrictionYears = item.age_restriction_years_old;

        // imageUrl and gridImageUrl keep the raw paths from the record. The Full variants prefix
        // webImageBaseUrl and stay null when the path is empty or the base is missing.
        if (this.imageUrl != null && this.imageUrl.length() > 0 && webImageBaseUrl != null) {
            this.imageFullUrl = webImageBaseUrl + imageUrl;
        } else {
            this.imageFullUrl = null;
        }
        if (this.gridImageUrl != null && this.gridImageUrl.length() > 0 && webImageBaseUrl != null) {
            this.gridImageFullUrl = webImageBaseUrl + this.gridImageUrl;
        } else {
            this.gridImageFullUrl = null;
        }
        this.compatibleMethods = item.compatibleMethods;
        this.acceptInstructions = item.acceptInstructions;

        // Every marker is converted in order, using markerImageBaseUrl rather than the web base
        // URL.
        if (item.markers != null && item.markers.length > 0) {
            final MarkerModel[] markers = new MarkerModel[item.markers.length];
            for (int i = 0; i < markers.length; ++i) {
                markers[i] = new MarkerModel(item.markers[i], markerImageBaseUrl);
            }
            this.markers = markers;
        } else {
            this.markers = null;
        }

        this.selected = false;

        this.soldOut = item.sold_out;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "{name=" + this.name + ", id=" + this.itemId + "}";
    }
}
