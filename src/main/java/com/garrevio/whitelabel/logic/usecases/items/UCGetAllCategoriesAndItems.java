/*
 * Loads the whole menu for the selected store in one request to "getAllCategoriesAndItems.json"
 * and hands it to MenuCache.cacheMenu. A selected store is required: without one, the method
 * returns a failed Single holding a NullPointerException and sends nothing. On a successful status
 * it builds one image base URL for each image kind from endpoints.getTokenPrefix() plus
 * UCItemGetCategories.buildImageUrl at the device density. It then wraps each JCategory in a
 * CategoryModel and each category's JItem array in ItemModels keyed by the category id string. The
 * JSON shapes come from UCItemGetCategories.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import android.support.annotation.Keep;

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

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

public final class UCGetAllCategoriesAndItems extends UseCase<Void, Boolean> {
    @Inject StoreSelection storeProvider;
    @Inject BusinessProfile menuConfig;
    @Inject MenuCache itemRepository;

    public UCGetAllCategoriesAndItems(UseCaseDependencies dependencies) {
        super(dependencies, "getAllCategoriesAndItems.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Void unused) {
        final Request request = new Request();
        request.sessionToken = sessionProvider.get().getSessionToken();
        // Always true, so the request always asks for item sub-options.
        request.loadItemSubOptions = true;

        final StoreProfile store = storeProvider.getSelectedStore();

        // Both ids come from the same store object, so menuGroupId and storeId always describe one
        // store.
        if (store != null) {
            request.menuGroupId = store.menuGroupId;
            request.storeId = store.storeId;

            onRequest(request);
            return api.getAllCategoriesAndItems(getEndpointUrl(), request).map(response -> {
                onResponse(response);
                if (isUpdateRequired(response)) {
                    return false;
                }


                // A false status yields false and leaves the menu cache untouched; an
                // update-required reply has already returned false above.
                if (response.result.status) {
                    String rootImageUrl = endpoints.getTokenPrefix();

                    // The items map starts empty and categories starts null, so a reply with
                    // neither still reaches cacheMenu with a null category array and an empty map.
                    Map<String, ItemModel[]> items = new HashMap<>();

                    CategoryModel[] categories = null;
                    if (response.result.categories != null && response.result.categories.length > 0) {
                        // Each kind of image gets its own base URL. For example, with paths at
                        // scales 2.0 and 3.0 and densityScale 3.0, the 3.0 path plus "/" is
                        // appended to the token prefix.
                        String categoryImageUrl = rootImageUrl + UCItemGetCategories.buildImageUrl(response.result.categoryImagePaths, endpoints.densityScale);
                        String bannerImageUrl = rootImageUrl + UCItemGetCategories.buildImageUrl(response.result.bannerImagePaths, endpoints.densityScale);
                        // Stays null when the reply has no list-header paths, while the category
                        // and banner URLs are always built once categories exist.
                        String listHeaderImageUrl = null;
                        if (response.result.listHeaderImagePaths != null) {
                            listHeaderImageUrl = rootImageUrl + UCItemGetCategories.buildImageUrl(response.result.listHeaderImagePaths, endpoints.densityScale);
                        }
                        final int length = response.result.categories.length;
                        categories = new CategoryModel[length];
                        for (int i = 0; i < length; ++i) {
                            categories[i] = new CategoryModel(response.result.categories[i], categoryImageUrl, bannerImageUrl, listHeaderImageUrl);
                        }
                    }

                    if (response.result.items != null && response.result.items.size() > 0) {
                        String itemImageUrl = rootImageUrl + UCItemGetCategories.buildImageUrl(response.result.itemImagePaths, endpoints.densityScale);
                        String markerImageUrl = rootImageUrl + UCItemGetCategories.buildImageUrl(response.result.markerImagePaths, endpoints.densityScale);

                        // Each map key is a category id as a string; Integer.parseInt on a
                        // non-numeric key throws NumberFormatException inside map and fails the
                        // Single.
                        for (Map.Entry<String, UCItemGetCategories.JItem[]> entry : response.result.items.entrySet()) {
                            final String categoryId = entry.getKey();
                            final UCItemGetCategories.JItem[] jItems = entry.getValue();
                            final int length = jItems.length;
                            final ItemModel[] models = new ItemModel[length];

                            for (int i = 0; i < length; ++i) {
                                // For the key "12", every item in that array gets category id 12
                                // and shares the same item and marker URLs.
                                models[i] = new ItemModel(Integer.parseInt(categoryId), jItems[i], itemImageUrl, markerImageUrl);
                            }

                            // The cache map is keyed by the original string, not by the parsed
                            // int.
                            items.put(categoryId, models);
                        }
                    }

                    // Called whenever the status is true, even if there are no categories and the
                    // items map is empty.
                    itemRepository.cacheMenu(categories, items);
                    return true;
                }
                return false;
            });
        }
        // Reached only when there is no selected store; the request is never built or sent in that
        // case.
        return Single.error(new NullPointerException("selected store information is null!"));
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public boolean loadItemSubOptions;
        /**
         * Boxed, so they serialize as null when unset; here both are copied from the store.
         */
        public Integer storeId;
        public Integer menuGroupId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public String categoryTitle;

            public String businessId;

            public UCItemGetCategories.JCategory[] categories;
            public UCItemGetCategories.JImagePath[] categoryImagePaths;
            public UCItemGetCategories.JImagePath[] bannerImagePaths;
            public UCItemGetCategories.JImagePath[] listHeaderImagePaths;

            public Map<String, UCItemGetCategories.JItem[]> items;
            public UCItemGetCategories.JImagePath[] itemImagePaths;
            public UCItemGetCategories.JImagePath[] markerImagePaths;
        }
    }
}
