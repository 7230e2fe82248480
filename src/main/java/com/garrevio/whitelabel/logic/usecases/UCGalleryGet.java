/*
 * Fetches the business's gallery on an IO thread and turns it into GalleryImage objects and
 * GalleryCategory groups stored in the shared GalleryState. The Single emits false when an update
 * is required or the server reports failure, and true once the cache is filled. The constructor
 * runs injection, which fills businessSettings and galleryCache before performRequest reads them.
 * Image URL prefixes come from prepending the endpoints token prefix to the relative paths the
 * server returns.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.gallery.GalleryCategory;
import com.garrevio.whitelabel.gallery.GalleryImage;
import com.garrevio.whitelabel.gallery.GalleryState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;

import java.util.HashMap;
import java.util.Map;

import rx.Single;
import rx.schedulers.Schedulers;

@SuppressWarnings("unused")
public final class UCGalleryGet extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public int businessId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public String thumbNailsPath;
            public String imagesPath;
            public JGalleryCategory[] categories;
            public HashMap<String, JGalleryImage> images;
        }
    }

    @Keep
    @SuppressWarnings("unused")
    public static final class JGalleryCategory {
        public String name;
        public int[] imageIds;
    }

    @Keep
    @SuppressWarnings("unused")
    public static final class JGalleryImage {
        public String filename;
        public String comment;
    }

    /**
     * Written in place on success; the Single carries only a flag, so the parsed gallery reaches
     * other code only through this object.
     */
    GalleryState galleryCache;
    BusinessProfile businessSettings;

    public UCGalleryGet(UseCaseDependencies dependencies) {
        super(dependencies, "getGallery.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Void v) {

        Request request = new Request();
        request.businessId = businessSettings.businessId;

        onRequest(request);

        return api.galleryGet(getEndpointUrl(), request)
                .subscribeOn(Schedulers.io())
                .map((response) -> {

                    onResponse(response);

                    // Returns before storeSessionToken and before any cache write.
                    if (isUpdateRequired(response))
                        return false;

                    storeSessionToken(response);

                    if (response.result.status) {

                        // loaded

                        String baseUrl = endpoints.getTokenPrefix();
                        // Plain concatenation adds no separator: a prefix "a/" and a path
                        // "thumbs/" give "a/thumbs/", so the slashes must come from the server
                        // values.
                        String urlThumbnailPrefix = baseUrl + response.result.thumbNailsPath;
                        String urlFullSize = baseUrl + response.result.imagesPath;

                        HashMap<String, JGalleryImage> imagesById = response.result.images;
                        // Sized from the map, so a missing images field gives an empty array
                        // rather than null, and the category loop below can still use it.
                        GalleryImage[] images = new GalleryImage[imagesById != null ? imagesById.size() : 0];

                        int i = 0;
                        if (imagesById != null)
                        for (Map.Entry<String, JGalleryImage> entry : imagesById.entrySet()) {

                            // Keys must be numeric strings; a non-numeric key throws
                            // NumberFormatException inside map, which fails the Single.
                            int imageId = Integer.parseInt(entry.getKey());

                            images[i++] = new GalleryImage(imageId, entry.getValue(), urlFullSize, urlThumbnailPrefix);
                        }

                        // Only a response that includes images replaces imagesById and the three
                        // prefixes; otherwise the previous values stay.
                        if (response.result.images != null) {
                            galleryCache.imagesById = imagesById;
                            galleryCache.localPathPrefix = baseUrl;
                            galleryCache.thumbnailUrlPrefix = urlThumbnailPrefix;
                            galleryCache.fullUrlPrefix = urlFullSize;
                        }

                        // Each category gets the full image array built above so it can resolve
                        // its imageIds; when categories is null, the earlier cached categories
                        // stay.
                        if (response.result.categories != null) {

                            int length = response.result.categories.length;
                            GalleryCategory[] categories = new GalleryCategory[length];
                            for (i = 0; i < length; i++)
                                categories[i] = new GalleryCategory(response.result.categories[i], images);

                            galleryCache.categories = categories;
                        }

                        return true;

                    } else {

                        // did not load
                        return false;
                    }
                });
    }
}
