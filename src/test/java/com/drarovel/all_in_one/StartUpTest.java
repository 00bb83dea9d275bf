/*
 * Checks start-up against a freshly seeded backend. The application must build its session manager
 * and its log table, and saved places must keep one entry per place id. The splash screen must
 * store the configuration it fetches and then open the login screen, or the home screen when the
 * session is already marked logged in.
 */
package com.drarovel.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.SearchData;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The application starts, and the launcher stores the configuration and routes. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets a newly seeded backend, so a user or configuration changed by one test
        // never reaches the next.
        Backend.restart();
    }

    @Test
    public void applicationStartsAndKeepsOnePlacePerPlaceId() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.applicationComponent.getSessionManager());
        assertNotNull(MyApplication.mDaoSession.getApiLogTableDao());

        // Two saves share place-1 under different names; the counts below require the second save
        // to leave place-1 with one stored row.
        MyApplication.addToDataBase("Home", "MG Road", "12.9", "77.6", "place-1", "1");
        MyApplication.addToDataBase("Home again", "MG Road", "12.9", "77.6", "place-1", "1");
        MyApplication.addToDataBase("Office", "Ring Road", "12.8", "77.5", "place-2", "1");

        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(SearchData.class).equalTo("place_id", "place-1").count());
        assertEquals(1, realm.where(SearchData.class).equalTo("place_id", "place-2").count());
    }

    @Test
    public void splashStoresConfigurationAndOpensLoginForANewUser() throws Exception {
        MultiServiceSplashScreen splash = Robolectric.buildActivity(MultiServiceSplashScreen.class).setup().get();
        // The splash finishes itself once its configuration reply is handled; waitFor keeps idling
        // the main looper for up to 15 seconds.
        Backend.waitFor(splash::isFinishing);

        SessionManager session = new SessionManager(splash);
        assertTrue(session.getAppConfig().getData().getRegister().isUser_phone_otp());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensHomeForALoggedInUser() throws Exception {
        // Only the logged-in flag is set, with no token or user details, and that is enough to
        // send the splash to home.
        new SessionManager(RuntimeEnvironment.getApplication()).makUserLoggedIn();
        MultiServiceSplashScreen splash = Robolectric.buildActivity(MultiServiceSplashScreen.class).setup().get();
        Backend.waitFor(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MultiHomeScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
