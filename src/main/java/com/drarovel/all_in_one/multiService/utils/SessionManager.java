/*
 * Keeps the app's session and settings in two Android SharedPreferences files. One file holds
 * login details, the access token, app config, service and car selections, location and other
 * flags; the other holds only the chosen language. Each setter writes through an editor made once
 * in the constructor and commits at once, and each getter reads back with a fixed default.
 * getHeader builds request headers from the token stored by setAccessToken. logoutUser clears only
 * the first file, so the language survives a logout.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class SessionManager {
    /**
     * Login/session file, which logoutUser wipes; its editor is `editor`.
     */
    SharedPreferences pref;
    /**
     * Language file, paired with `editor1`; logoutUser does not touch it.
     */
    SharedPreferences pref1;
    SharedPreferences.Editor editor1;
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so both files are readable only by this app.
     */
    int PRIVATE_MODE = 0;
    /**
     * One map is reused across getHeader calls, so a map returned earlier is cleared and refilled
     * by the next call.
     */
    private HashMap<String, String> headers = new HashMap<>();
    // Shared pref file name
    private static final String PREF_NAME = "LoginPrefrences";
    private static final String PREF_NAME_1 = "LanguagePrefrences";
    /**
     * Stored in the login file, unlike LANGUAGE, so logoutUser resets it and getDefaultLanguage
     * then returns "en".
     */
    public static final String DEFAULT_LANGUAGE = "DEFAULT_LANGUAGE";
    public static final String LANGUAGE = "Languagae";
    public static final String CURRENT_LAT = "CURRENT_LAT";
    public static final String CURRENT_LNG = "CURRENT_LNG";
    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";
    private static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String KEY_APP_CONFIG = "KEY_APP_CONFIG";
    private static final String KEY_MULTIPLE_SEGMENTS = "KEY_MULTIPLE_SEGMENTS";
    private static final String KEY_FIREBASE_NOTI = "KEY_FIREBASE_NOTI";

    public static final String KEY_DETAILS_USER = "KEY_DETAILS_USER";

    public static final String SHOW_LANGUAGE_LIST = "SHOW_LANGUAGE_LIST";

    public static final String USER_LOGIN_VIA = "USER_LOGIN_VIA";

    private static final String TIP_ADD = "TIP_ADD";

    public static final String CURRENCY = "currency";

    private static final String NOTIFCATION_COUNT = "KEY_NOTIFCATION_COUNT";
    private static final String SELECTED_ADDRESS = "SELECTED_ADDRESS";
    private String TAG = "SessionManager";

    public String getLanguage() {
        return pref1.getString(LANGUAGE, "");
    }

    /**
     * Commits the code before changing the locale, so the saved value holds even if the resource
     * update fails. The new locale is applied only to this context's Resources and to the JVM
     * default, for example "hi" becomes Locale("hi").
     */
    public void setLanguage(String language) {
        editor1.putString(LANGUAGE, language);
        editor1.commit();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = _context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static final String USER_ID = "user_id";
    public static final String USER_FIRST_NAME = "user_first_name";
    public static final String USER_LAST_NAME = "user_last_name";
    public static final String USER_GENDER = "user_gender";
    public static final String USER_SMOKER_TYPE = "user_smoker_type";
    public static final String USER_ALLOW_SMOKER = "user_allow_smoker";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_PHONE = "user_phone_number";
    public static final String USER_PHONE_CODE = "user_phone_code";
    public static final String USER_IMAGE = "user_image";
    public static final String LOGIN_TYPE = "logintype";
    public static final String LOGIN_GOOGLE = "google";
    public static final String LOGIN_FACEBOOK = "facebook";
    public static final String LOGIN_NORAL = "normal";
    public static final String GOOGLE_MAIL = "googlr_mail";
    public static final String COUNTRYID = "COUNTRY_ID";
    public static final String FACEBOOK_MAIL = "facebook_mail";

    public static final String Carrier_selected = "Carrier_selected";


    // Constructor
    public SessionManager(Context context) {

        this._context = context;
        // Both editors are created once and reused by every setter, so pending puts from different
        // setters share one editor until the next commit.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();

        pref1 = _context.getSharedPreferences(PREF_NAME_1, PRIVATE_MODE);
        editor1 = pref1.edit();

    }


    /**
     * Serialises the list to a JSON array string with Gson, for example ["a","b"], under
     * KEY_DETAILS_USER.
     */
    public void setDetails(ArrayList<String> details) {
        DrarovelLog.logI("" + TAG, "Adding countries in prefrences");
        Gson gson = new Gson();
        String json = gson.toJson(details);
        editor.putString(KEY_DETAILS_USER, json);
        editor.commit();
    }


    /**
     * Reverses setDetails using a TypeToken so Gson builds an ArrayList<String>. When nothing was
     * stored the JSON is null and Gson returns null rather than an empty list.
     */
    public ArrayList<String> getArrayList() {
        Gson gson = new Gson();
        String json = pref.getString(KEY_DETAILS_USER, null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    /**
     * Writes every profile field in one commit, but the password argument is not saved: the stored
     * password key is removed, so getUserDetails reports "" for it. IS_LOGIN is not set here;
     * callers use makUserLoggedIn for that.
     */
    @SuppressLint("LongLogTag")
    public void createLoginSession(String user_id, String user_firstname, String user_lastname, String email, String password,
                                   String user_phone, String user_phone_code, String user_image, String user_gender,
                                   String user_smoker_type, String user_allow_smoker, String login_type, String login_via,
                                   String currency) {
        editor.putString(USER_ID, user_id);
        editor.putString(USER_FIRST_NAME, user_firstname);
        editor.putString(USER_LAST_NAME, user_lastname);
        editor.putString(USER_GENDER, user_gender);
        editor.putString(USER_SMOKER_TYPE, user_smoker_type);
        editor.putString(USER_ALLOW_SMOKER, user_allow_smoker);
        editor.putString(USER_EMAIL, email);
        editor.remove(USER_PASSWORD);
        editor.putString(USER_PHONE, user_phone);
        editor.putString(USER_LOGIN_VIA, login_via);
        editor.putString(USER_PHONE_CODE, user_phone_code);
        editor.putString(USER_IMAGE, user_image);
        editor.putString(LOGIN_TYPE, login_type);
        editor.putString(CURRENCY, currency);
        editor.commit();
    }


    /**
     * Builds a fresh map on each call, keyed by the same constants used for storage. Missing
     * fields read as "", except email, which falls back to a fixed default address.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(USER_ID, pref.getString(USER_ID, ""));
        user.put(USER_FIRST_NAME, pref.getString(USER_FIRST_NAME, ""));
        user.put(USER_LAST_NAME, pref.getString(USER_LAST_NAME, ""));
        user.put(USER_GENDER, pref.getString(USER_GENDER, ""));
        user.put(USER_SMOKER_TYPE, pref.getString(USER_SMOKER_TYPE, ""));
        user.put(USER_ALLOW_SMOKER, pref.getString(USER_ALLOW_SMOKER, ""));
        user.put(USER_EMAIL, pref.getString(USER_EMAIL, "default@gmail.com"));
        user.put(USER_PASSWORD, pref.getString(USER_PASSWORD, ""));
        user.put(USER_PHONE, pref.getString(USER_PHONE, ""));
        user.put(USER_LOGIN_VIA, pref.getString(USER_LOGIN_VIA, ""));
        user.put(USER_PHONE_CODE, pref.getString(USER_PHONE_CODE, ""));
        user.put(USER_IMAGE, pref.getString(USER_IMAGE, ""));
        user.put(LOGIN_TYPE, pref.getString(LOGIN_TYPE, ""));
        user.put(CURRENCY, pref.getString(CURRENCY, ""));
        // return user
        return user;
    }

    @SuppressLint("LongLogTag")
    public void setTipAdded(String tip) {
        editor.putString(TIP_ADD, tip);
        editor.commit();
    }

    public String getTipAdd() {
        // Prefixing "" keeps the result non-null.
        return "" + pref.getString(TIP_ADD, "");
    }

    /**
     * Sets the flag read by isLoggedIn; logoutUser clears it along with everything else in the
     * login file.
     */
    public void makUserLoggedIn() {
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    // Get Login State
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


    // Clear session details
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();
    }

    // Country code
    @SuppressLint("LongLogTag")
    public void setCountrCode(String countryCode) {
        editor.putString(KEY_COUNTRY_CODE, countryCode);
        editor.commit();
    }

    public String getCountryCode() {
        // Returns "IN" until a code has been stored.
        return "" + pref.getString(KEY_COUNTRY_CODE, "IN");
    }


    public void setNotificationCount(int count) {
        editor.putInt(NOTIFCATION_COUNT, count);
        editor.commit();
    }

    public int getNotificationCount() {
        return pref.getInt(NOTIFCATION_COUNT, 0);
    }

    /**
     * Returns the stored email only when LOGIN_TYPE is "normal", "facebook" or "google"; any other
     * or missing type yields "". Each line keeps the earlier result unless its own type matches,
     * so at most one match applies.
     */
    public String getEmail() {
        String email = "";
        email = pref.getString(LOGIN_TYPE, "").equals(LOGIN_NORAL) ? pref.getString(USER_EMAIL, "") : "";
        email = pref.getString(LOGIN_TYPE, "").equals(LOGIN_FACEBOOK) ? pref.getString(USER_EMAIL, "") : email;
        email = pref.getString(LOGIN_TYPE, "").equals(LOGIN_GOOGLE) ? pref.getString(USER_EMAIL, "") : email;
        return email;
    }


    /**
     * With a stored token such as "Bearer abc", only Authorization: Bearer abc is sent. With an
     * empty token, the publicKey and secretKey headers are sent instead. clear() runs first so the
     * two header sets never mix.
     */
    @SuppressLint("LongLogTag")
    public HashMap<String, String> getHeader() throws Exception {
        headers.clear();
        if (!getAccessToken().equals("")) {
            headers.put("Authorization", "" + getAccessToken());
        } else {
            headers.put("publicKey", "YOUR_PUBLIC_KEY");
            headers.put("secretKey", "YOUR_SECRET_KEY");
        }
        return headers;
    }


    public void setAppConfig(String config) {
        DrarovelLog.logI("" + TAG, "Adding countries in prefrences");
        // Stores the raw JSON text; a null argument becomes the string "null" because of the ""
        // prefix.
        editor.putString(KEY_APP_CONFIG, "" + config);
        editor.commit();
    }


    /**
     * Parses the stored JSON into ModelAppConfiguration with the instance from
     * SingletonGson.getInstance().
     */
    public ModelAppConfiguration getAppConfig() {
        return SingletonGson.getInstance().fromJson("" + pref.getString(KEY_APP_CONFIG, ""), ModelAppConfiguration.class);
    }


    /**
     * Prepends "Bearer ", so setAccessToken("abc") stores "Bearer abc", which getHeader sends
     * unchanged as the Authorization value.
     */
    @SuppressLint("LongLogTag")
    public void setAccessToken(String token) {
        editor.putString(KEY_ACCESS_TOKEN, "Bearer " + token);
        editor.commit();
    }

    public String getAccessToken() {
        return "" + pref.getString(KEY_ACCESS_TOKEN, "");
    }


    public void setFirebaseNotification(Boolean check) {
        editor.putBoolean(KEY_FIREBASE_NOTI, check);
        editor.commit();
    }


    public boolean getFirebaseNotification() {
        return pref.getBoolean(KEY_FIREBASE_NOTI, false);
    }


    public void setMultiPleSegments(Boolean check) {
        editor.putBoolean(KEY_MULTIPLE_SEGMENTS, check);
        editor.commit();
    }

    public boolean getMultipleSegments() {
        return pref.getBoolean(KEY_MULTIPLE_SEGMENTS, false);
    }


    public static final String KEY_SERVICE_TYPE_POSITION = "KEY_SERVICE_TYPE_POSITION";
    public static final String KEY_SERVICE_MAIN_ID = "KEY_SERVICE_MAIN_ID";
    public static final String KEY_CAR_TYPE_POSITION = "KEY_CAR_TYPE_POSITION";
    /**
     * Holds the same string as KEY_CAR_TYPE_POSITION, so rental and regular car type read and
     * write one stored int.
     */
    public static final String KEY_CAR_TYPE_RENTAL = "KEY_CAR_TYPE_POSITION";
    public static final String KEY_TAB_POSITION = "KEY_TAB_POSITION";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_SERVICE_TYPE_ID = "KEY_SERVICE_TYPE_ID";
    public static final String KEY_STRING_VERSION = "KEY_STRING_VERSION";

    /**
     * Boxes the stored int by way of its decimal text, for example 3 becomes "3" and then Integer
     * 3; returns 0 when unset.
     */
    public Integer getServiceType() {
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_TYPE_POSITION, 0));
    }

    @SuppressLint("LongLogTag")
    public void setServiceType(Integer serviceType) {
        editor.putInt(KEY_SERVICE_TYPE_POSITION, serviceType);
        editor.commit();
    }


    public Integer getServiceMainId() {
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_MAIN_ID, 0));
    }

    @SuppressLint("LongLogTag")
    public void setServiceMainId(Integer serviceMainId) {
        editor.putInt(KEY_SERVICE_MAIN_ID, serviceMainId);
        editor.commit();
    }

    /**
     * Both puts target the same key, so this has the same effect as setCarType, and getCartYpe
     * sees the value too.
     */
    @SuppressLint("LongLogTag")
    public void setCarTypeRental(Integer carType) {
        editor.putInt(KEY_CAR_TYPE_POSITION, carType);
        editor.putInt(KEY_CAR_TYPE_RENTAL, carType);
        editor.commit();
    }

    public Integer getCartYpeRental() {
        return Integer.valueOf("" + pref.getInt(KEY_CAR_TYPE_POSITION, 0));
    }


    @SuppressLint("LongLogTag")
    public void setCarType(Integer carType) {
        editor.putInt(KEY_CAR_TYPE_POSITION, carType);
        editor.putInt(KEY_CAR_TYPE_POSITION, carType);
        editor.commit();
    }

    public Integer getCartYpe() {
        return Integer.valueOf("" + pref.getInt(KEY_CAR_TYPE_POSITION, 0));
    }


    @SuppressLint("LongLogTag")
    public void setServiceTypeId(Integer serviceTypeId) {
        editor.putInt(KEY_SERVICE_TYPE_ID, serviceTypeId);
        editor.commit();
    }

    public Integer getServiceTypeId() {
        return Integer.valueOf("" + pref.getInt(KEY_SERVICE_TYPE_ID, 0));
    }


    @SuppressLint("LongLogTag")
    public void setTabSelected(Integer tabSelected) {
        editor.putInt(KEY_TAB_POSITION, tabSelected);
        editor.commit();
    }


    @SuppressLint("LongLogTag")
    public void setUpdatedStringVersion(String versionString) {
        editor.putString(KEY_STRING_VERSION, versionString);
        editor.commit();
    }


    @SuppressLint("LongLogTag")
    public String getUpdateStringVersion() {
        // Defaults to "0.0" when no version has been stored.
        return "" + pref.getString(KEY_STRING_VERSION, "0.0");
    }

    public Integer gettabId() {
        return Integer.valueOf("" + pref.getInt(KEY_TAB_POSITION, 0));
    }


    public String getDefaultLanguage() {
        return pref.getString(DEFAULT_LANGUAGE, "en");
    }


    public void setDefaultLanguage(String default_langauge) {
        editor.putString(DEFAULT_LANGUAGE, default_langauge);
        editor.commit();
    }

    public String getSelectedAddress() {
        return pref.getString(SELECTED_ADDRESS, "");
    }


    public void setSelectedAddress(String address) {
        editor.putString(SELECTED_ADDRESS, address);
        editor.commit();
    }


    /**
     * Lat and lng come back as the strings given to setLocation, "" when unset.
     */
    public HashMap<String, String> getLOcation() {
        HashMap<String, String> loc = new HashMap<String, String>();
        loc.put(CURRENT_LAT, pref.getString(CURRENT_LAT, ""));
        loc.put(CURRENT_LNG, pref.getString(CURRENT_LNG, ""));
        return loc;
    }

    public void setLocation(String lat, String lng) {
        editor.putString(CURRENT_LAT, lat);
        editor.putString(CURRENT_LNG, lng);
        editor.commit();
    }

    public boolean isShowLanguageList() {
        // Defaults to true, so the language list shows until setShowLanguageList(false) is called.
        return pref.getBoolean(SHOW_LANGUAGE_LIST, true);
    }

    public void setShowLanguageList(boolean show) {
        editor.putBoolean(SHOW_LANGUAGE_LIST, show);
        editor.commit();
    }


    /**
     * Stores the token exactly as given, with no "Bearer " prefix. Passing "" makes getHeader fall
     * back to the key headers; a null argument is stored as the text "null", which getHeader
     * treats as a token.
     */
    @SuppressLint("LongLogTag")
    public void cleartAccessToken(String token) {
        editor.putString(KEY_ACCESS_TOKEN, "" + token);
        editor.commit();
    }


    public void setcountryid(int id) {
        editor.putInt(COUNTRYID, id);
        editor.commit();
    }

    /*
    country_id
    */
    public int getcountryid() {
        // Defaults to 1 when no country id has been stored.
        return pref.getInt(COUNTRYID, 1);
    }

    /**
     * Saves the int as text, for example 5 is stored as "5"; getCarriers returns that text, or ""
     * when unset.
     */
    public void setCarriers(int countryId) {
        editor.putString(Carrier_selected, "" + countryId);
        editor.commit();
    }

    public String getCarriers() {
        return "" + pref.getString(Carrier_selected, "");
    }

}
