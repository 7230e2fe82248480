package com.garrevio.whitelabel.di;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.logic.Api;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.squareup.picasso.Picasso;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {


    /**
     * The disk cache in app.getCacheDir() is capped at 48 * 1024 * 1024 = 50,331,648 bytes.
     */
    OkHttpClient provideOkHttpClient(WhitelabelApp app) {
        // Install an HTTP cache in the application cache directory.
        Cache cache = new Cache(app.getCacheDir(), 48 * 1024 * 1024);

        // This applies only to the connect timeout; read and write timeouts keep OkHttp's
        // defaults.
        int timeoutSecs = 10;

        return new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(timeoutSecs, TimeUnit.SECONDS)
                .build();
    }

    Gson provideGson() {
        // Lenient mode lets Gson accept malformed JSON. JOptionValues is parsed by its own adapter
        // instead of by reflection.
        return new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(JBasket.JOptionValues.class, new JBasket.JOptionValues.JOptionValuesAdapter())
                .create();
    }

    Picasso providePicasso(WhitelabelApp app, OkHttpClient client) {
        // Images are downloaded through the given client, so they use its cache and connect
        // timeout. A fixed pool of Picasso's default 3 threads is given: Picasso resizes only its own
        // pool on a network change, raising the core size above the maximum, which Java 9+ refuses.
        return new Picasso.Builder(app)
                .listener((picasso, uri, e) -> logPicassoError(picasso, uri, e))
                .downloader(new OkHttp3Downloader(client))
                .executor(Executors.newFixedThreadPool(3))
                .build();
    }

    /**
     * Only the localized message is logged, at debug level; the stack trace is dropped.
     */
    private static void logPicassoError(Picasso picasso, Uri uri, Exception e) {
        Log.d("picasso_error", "Failed to load. Msg: " + e.getLocalizedMessage());
    }

    Api provideApi(Gson gson, OkHttpClient client, AppConfig config) {
        // Retrofit's baseUrl throws IllegalArgumentException unless serverUrl's path ends in '/'.
        // The RxJava adapter lets Api methods return Observables.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .baseUrl(config.serverUrl)
                .build()
                .create(Api.class);
    }

}
