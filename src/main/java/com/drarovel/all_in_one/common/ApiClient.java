/*
 * Each call to create builds a new OkHttpClient, Cache and Retrofit and shares nothing with
 * earlier calls.
 */
package com.drarovel.all_in_one.common;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit client with a disk cache, Gson replies and RxJava 2 calls.
 */
public class ApiClient {

    public Retrofit create(String baseUrl, File cacheDir, long cacheSize) {
        // HostInterceptor is added as an application interceptor, so it rewrites the URL before
        // the cache and the network see the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, cacheSize))
                .addInterceptor(new HostInterceptor())
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash with
        // IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
