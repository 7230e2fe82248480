/*
 * Keeps the customer's payment sources and announces each reload by emitting 0 through a
 * BehaviorSubject, which new subscribers also receive; observers read the sources field on the
 * main thread.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

public class PaymentSourcesSubject extends SerializedSubject<Integer, Integer> {

    public volatile PaymentSource[] sources;

    public PaymentSourcesSubject() {
        super(BehaviorSubject.create());
    }

    public void loadSources(UCGetStripeCustomer.Result result) {
        UCGetStripeCustomer.JSourcesData[] inputSources = result.customer.sources.data;

        // A null list keeps the previous sources and sends no signal, while an empty list replaces
        // them with an empty array and still signals.
        if(inputSources == null) {
            return;
        }

        int c = inputSources.length;

        PaymentSource[] sources = new PaymentSource[c];

        for(int i = 0; i < c; i++) {
            sources[i] = new PaymentSource(inputSources[i]);
        }

        // The array is filled completely before this volatile write publishes it.
        this.sources = sources;

        onNext(0);
    }

    public Observable<Integer> observeSources() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Linear search by id; returns null when nothing matches or no sources are loaded.
     */
    public PaymentSource findSource(String id)
    {
        if(sources != null && sources.length > 0) {
            for(int i = 0; i < sources.length; i++) {
                PaymentSource source = sources[i];
                if(source.id.equals(id)) {
                    return source;
                }
            }

            return null;
        }

        return null;
    }

}
