/*
 * Builds one Retrofit instance on the first getInstance and hands the same one out afterwards, so
 * every HandyManApiService shares its OkHttp client and converters.
 */
package com.drarovel.all_in_one.handyman.apis;

import com.drarovel.all_in_one.common.HostInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for HandyManApiService: Gson bodies and replies, RxJava 2 calls, and the
 * host setting (HostInterceptor).
 */
public class ApiClientHandyMan {

    private static ApiClientHandyMan instance;
    public Retrofit retrofit;

    private ApiClientHandyMan() {
        // Retrofit requires the base URL to end in a slash. The endpoint paths have no leading
        // slash, so they resolve under its path.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://backend.example/multi-service-v1/public/")
                .client(new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized keeps two first callers from building two clients.
     */
    public static synchronized ApiClientHandyMan getInstance() {
        if (instance == null) {
            instance = new ApiClientHandyMan();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
