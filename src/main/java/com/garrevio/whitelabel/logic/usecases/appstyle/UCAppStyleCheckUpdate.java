/*
 * Asks the server whether the locally stored app style is current, and makes sure a style ends up
 * loaded either way. handleResponse compares the server's lastUpdated with the "styleLastUpdated"
 * preference, which UCAppStyleGet writes after a successful save. On a match the style is loaded
 * from the local database. Otherwise UCAppStyleGet runs synchronously to download it.
 * ActivityFlags.appStyleLoaded is set only when one of these two paths succeeds.
 */
package com.garrevio.whitelabel.logic.usecases.appstyle;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Keep;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.model.theme.database.DatabaseHelper;

import rx.Single;
import rx.singles.BlockingSingle;
import dagger.Lazy;

public final class UCAppStyleCheckUpdate extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public int businessId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public String lastUpdated;
        }
    }

    AppConfig styleStore;
    DatabaseHelper dbHelper;
    WhitelabelApp app;
    /**
     * Lazy defers creating UCAppStyleGet until get() is called, which happens only on the branch
     * where the timestamps differ.
     */
    Lazy<UCAppStyleGet> getProvider;

    public UCAppStyleCheckUpdate(UseCaseDependencies dependencies) {
        super(dependencies, "checkAppStyleUpdate.json");
        AppComponentHolder.getInstance().inject(this);
    }

  @Override
  public Single<Boolean> performRequest(Void v) {
        final Request request = new Request();
        request.businessId = endpoints.businessId;
        onRequest(request);

        return api
                .appStyleCheckUpdate(getEndpointUrl(), request)
                .map(this::handleResponse);
    }

    private Boolean handleResponse(Response response) {
        onResponse(response);

        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);

        if (response.result.status) {

            // check last updated timestamp
            final String lastUpdatedKey = "styleLastUpdated";
            final SharedPreferences configPrefs = PreferenceManager.getDefaultSharedPreferences(app);
            final String lastUpdated = configPrefs.getString(lastUpdatedKey, null);

            // A null stored value never matches, so it falls through to a fresh download. That
            // happens when nothing was ever saved, or when UCAppStyleGet's database write threw
            // before recording the timestamp.
            if (response.result.lastUpdated.equals(lastUpdated)) {
                // already up to date, load styles from db
                styleStore.load(dbHelper.getReadableDatabase());
                ActivityFlags.appStyleLoaded = true;
                return true;
            } else {
                // get latest
                final boolean result = BlockingSingle.from(getProvider.get().executeIfOnline(null)).value();
                if (result) ActivityFlags.appStyleLoaded = true;
                return result;
            }
        }

        // A false status leaves appStyleLoaded untouched and reports failure.
        return false;
    }
}
