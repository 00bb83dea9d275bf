/*
 * Sets up process-wide services when the app process starts: OneSignal push, Restring/ViewPump
 * string replacement, a default Realm configuration, the ATS SDK, a Dagger component and a
 * greenDAO session. Order matters inside onCreate: the component injects the context field, and
 * the DAO database is then opened with that context. addToDataBase and checkIfExists work together
 * to store a searched place in the default Realm only when its place_id is not already stored.
 * attachBaseContext installs MultiDex before any of this runs.
 */
package com.drarovel.all_in_one.common;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.di.components.DaggerApplicationComponent;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.database.DaoMaster;
import com.drarovel.all_in_one.database.DaoSession;
import com.apporioinfolabs.ats_sdk.ATS;
import com.onesignal.OneSignal;

import dev.b3nedikt.restring.Restring;
import dev.b3nedikt.reword.RewordInterceptor;
import dev.b3nedikt.viewpump.ViewPump;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import javax.inject.Inject;

public class MyApplication extends Application {
    public ApplicationComponent applicationComponent;
    /**
     * Public and static so it can be reached without the Application instance; set once per
     * process by the null check in onCreate.
     */
    public static DaoSession mDaoSession;
    /**
     * File name of the greenDAO database opened through DevOpenHelper.
     */
    private static final String DB_SESSION_NAME = "taxi_analytics.db";
    @Inject
    Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this)
                .autoPromptLocation(true)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        Restring.init(this);
        ViewPump.init(RewordInterceptor.INSTANCE);

        Realm.init(this);
        // Must be set before any Realm.getDefaultInstance() call, such as the ones in
        // addToDataBase and checkIfExists, which all open this named file at schema version 0.
        Realm.setDefaultConfiguration(
                new RealmConfiguration.Builder()
                        .name("tasky.realm")
                        .schemaVersion(0)
                        .build()
        );

        ATS.startInit(this)
                .setAppId("")
                .fetchLocationWhenVehicleIsStop(false)
                .enableLogs(true)
                .setLocationInterval(6000)
                .setDeveloperMode(false)
                .setSocketEndPoint("http://203.0.113.10:3040")
                .setNotificationTittle(getResources().getString(R.string.app_name))
                .setNotificationContent("You are online")
                .setNotificationIcon(R.drawable.app_logo)
                .init();

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.injection(this);

        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_SESSION_NAME).getWritableDb()).newSession();
        }
    }


    /**
     * Writes one SearchData row in a Realm transaction and closes the instance afterwards; a
     * place_id that already has a row is skipped, so repeated searches for one place leave a
     * single entry.
     */
    public static void addToDataBase(String address_name, String address_description,
                                     String latitude, String longitude,
                                     String place_id, String TYPE) {
        if (!checkIfExists(place_id)) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            SearchData searchData = realm.createObject(SearchData.class);
            searchData.setAddress_name(address_name);
            searchData.setAddress_description(address_description);
            searchData.setLatitude(latitude);
            searchData.setLongitude(longitude);
            searchData.setPlace_id(place_id);
            searchData.setTYPE(TYPE);
            realm.commitTransaction();
            realm.close();

        }

    }

    /**
     * Counts SearchData rows whose place_id equals id. The count is copied into a primitive
     * boolean before close, so the result stays valid after the Realm instance is released.
     */
    private static boolean checkIfExists(String id) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SearchData> searchdata = realm.where(SearchData.class).equalTo("place_id", id);
        boolean exists = searchdata.count() != 0;
        realm.close();
        return exists;
    }

    /**
     * MultiDex.install runs before super so classes in secondary dex files can be loaded before
     * any application code needs them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(base);
        super.attachBaseContext(base);
    }


}
