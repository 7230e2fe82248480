/*
 * Holds the current offers and signals when they are replaced: loadOffers builds Offer objects
 * from a response and emits 0, and subscribers re-read the offers field on the main thread. It is
 * backed by a BehaviorSubject, so a new subscriber receives the latest signal at once.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.UCGetOffers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

public class OffersSubject extends SerializedSubject<Integer, Integer> {

    public volatile Offer[] offers = null;

    public OffersSubject() {
        super(BehaviorSubject.create());
    }

    public void loadOffers(UCGetOffers.Result result, String imageRoot) {
        UCGetOffers.JOffer[] data = result.offers;

        // A null or empty response leaves earlier offers in place and emits nothing.
        if(data != null && data.length > 0) {

            // The image root plus the response's coupon image path, passed to each Offer.
            String imagesRoot = imageRoot+result.couponsImagePath;

            int c = data.length;
            Offer[] offers = new Offer[c];

            for(int i = 0; i < c; i++) {
                offers[i] = new Offer(data[i], imagesRoot);
            }

            // The array is filled completely before this single volatile write publishes it, so
            // readers see either the old list or the new one.
            this.offers = offers;

            onNext(0);
        }

    }

    public Observable<Integer> observeOffers() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Linear search by code. Offers without a code are skipped, and null is returned when nothing
     * matches or no offers are loaded.
     */
    public Offer findOffer(String code) {
        if(offers != null && offers.length > 0) {
            for(int i = 0; i < offers.length; i++) {
                Offer c = offers[i];
                if(c.code == null) {
                    continue;
                }
                if(c.code.equals(code)) {
                    return c;
                }
            }

            return null;
        }

        return null;
    }

}
