/*
 * getInstance looks up the `app` server URL on each call and replaces the cached client when the
 * URL differs from the one it was built with. An ApiInterface held from an earlier call keeps the
 * old URL.
 */
package com.alvetor.arsenal.api;

import com.veltara.core.environment.ServerUrls;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app server's client: one Retrofit instance for the current `app` server setting. */
public class ApiRequest {
    private static ApiRequest instance;
    /**
     * Kept only to compare against the looked-up URL in getInstance.
     */
    private final String baseUrl;
    private final ApiInterface api;

    private ApiRequest(String baseUrl) {
        this.baseUrl = baseUrl;
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    public static synchronized ApiRequest getInstance() {
        String url = ServerUrls.get("app", "https://api2.fanclub.example/api-almet/v2.0/");
        // For example, if the setting moves from one server to another, the next call sees a
        // different string, builds a new client and drops the cached one.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new ApiRequest(url);
        }
        return instance;
    }

    public ApiInterface getApi() {
        return api;
    }
}
