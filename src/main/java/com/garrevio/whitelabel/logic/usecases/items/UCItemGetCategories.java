/*
 * Fetches one level of the menu from "getCategoriesAndItems.json": the sub-categories and items
 * under a category, or under the root when no positive id is given. It writes both into MenuCache
 * under that parent id. The request targets the selected store's menu group when
 * BusinessProfile.useMenuGroups is set, and the business id otherwise. The file also holds the
 * JSON shapes and the static buildImageUrl helper that UCGetAllCategoriesAndItems and
 * UCItemGetItem reuse.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.menu.CategoryModel;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import javax.inject.Inject;

import rx.Single;

public final class UCItemGetCategories extends UseCase<Integer, Boolean> {
    @Inject StoreSelection storeProvider;
    @Inject BusinessProfile menuConfig;
    @Inject MenuCache itemRepository;

    public UCItemGetCategories(UseCaseDependencies dependencies) {
        super(dependencies, "getCategoriesAndItems.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Integer categoryId) {
        final Request request = new Request();
        request.sessionToken = sessionProvider.get().getSessionToken();

        // With menu groups on, a missing store fails the Single before any request is sent; the
        // business-id path does not need a store.
        if (menuConfig.useMenuGroups) {
            final StoreProfile store = storeProvider.getSelectedStore();
            if (store == null) {
                return Single.error(new NullPointerException("selected store delivery information is null!"));
            }
            request.menuGroupId = store.menuGroupId;
        }
        else {
            request.businessId = menuConfig.businessId;
        }

        // Only a positive id is sent; null, 0 or a negative id leaves categoryId null, which this
        // code treats as the root.
        if (categoryId != null && categoryId > 0)
            request.categoryId = categoryId;

        onRequest(request);
        return api.itemGetCategories(getEndpointUrl(), request).map(response -> {
            onResponse(response);
            if (isUpdateRequired(response)) {
                return false;
            }

            if (response.result.status) {
                String rootImageUrl = endpoints.getTokenPrefix();
                // Because categoryId is only set when positive, this is that id or 0:
                // performRequest(7) gives 7, while performRequest(null) or performRequest(-1)
                // gives 0.
                final int parentCategoryId = (request.categoryId != null && request.categoryId != 0) ? request.categoryId : 0;

                // Children are replaced only when the reply has at least one sub-category, so an
                // empty or absent list leaves that parent's cached children as they were.
                if (response.result.subCategories != null && response.result.subCategories.length > 0) {
                    final String categoryImageUrl = rootImageUrl + buildImageUrl(response.result.categoryImagePaths, endpoints.densityScale);
                    final String bannerImageUrl = rootImageUrl + buildImageUrl(response.result.bannerImagePaths, endpoints.densityScale);
                    String listHeaderImageUrl = null;
                    if (response.result.listHeaderImagePaths != null) {
                        listHeaderImageUrl = rootImageUrl + buildImageUrl(response.result.listHeaderImagePaths, endpoints.densityScale);
                    }

                    final int length = response.result.subCategories.length;
                    CategoryModel[] subCats = new CategoryModel[length];

                    for (int i = 0; i < length; ++i) {
                        subCats[i] = new CategoryModel(response.result.subCategories[i], categoryImageUrl, bannerImageUrl, listHeaderImageUrl);
                    }

                    // Every new sub-category is filed under the same parent id, and all of them
                    // share one set of image base URLs.
                    itemRepository.replaceChildCategories(parentCategoryId, subCats);
                }

                if (response.result.items != null && response.result.items.length > 0) {
                    final String itemImageUrl = rootImageUrl + buildImageUrl(response.result.itemImagePaths, endpoints.densityScale);
                    final String markerImageUrl = rootImageUrl + buildImageUrl(response.result.markerImagePaths, endpoints.densityScale);

                    final int length = response.result.items.length;
                    ItemModel[] items = new ItemModel[length];

                    for (int i = 0; i < length; ++i) {
                        items[i] = new ItemModel(parentCategoryId, response.result.items[i], itemImageUrl, markerImageUrl);
                    }

                    // The cache is cleared just before the new items are stored, and only when the
                    // reply actually has items.
                    itemRepository.clearItems();

                    itemRepository.replaceChildItems(parentCategoryId, items);
                }

                // True whenever the status is true, even if the reply had nothing to cache. No
                // session token is stored by this use case.
                return true;
            }
            return false;
        });
    }

    /**
     * Scans the paths in order and returns the first whose scale equals the given scale exactly,
     * with "/" appended. For example, scales 1.0, 2.0 and 3.0 with scale 2.0 return the second
     * path plus "/". A near value such as 2.0001 matches nothing and gives null, and a null array
     * throws NullPointerException in the for-each.
     */
    public static String buildImageUrl(JImagePath[] paths, double scale) {
        for (JImagePath path : paths) {
            if (path.scale == scale) {
                return path.path + "/";
            }
        }
        return null;
    }

    @Keep
    public static final class JBannerData {
        public String image;
        public int itemId;
        public boolean clickable;
        public String voucherCode;

        public int fontAlpha;
        public int fontRed;
        public int fontGreen;
        public int fontBlue;
    }

    @Keep
    public static final class JCategory {
        public int id;
        public String name;
        public String subtitle;

        /**
         * Gson maps these snake_case JSON keys onto camelCase fields; unannotated fields use their
         * own names as keys.
         */
        @SerializedName("app_image")
        public String appImage;

        @SerializedName("list_header_image")
        public String listHeaderImage;

        @SerializedName("show_banner_subtitle_in_list_header")
        public boolean showBannerSubtitleInListHeader;

        public boolean gridMode;

        /**
         * Recursive, so a category can carry its own nested sub-categories.
         */
        public JCategory[] subCategories;
        public JBannerData bannerData;
    }

    @Keep
    public static final class JImagePath {
        public String path;
        public double scale;
    }

    @Keep
    public static final class JExtraSizeCost {
        public int sizeId;
        public double extraCost;

    }

    @Keep
    public static final class JOptionValue {
        public int id;
        public String name;
        public double extraCost;
        public JExtraSizeCost[] extraSizeCosts;
    }

    @Keep
    public static final class JItemOption {
        public int id;
        public String name;
        public boolean mutuallyExclusive;
        public boolean displayAsGrid;
        public int minSelected;
        public int instances;
        public int extraCostInstancesThreshold;
        public JOptionValue[] values;
        public int[] dependencies;

        public String placeholder;
    }

    @Keep
    public static final class JItemSize {
        public int id;
        public String name;
        public double price;

    }

    @Keep
    public static final class JItemMarker {
        public String short_name;
        public String description;
        public boolean allergen;
        public String letter;
        public String image;
    }

    @Keep
    public static final class JItem {
        public int id;
        public String name;
        public String description;
        public boolean variablePrice;
        public JItemSize[] sizes;
        public JItemOption[] options;
        public JItemMarker[] markers;

        public int age_restriction_years_old;
        public boolean timeSaleRestriction;

        public String appGridImage;
        public String appImage;

        public String compatibleMethods;

        public boolean quickAdd;
        public int sold_out;

        public boolean isPizza;
        public boolean acceptInstructions;
        public boolean allowSubstitution;

        public double price;
        public double menuPrice;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public JCategory[] subCategories;
            public JImagePath[] categoryImagePaths;
            public JImagePath[] bannerImagePaths;
            public JImagePath[] listHeaderImagePaths;

            public JItem[] items;
            public JImagePath[] itemImagePaths;
            public JImagePath[] markerImagePaths;
        }
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public Integer businessId;
        /**
         * The explicit null is the same as the field default; together with businessId, at most
         * one of the two targets is set by performRequest.
         */
        public Integer menuGroupId = null;
        public Integer categoryId = null;
    }
}
