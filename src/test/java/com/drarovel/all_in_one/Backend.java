package com.drarovel.all_in_one;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.BackendServer;

import com.drarovel.all_in_one.common.HostInterceptor;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support: one backend stand-in per test JVM, and waiting for the app's background calls. */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    /** A fresh backend (state seeded anew) that the app is pointed at. */
    public static BackendServer restart() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start();
        // ButterKnife's click debounce is static: a click whose re-enable never ran (the test ended
        // first) would swallow the next test's clicks.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** The phone number of the seeded user (seed.json "users"). */
    public static final String PHONE = "+919876543210";

    /**
     * For tests that are not about login: leaves the session as the launcher and the OTP login do
     * (configuration stored, access token, user details, logged in), for the seeded user, through
     * the backend's own endpoints. Call after restart().
     */
    public static void signIn(Context context) throws Exception {
        SessionManager session = new SessionManager(context);
        session.setAppConfig(post(Apis.EndPoints.APP_CONFIGURATIONS, null));
        String otp = SingletonGson.getInstance().fromJson(post(Apis.EndPoints.OTP, null, "type", "1", "for", "PHONE",
                "user_name", PHONE), ModelOTPVerifier.class).getData().getOtp();
        session.setAccessToken(SingletonGson.getInstance().fromJson(post(Apis.EndPoints.LOGIN_WITH_OTP, null,
                "phone", PHONE, "login_otp", otp), ModelSignupLogin.class).getData().getAccess_token());
        ModelUserDetails.DataBean user = SingletonGson.getInstance().fromJson(
                post(Apis.EndPoints.USER_DETAILS, session.getAccessToken()), ModelUserDetails.class).getData();
        session.createLoginSession("" + user.getId(), user.getFirst_name(), user.getLast_name(), user.getEmail(),
                user.getPassword(), user.getUserPhone(), "" + user.getPhone_code(), "" + user.getUserProfileImage(),
                "" + user.getUser_gender(), user.getSmoker_type(), user.getAllow_other_smoker(),
                "" + user.getUserSignupType(), "", user.getIsoCode());
        session.makUserLoggedIn();
        session.setcountryid(Integer.parseInt(user.getCountry_id()));
    }

    private static String post(String url, String authorization, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(HostInterceptor.rewrite(url)).post(form.build());
        if (authorization != null) {
            request.header("Authorization", authorization);
        }
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** Runs the main looper until the condition holds (the app's HTTP replies arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
