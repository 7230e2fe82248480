/*
 * Fetches the payment customer record for the current session and selected store, then passes the
 * parsed result to the shared PaymentSourcesSubject through loadSources. The flow matches the
 * offers use case: with no selected store the Single fails before any request, an update
 * requirement or false status emits false, and success loads the sources and emits true. The
 * nested J* classes mirror the customer JSON with snake_case field names, so Gson binds them
 * without annotations.
 */
package com.garrevio.whitelabel.logic.usecases;

import android.support.annotation.Keep;
import android.util.Log;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;

import rx.Single;

public class UCGetStripeCustomer extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    @SuppressWarnings("unused")
    @Keep
    public static final class Result extends BaseResult {
        public String currency;
        public JCustomer customer;
    }

    @Keep
    public static final class JCustomer {
        public String id;
        public String object;
        /**
         * account_balance is parsed as a double and created as an int, so a created value beyond
         * int range makes Gson fail the whole parse.
         */
        public double account_balance;
        public int created;
        public String currency;
        public String default_source;
        public boolean delinquent;
        public String description;
        public String discount;
        public String email;
        public boolean livemode;
        /**
         * Only the three declared metadata keys are kept; Gson ignores any other keys in the JSON
         * object.
         */
        public JCustomerMetaData metadata;
        public String shipping;
        public String invoice_prefix;
        public JSources sources;
        public JSubscriptions subscriptions;
    }

    @Keep
    public static final class JCustomerMetaData {
        public String last_name;
        public String first_name;
        public String hungrrr_id;
    }

    @Keep
    public static final class JSources {
        public String object;
        /**
         * One entry per saved source; has_more and total_count are read as given, and no further
         * pages are requested here.
         */
        public JSourcesData[] data;
        public boolean has_more;
        public int total_count;
        public String url;
    }

    @Keep
    public static final class JSourcesData {
        public String id;
        public String object;
        /**
         * amount is kept as a String, unlike the numeric fields, so its content is not checked
         * during parsing.
         */
        public String amount;
        public String client_secret;
        public int created;
        public String currency;
        public String customer;
        public String flow;
        public boolean livemode;
        /**
         * Each entry parses to an instance of an empty class, so only the number of entries
         * survives.
         */
        public JSourcesDataMetadata[] metadata;
        public JSourcesDataOwner owner;
        public String statement_descriptor;
        public String status;
        public String type;
        public String usage;
        public JSourcesDataCard card;
    }

    @Keep
    public static final class JSourcesDataMetadata {

    }

    @Keep
    public static final class JSourcesDataOwner {
        public String verified_address;
        public String verified_email;
        public String verified_name;
        public String verified_phone;
        public JSourcesDataOwnerAddress address;
        public String email;
        public String name;
        public String phone;
    }

    @Keep
    public static final class JSourcesDataOwnerAddress {
        public String city;
        public String country;
        public String line1;
        public String line2;
        public String postal_code;
        public String state;
    }

    @Keep
    public static final class JSourcesDataCard {
        public String address_line1_check;
        public String address_zip_check;
        public String brand;
        public boolean card_automatically_updated;
        public String country;
        public String cvc_check;
        public String dynamic_last4;
        public int exp_month;
        public int exp_year;
        public String fingerprint;
        public String funding;
        /**
         * last4 and dynamic_last4 are separate strings, and nothing in this class chooses between
         * them.
         */
        public String last4;
        public String three_d_secure;
        public String tokenization_method;
    }

    @Keep
    public static final class JSubscriptions {
        public String object;
        /**
         * Subscription entries also parse to empty objects, so only their count is kept.
         */
        public JSubscriptionData[] data;
        public boolean has_more;
        public int total_count;
        public String url;
    }

    @Keep
    public static final class JSubscriptionData {

    }

    StoreSelection storeRepository;
    /**
     * Receives the whole Result on success; the Single carries only the flag.
     */
    PaymentSourcesSubject stripeCustomerStore;


    public UCGetStripeCustomer(UseCaseDependencies dependencies) {
        super(dependencies,"getStripeCustomer.json");
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public Single<Boolean> performRequest(Void v) {

        Request request = new Request();

        request.sessionToken = sessionProvider.get().getSessionToken();

        // Checked after the token is read but before onRequest, so onRequest never sees a request
        // without a store.
        StoreProfile store = storeRepository.getSelectedStore();
        if (store == null) {
            return Single.error(new NullPointerException("Cannot perform - store id not found!"));
        }

        request.storeId = store.storeId;

        onRequest(request);

        return api.getStripeCustomer(getEndpointUrl(), request)
                .map((response) -> {

                    onResponse(response);

                    if (isUpdateRequired(response))
                        return false;

                    storeSessionToken(response);

                    if (response.result.status) {
                        // loaded
                        Log.d("FEO1","Success UCGetStripeCustomer");

                        // currency and customer are handed over together; a null customer is
                        // passed on unchanged.
                        stripeCustomerStore.loadSources(response.result);

                    } else {
                        // did not load
                        return false;
                    }

                    return true;
                });
    }
}
