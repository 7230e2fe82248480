/*
 * Downloads the full app style for the current business (texts, images, settings, colours and
 * image paths) and applies it. handleResponse hands the result to the shared AppConfig in memory
 * at once. It then queues persistResult on a private single-thread executor, which saves the
 * config to SQLite and records lastUpdated under "styleLastUpdated". UCAppStyleCheckUpdate later
 * compares against that preference. The returned Boolean reflects only the server status and is
 * true before the database write has finished.
 */
package com.garrevio.whitelabel.logic.usecases.appstyle;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Keep;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.model.theme.database.DatabaseHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;
import rx.Single;

public final class UCAppStyleGet extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public int businessId;
        public int staticData;
    }

    // JSON DTO
    @Keep
    public static final class JText {
        public int text_id;
        public String title;
        public String contentHTMLString;
    }

    // JSON DTO
    @Keep
    public static final class JImage {
        public int image_id;
        public String filename;
        public int mdpi_1x_available;
        public int hdpi_1_5x_available;
        public int xhdpi_2x_available;
        public int xxhdpi_3x_available;
    }

    // JSON DTO
    @Keep
    public static final class JSetting {
        public int setting_id;
        public boolean bool_value;
        public int integer_value;
        public double double_value;
        public String string_value;
    }

    // JSON DTO
    @Keep
    public static final class JColour {
        public int colour_id;
        public int red;
        public int green;
        public int blue;
        public int alpha;
    }

    // JSON DTO
    @Keep
    public static final class JImagePath {
        public String path;
        public double scale;
    }

    @Keep
    public static final class Result extends BaseResult {
        /**
         * The value stored after a successful save, and later compared by UCAppStyleCheckUpdate to
         * decide whether to download again.
         */
        public String lastUpdated;
        public JText[] texts;
        public JImage[] images;
        public JSetting[] settings;
        public JColour[] colours;
        public JImagePath[] imagePaths;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    AppConfig styleStore;
    DatabaseHelper dbHelper;
    WhitelabelApp app;

    /**
     * Has one worker thread, so saves queued by repeated calls run one after another in submission
     * order and never overlap on the database.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    public UCAppStyleGet(UseCaseDependencies dependencies) {
        super(dependencies, "getAppStyle.json");
        AppComponentHolder.getInstance().inject(this);
    }

  @Override
  public Single<Boolean> performRequest(Void v) {
        final Request request = new Request();
        request.businessId = endpoints.businessId;
        // Always sent as 1 by this use case.
        request.staticData = 1;
        onRequest(request);

        return api
                .getAppStyle(getEndpointUrl(), request)
                .map(this::handleResponse);
    }

    private Boolean handleResponse(Response response) {

        onResponse(response);

        if (isUpdateRequired(response)) return false;

        storeSessionToken(response);

        // Updating memory before queuing the save means callers can use the new style as soon as
        // true is emitted, without waiting for disk.
        if (response.result.status) {
            // get data from web response
            styleStore.update(response.result, endpoints);

            // save changes using another thread
            executor.submit(() -> persistResult(response));

            return true;
        }

        return false;
    }

    /**
     * Runs on the executor thread, away from the Single. Any exception is logged and swallowed, so
     * a failed save never reaches the subscriber, which has already received true.
     */
    private void persistResult(Response response) {
        // write to database using another thread
        try {

            // store in db
            styleStore.save(dbHelper.getWritableDatabase());

            // store updated timestamp
            final String lastUpdatedKey = "styleLastUpdated";
            // Reached only after save returns without throwing. If the database write fails, the
            // old timestamp stays, and the next check sees a mismatch and downloads again. apply()
            // updates the in-memory preferences at once and writes to disk in the background.
            final SharedPreferences configPrefs = PreferenceManager.getDefaultSharedPreferences(app);
            configPrefs
                    .edit()
                    .putString(lastUpdatedKey, response.result.lastUpdated)
                    .apply();

        } catch (Exception e) {
            // report error
          Timber.e(e, "writing to sqlite database failed!");
        }
    }
}
