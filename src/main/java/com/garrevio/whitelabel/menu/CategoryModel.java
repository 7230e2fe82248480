/*
 * Converts a category record from UCItemGetCategories into a view-model whose fields are all final
 * and set only in the constructor. Image paths are joined with the given base URLs, and banner
 * data is flattened into plain fields. Nested subcategories are converted recursively with the
 * same three base URLs. Absent parts become null, false or 0, so callers do not need to check the
 * record themselves.
 */
package com.garrevio.whitelabel.menu;

import android.graphics.Color;

import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

/**
 * An immutable view-model of a category entry.
 */
public final class CategoryModel implements MenuEntry {

    public final String name;
    public final int id;
    public final String subtitle;
    public final String listHeaderImage;
    public final String imageUrl;
    public final String bannerImageUrl;
    public final String listHeaderImageUrl;
    public final CategoryModel[] subCategories;
    public final boolean gridMode;
    public final boolean hasBanner;
    public final boolean showBannerSubtitleInListHeader;
    public final boolean bannerClickable;
    public final int bannerItemId;
    public final String bannerVoucherCode;
    public final int bannerTextColor;

    public CategoryModel(
        UCItemGetCategories.JCategory category,
        String appImageBaseUrl,
        String webImageBaseUrl,
        String listHeaderImageBaseUrl) {
        this.name = category.name;
        this.id = category.id;
        this.subtitle = category.subtitle;
        this.listHeaderImage = category.listHeaderImage;
        this.showBannerSubtitleInListHeader = category.showBannerSubtitleInListHeader;

        // A full image URL is built only when the record has a non-empty path and a base URL is
        // given. For example, base "img/" and path "a.png" give "img/a.png", while a missing or
        // empty path leaves imageUrl null.
        String path = category.appImage;
        if (path != null && path.length() > 0 && appImageBaseUrl != null) {
            this.imageUrl = appImageBaseUrl + path;
        } else {
            this.imageUrl = null;
        }

        // The raw listHeaderImage path is kept above, and this joined URL sits alongside it under
        // the same rule as imageUrl.
        String headerPath = category.listHeaderImage;
        if (headerPath != null && headerPath.length() > 0 && listHeaderImageBaseUrl != null) {
            this.listHeaderImageUrl = listHeaderImageBaseUrl + headerPath;
        } else {
            this.listHeaderImageUrl = null;
        }
        this.gridMode = category.gridMode;

        // Banner fields start at neutral defaults. A category without bannerData therefore ends
        // with hasBanner false, no image URL, no voucher code, item id 0 and text color 0, which
        // as an ARGB int has alpha 0.
        boolean clickable = false;
        int textColor = 0;
        String bannerImageUrl = null;
        String voucherCode = null;
        int bannerItemId = 0;
        boolean showBanner = category.bannerData != null;
        if (showBanner) {
            UCItemGetCategories.JBannerData banner = category.bannerData;
            // Unlike the other image URLs, the banner URL also needs a non-empty base URL.
            // hasBanner stays true even when no banner image URL results.
            if (banner.image != null
                && banner.image.length() > 0
                && webImageBaseUrl != null
                && webImageBaseUrl.length() > 0) {
                bannerImageUrl = webImageBaseUrl + banner.image;
            }
            clickable = banner.clickable;
            bannerItemId = banner.itemId;
            voucherCode = banner.voucherCode;
            // Color.argb packs the four separate font channels into one ARGB int.
            textColor = Color.argb(banner.fontAlpha, banner.fontRed, banner.fontGreen, banner.fontBlue);
        }
        this.hasBanner = showBanner;
        this.bannerClickable = clickable;
        this.bannerTextColor = textColor;
        this.bannerImageUrl = bannerImageUrl;
        this.bannerVoucherCode = voucherCode;
        this.bannerItemId = bannerItemId;

        // Each child is built by this same constructor, so the whole subcategory tree is converted
        // depth-first. An empty or missing array gives null rather than an empty array.
        if (category.subCategories != null && category.subCategories.length > 0) {
            final int subCategoryCount = category.subCategories.length;
            this.subCategories = new CategoryModel[subCategoryCount];
            for (int i = 0; i < subCategoryCount; ++i) {
                UCItemGetCategories.JCategory subJCategory = category.subCategories[i];
                this.subCategories[i] = new CategoryModel(subJCategory, appImageBaseUrl, webImageBaseUrl, listHeaderImageBaseUrl);
            }
        } else {
            this.subCategories = null;
        }
    }

    @Override
    public String toString() {
        return "{name=" + this.name + ", id=" + this.id + "}";
    }
}
