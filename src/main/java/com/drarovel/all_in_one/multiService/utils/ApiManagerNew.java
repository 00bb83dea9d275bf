/*
 * Builds form or multipart POST requests, attaches headers and sends them through one shared
 * OkHttp client. All four public entry points pass into execute and differ only in body, headers
 * and the success rule. execute reports running state 0 on the caller's thread, then enqueues the
 * call. The OkHttp callback runs off the main thread: it logs the call to the database, reads the
 * reply and decides success. deliver then posts to the main looper, which calls exactly one result
 * callback.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarovel.all_in_one.common.HostInterceptor;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.database.ApiLogTable;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the app's form requests and hands the reply back on the main thread: running state 0
 * before and 2 after; onFetchComplete(body) when the reply's "result" is "1" (or, for Payphone,
 * on any reply), else onFetchResultZero(message). Each call is kept in the API log.
 */
public class ApiManagerNew {

    private static final String TAG = "ApiManagerNew";
    /**
     * One client for every instance, so connections and the host interceptor are shared; both
     * connect and read give up after 30 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HostInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final APIFETCHER apiFetcher;
    private final Context context;
    /**
     * Bound to the main looper so that callbacks can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface APIFETCHER {
        void onAPIRunningState(int state, String APINAME);

        void onFetchComplete(Object script, String APINAME);

        void onFetchResultZero(String message, String APINAME);
    }

    public ApiManagerNew(APIFETCHER apiFetcher, Context context) {
        this.apiFetcher = apiFetcher;
        this.context = context;
    }

    /**
     * Takes its headers from the session, unlike the other entry points.
     */
    public void _post(String tag, String url, HashMap<String, String> params, SessionManager sessionManager) throws Exception {
        execute(tag, url, form(params), sessionManager.getHeader(), "" + params, false);
    }

    public void _post_with_secreteonly(String tag, String url, HashMap<String, String> params, SessionManager sessionManager) throws Exception {
        execute(tag, url, form(params), secretHeaders(), "" + params, false);
    }

    public void _post_image_with_secreteonly(String tag, String url, HashMap<String, String> params, HashMap<String, File> files) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), "" + e.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(MediaType.parse("image/*"), e.getValue()));
            }
        }
        // With neither params nor files, one empty part is added, because OkHttp refuses to build
        // a multipart body with no parts.
        if (params == null && files == null) {
            body.addFormDataPart("", "");
        }
        // The log string joins both maps; for example, "{a=1} null" when only params are given.
        execute(tag, url, body.build(), secretHeaders(), "" + params + " " + files, false);
    }

    /**
     * The bearer token is the only header, and anyReply=true lets any 2xx reply count as success
     * even without result "1".
     */
    public void _postpayphone(String tag, String url, String token, HashMap<String, String> params, SessionManager sessionManager) throws Exception {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        execute(tag, url, form(params), headers, "" + params, true);
    }

    private HashMap<String, String> secretHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("publicKey", "YOUR_PUBLIC_KEY");
        headers.put("secretKey", "YOUR_SECRET_KEY");
        return headers;
    }

    /**
     * A null value is sent as an empty string; a null map gives an empty form.
     */
    private RequestBody form(HashMap<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return body.build();
    }

    private void execute(final String tag, final String url, RequestBody body, HashMap<String, String> headers,
                         final String postingParams, final boolean anyReply) {
        Request.Builder request = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            request.header(e.getKey(), e.getValue());
        }
        // Called before the request is queued; the matching state 2 comes later through deliver.
        apiFetcher.onAPIRunningState(0, tag);
        DrarovelLog.logD(TAG, tag + " -> " + url + " " + postingParams);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log(tag, url, postingParams, "" + e);
                // Network failure: the body is null and the exception text becomes the message, so
                // the caller gets onFetchResultZero.
                deliver(tag, null, "" + e.getLocalizedMessage(), false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body consumes it, so text is the one copy used for logging, parsing
                // and delivery.
                String text = response.body() == null ? "" : response.body().string();
                log(tag, url, postingParams, text);
                String message = text;
                // For anyReply calls a 2xx status is enough; otherwise the JSON result must be
                // "1". For example, {"result":"0","message":"x"} gives onFetchResultZero("x"), and
                // an HTML error page gives the whole page as the message.
                boolean ok = anyReply && response.isSuccessful();
                try {
                    JSONObject json = new JSONObject(text);
                    // A missing message falls back to the raw text.
                    message = json.optString("message", text);
                    ok = ok || "1".equals(json.optString("result"));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, tag + ": reply is not JSON");
                }
                deliver(tag, text, message, ok);
            }
        });
    }

    /**
     * State 2 is always reported before the result callback, on the main thread.
     */
    private void deliver(final String tag, final String body, final String message, final boolean ok) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                apiFetcher.onAPIRunningState(2, tag);
                if (ok) {
                    apiFetcher.onFetchComplete(body, tag);
                } else {
                    apiFetcher.onFetchResultZero(message, tag);
                }
            }
        });
    }

    private void log(String tag, String url, String postingParams, String response) {
        // Without a database session the log entry is skipped, and an insert error is only logged,
        // so logging cannot stop delivery.
        if (MyApplication.mDaoSession == null) {
            return;
        }
        try {
            // The timestamp is stored as text in whole seconds.
            MyApplication.mDaoSession.getApiLogTableDao().insert(new ApiLogTable(null, tag, url, postingParams,
                    response, "" + System.currentTimeMillis() / 1000));
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "api log: " + e);
        }
    }
}
