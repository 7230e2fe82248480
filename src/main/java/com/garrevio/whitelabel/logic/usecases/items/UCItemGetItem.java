/*
 * Fetches a single item by id from "getItem.json" for the configured business and turns it into an
 * ItemModel. The item is registered with MenuCache.addPendingItem and then emitted. The Single
 * emits null instead of a model when an update is required or the status is false. Image base URLs
 * come from the reply's own imagePaths and markerImagePaths through
 * UCItemGetCategories.buildImageUrl.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import javax.inject.Inject;

import rx.Single;

public final class UCItemGetItem extends UseCase<Integer, ItemModel> {
    @Inject BusinessProfile menuConfig;
    @Inject MenuCache itemRepository;

    public UCItemGetItem(UseCaseDependencies dependencies) {
        super(dependencies, "getItem.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<ItemModel> performRequest(Integer itemId) {
        final Request request = new Request();
        // itemId is auto-unboxed into an int field here, so passing null throws
        // NullPointerException before any request is built.
        request.itemId = itemId;
        request.sessionToken = sessionProvider.get().getSessionToken();
        request.businessId = menuConfig.businessId;

        onRequest(request);
        return api.itemGetItem(getEndpointUrl(), request).map(response -> {
            onResponse(response);
            if (isUpdateRequired(response)) {
                // Null rather than false because the result type is ItemModel, so callers have to
                // check for null.
                return null;
            }

            // Unlike UCItemGetCategories, the token is stored before the status is checked, so
            // even a failed status updates it.
            storeSessionToken(response);

            if (response.result.status) {
                String categoryImageUrl = endpoints.getTokenPrefix() + UCItemGetCategories.buildImageUrl(response.result.imagePaths, endpoints.densityScale);
                String markerImageUrl = endpoints.getTokenPrefix() + UCItemGetCategories.buildImageUrl(response.result.markerImagePaths, endpoints.densityScale);

                // -1 is passed as the category id, which differs from the 0 root and the positive
                // ids used by the category use cases.
                final ItemModel itemModel = new ItemModel(-1, response.result.item, categoryImageUrl, markerImageUrl);
                // The model is added to the cache before it is emitted, so subscribers receive an
                // item the cache already holds.
                itemRepository.addPendingItem(itemModel);

                return itemModel;
            }
            return null;
        });
    }

    @Keep
    public static final class Request {
        /**
         * Package-private unlike the other Request classes; Gson reads fields by reflection, so
         * they are still serialized.
         */
        String sessionToken;
        int businessId;
        int itemId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public UCItemGetCategories.JItem item;
            public UCItemGetCategories.JImagePath[] imagePaths;
            public UCItemGetCategories.JImagePath[] markerImagePaths;
        }
    }
}
