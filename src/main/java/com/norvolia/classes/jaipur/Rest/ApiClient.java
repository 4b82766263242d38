package com.norvolia.classes.jaipur.Rest;

import android.os.Handler;
import android.os.Looper;

import com.norvolia.classes.jaipur.Common.Preference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of ApiInterface. The base URL is Preference.BASE_URL unless the
 * system property "api.base.url" points it at another server. Callbacks are posted to the main
 * looper, so every screen handles its answers on the UI thread.
 */
public class ApiClient {
    private static String baseUrl;
    private static ApiInterface client;

    public static synchronized ApiInterface getClient() {
        String url = System.getProperty("api.base.url", Preference.BASE_URL);
        if (client == null || !url.equals(baseUrl)) {
            client = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(ApiInterface.class);
            baseUrl = url;
        }
        return client;
    }
}
