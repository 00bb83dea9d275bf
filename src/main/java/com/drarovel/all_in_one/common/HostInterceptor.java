package com.drarovel.all_in_one.common;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request of the app at one backend when the system property "backend.url" is set
 * (for example http://127.0.0.1:8123): scheme, host and port are replaced, the path is kept.
 * Unset, the URLs go out as written.
 */
public class HostInterceptor implements Interceptor {

    public static String rewrite(String url) {
        HttpUrl backend = HttpUrl.parse("" + System.getProperty("backend.url"));
        HttpUrl original = HttpUrl.parse(url);
        if (backend == null || original == null) {
            return url;
        }
        return original.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build().toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(rewrite(request.url().toString())).build());
    }
}
