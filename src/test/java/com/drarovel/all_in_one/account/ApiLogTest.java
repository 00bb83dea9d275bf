/*
 * Fills the API log with two real calls, the configuration request from the splash and the OTP
 * request from the login screen, then checks the log screen. The tests cover its rows, newest
 * first, the search box that filters them, and the bottom sheet that opens a row's details and
 * comes back after the activity is recreated.
 */
package com.drarovel.all_in_one.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.database.ApiLogActivity;
import com.drarovel.all_in_one.database.ApiLogViewerDialog;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The calls the app made are listed, searched and opened in the viewer sheet. */
@RunWith(RobolectricTestRunner.class)
public class ApiLogTest {

    /**
     * Kept so a test can recreate the activity and read the new instance from it.
     */
    private ActivityController<ApiLogActivity> controller;
    private ApiLogActivity log;

    @Before
    public void setUp() throws Exception {
        Backend.restart();
        // Emptying the log first makes a count of 2 mean exactly these two calls.
        MyApplication.mDaoSession.getApiLogTableDao().deleteAll();
        MultiServiceSplashScreen splash = Robolectric.buildActivity(MultiServiceSplashScreen.class).setup().get();
        Backend.waitFor(splash::isFinishing);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.<EditText>findViewById(R.id.edt_phone).setText(Backend.PHONE);
        login.findViewById(R.id.btn_get_otp).performClick();
        // Waits until the OTP request has joined the configuration call in the log.
        Backend.waitFor(() -> MyApplication.mDaoSession.getApiLogTableDao().count() == 2);
        controller = Robolectric.buildActivity(ApiLogActivity.class).setup();
        log = controller.get();
    }

    @Test
    public void listsSearchesAndOpensTheCallsMade() throws Exception {
        PlaceHolderView rows = log.findViewById(R.id.placeholder);
        // The rows are filled after the screen starts, hence the wait; row 0 is the later OTP
        // call.
        Backend.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("OTP", this.<TextView>row(rows, 0, R.id.apiname).getText().toString());
        assertEquals("APP_CONFIGURATIONS", this.<TextView>row(rows, 1, R.id.apiname).getText().toString());
        // The parameters text shows the form fields as name=value.
        assertTrue(this.<TextView>row(rows, 0, R.id.postinf_params).getText().toString().contains("user_name=" + Backend.PHONE));

        log.<EditText>findViewById(R.id.search_edt).setText("configuration");
        // Typing filters the list, and only the configuration call remains.
        Backend.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("APP_CONFIGURATIONS", this.<TextView>row(rows, 0, R.id.apiname).getText().toString());

        rows.getChildAt(0).performClick();
        // The sheet is added under the tag "api" through a fragment transaction, so the sheet, and
        // then its view, appear only after the looper runs.
        Backend.waitFor(() -> log.getSupportFragmentManager().findFragmentByTag("api") != null);
        ApiLogViewerDialog sheet = (ApiLogViewerDialog) log.getSupportFragmentManager().findFragmentByTag("api");
        Backend.waitFor(() -> sheet.getView() != null);
        assertEquals("APP_CONFIGURATIONS", sheet.getView().<TextView>findViewById(R.id.header).getText().toString());
        assertTrue(sheet.getView().<TextView>findViewById(R.id.url).getText().toString().endsWith("api/user/configuration"));
        assertTrue(sheet.getView().findViewById(R.id.rv_json).isShown());

        controller.recreate(); // e.g. a rotation: the open sheet is made again with its entry
        // No wait is needed: recreate returns with the sheet restored and its view already built
        // for the same entry.
        ApiLogViewerDialog again = (ApiLogViewerDialog) controller.get().getSupportFragmentManager().findFragmentByTag("api");
        assertEquals("APP_CONFIGURATIONS", again.getView().<TextView>findViewById(R.id.header).getText().toString());
    }

    @Test
    public void searchWithNoMatchShowsNoRow() throws Exception {
        PlaceHolderView rows = log.findViewById(R.id.placeholder);
        Backend.waitFor(() -> rows.getChildCount() == 2);
        log.<EditText>findViewById(R.id.search_edt).setText("wallet");
        // The wait is on the list's own resolver count; one more idle then lets the removed row
        // views go before the child count is checked.
        Backend.waitFor(() -> rows.getViewResolverCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, rows.getChildCount());
    }

    @SuppressWarnings("unchecked")
    private <V> V row(PlaceHolderView rows, int position, int id) {
        return (V) rows.getChildAt(position).findViewById(id);
    }
}
