/*
 * Drives FareActivity, the ride receipt, against the in-process backend from Backend.restart, and
 * checks both the screen and the stored booking rows after each step. Each test restarts the
 * backend and signs in. open then loads a booking by id and waits until its rows or the not-found
 * text appear. Tests set up a case by editing booking rows, user rows or the configuration's
 * paymentOption list before the screen opens, and configuration edits are followed by a second
 * sign-in. Gateway screens are built from the intent the receipt started, closed with back, and
 * their result is handed back to the receipt.
 */
package com.drarovel.all_in_one.taxi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.WebViewActivity;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sam.placer.PlaceHolderView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import billing.GatewayStandIn;

/** The ride receipt (FareActivity) and paying its fare. */
@RunWith(RobolectricTestRunner.class)
public class FareActivityTest {

    /**
     * Replaced in every setUp; tests read and edit its state directly.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Restarting first gives every test the same seeded data, whatever an earlier test
        // changed.
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // paid is a static field, so a test that sets it true would otherwise leave later tests'
        // gateways paying.
        GatewayStandIn.paid = false;
    }

    /**
     * Tests call addProperty on the returned row before opening the screen to set fields such as
     * rated or payment_method_id, and read paid and rated from it afterwards.
     */
    private JsonObject booking(String id) {
        return backend.find("taxi_bookings", "id", id);
    }

    /**
     * Returns only once the screen has loaded. The wait ends on the first placeholder row or on
     * the "No booking found" text, so an unknown id such as "999" also returns instead of waiting
     * for rows that never come.
     */
    private FareActivity open(String bookingId) throws Exception {
        Intent intent = new Intent().putExtra("BOOKING_ID", bookingId);
        // setup() runs the activity through create, start and resume before the wait begins.
        ActivityController<FareActivity> controller = Robolectric.buildActivity(FareActivity.class, intent).setup();
        FareActivity fare = controller.get();
        PlaceHolderView rows = fare.findViewById(R.id.placeholder);
        Backend.waitFor(() -> rows.getChildCount() > 0 || Taxi.shows(fare.getWindow().getDecorView(), "No booking found"));
        return fare;
    }

    private String bottomButton(Activity fare) {
        // Prefixing "" turns the button's CharSequence into a String so assertEquals can compare
        // it with a literal.
        return "" + ((TextView) fare.findViewById(R.id.finalise_button)).getText();
    }

    @Test
    public void receiptShowsAndTheFareIsPaidInCash() throws Exception {
        FareActivity fare = open("501");
        View screen = fare.getWindow().getDecorView();
        assertTrue(Taxi.shows(screen, "INR 320.00"));
        assertTrue(Taxi.shows(screen, "Ravi Kumar"));
        assertTrue(Taxi.shows(screen, "Payment pending"));
        // The pay button stays hidden until the ride is rated; submitting the rating below is what
        // shows it.
        assertFalse(fare.findViewById(R.id.finalise_button).isShown());

        fare.findViewById(R.id.btnAddFavourite).performClick();
        // The favourite lands in the backend's favourite_drivers list, so the test waits for that
        // list to hold one entry.
        Backend.waitFor(() -> backend.list("favourite_drivers").size() == 1);
        fare.findViewById(R.id.btnSubmitRating).performClick();
        Backend.waitFor(() -> fare.findViewById(R.id.finalise_button).isShown());
        assertTrue(booking("501").get("rated").getAsBoolean());
        assertEquals("Pay INR 320.00", bottomButton(fare));

        // Item 0 of the method list is Cash. Choosing it pays the booking, turns the button into
        // "Done" and hides the pending row.
        fare.findViewById(R.id.finalise_button).performClick();
        AlertDialog methods = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cash", methods.getListView().getAdapter().getItem(0));
        shadowOf(methods).clickOnItem(0);
        Backend.waitFor(() -> "Done".equals(bottomButton(fare)));
        assertEquals("Payment done", ShadowToast.getTextOfLatestToast());
        assertTrue(booking("501").get("paid").getAsBoolean());
        assertFalse(fare.findViewById(R.id.llPaymentPending).isShown());

        // Once the fare is paid, the same button closes the receipt.
        fare.findViewById(R.id.finalise_button).performClick();
        assertTrue(fare.isFinishing());
    }

    @Test
    public void aRefusedWalletPaymentShowsWhyAndKeepsTheFareDue() throws Exception {
        // Marking the booking rated before open shows the pay button at once and skips the rating
        // step.
        booking("501").addProperty("rated", true);
        FareActivity fare = open("501");
        fare.findViewById(R.id.finalise_button).performClick();
        // Item 1 of the method list is the wallet. The seeded balance of 250 is below the fare of
        // 320, so the payment is refused.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.waitFor(() -> Taxi.shows(fare.getWindow().getDecorView(), "Insufficient wallet balance"));
        assertFalse(booking("501").get("paid").getAsBoolean());
        // The refused payment leaves the balance at the seeded 250.
        assertEquals(250.0, backend.find("users", "id", "1").get("wallet_balance").getAsDouble(), 0);
    }

    @Test
    public void aFarePaidFromTheWalletShowsAsAWalletRow() throws Exception {
        booking("501").addProperty("rated", true);
        // A balance of 400 covers the 320 fare, so this time the wallet payment goes through.
        backend.find("users", "id", "1").addProperty("wallet_balance", 400.0);
        FareActivity fare = open("501");
        fare.findViewById(R.id.finalise_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.waitFor(() -> "Done".equals(bottomButton(fare)));

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        PlaceHolderView list = wallet.findViewById(R.id.placeholder);
        // One header plus seven transactions; the same seed shows 1 + 6 in WalletTest, so the ride
        // payment adds one row. Idling the main looper lets the list create its child views.
        Backend.waitFor(() -> list.getViewResolverCount() == 1 + 7);
        shadowOf(getMainLooper()).idle();
        // The header now shows 400 - 320 = 80, and the newest transaction is the 320 ride payment.
        assertTrue(Taxi.shows(list.getChildAt(0), "INR 80.00"));
        assertTrue(Taxi.shows(list.getChildAt(1), "Ride payment"));
        assertTrue(Taxi.shows(list.getChildAt(1), "INR 320.00"));
    }

    @Test
    public void anUnknownBookingShowsTheBackendsAnswer() throws Exception {
        FareActivity fare = open("999");
        // Zero view resolvers means no receipt rows were added for the unknown id.
        assertEquals(0, ((PlaceHolderView) fare.findViewById(R.id.placeholder)).getViewResolverCount());
    }

    @Test
    public void payingOnlineGoesThroughTheGatewayWhichPaysOnlyWhenTold() throws Exception {
        // The second sign-in comes after this edit, so it runs against a configuration that
        // includes PAYTM.
        backend.state.getAsJsonObject("configuration").getAsJsonArray("paymentOption")
                .add(JsonParser.parseString("{\"id\":5,\"name\":\"PAYTM\",\"slug\":\"PAYTM\"}"));
        Backend.signIn(RuntimeEnvironment.getApplication());
        FareActivity fare = open("501");
        // Runs the same flow twice on one open receipt, first with the gateway not paying and then
        // paying.
        for (boolean paid : new boolean[]{false, true}) {
            GatewayStandIn.paid = paid;
            fare.findViewById(R.id.tvPayOnline).performClick();
            AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
            int paytm = 0;
            // PAYTM is found by its label because its position depends on the options already
            // seeded.
            while (!"PAYTM".equals(options.getListView().getAdapter().getItem(paytm))) {
                paytm++;
            }
            shadowOf(options).clickOnItem(paytm);
            // The receipt starts PaytmPayment with the fare formatted to two decimals, "320.00".
            Intent opened = shadowOf(fare).getNextStartedActivity();
            assertEquals(PaytmPayment.class.getName(), opened.getComponent().getClassName());
            assertEquals("320.00", opened.getStringExtra("amount"));
            // Building the gateway with the started intent, pressing back and passing its result
            // code and intent to receiveResult replays the return path into the receipt.
            Activity gateway = Robolectric.buildActivity(PaytmPayment.class, opened).setup().get();
            gateway.onBackPressed();
            shadowOf(fare).receiveResult(opened, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
            // An unpaid answer shows "Payment failed" and leaves the booking unpaid; the paid
            // round is checked after the loop.
            if (!paid) {
                assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
                assertFalse(booking("501").get("paid").getAsBoolean());
            }
        }
        // After the paid round, the booking's paid flag turns true.
        Backend.waitFor(() -> booking("501").get("paid").getAsBoolean());
    }

    @Test
    public void ccAvenueOpensItsPageForThisBookingsFare() throws Exception {
        backend.state.getAsJsonObject("configuration").getAsJsonArray("paymentOption")
                .add(JsonParser.parseString("{\"id\":6,\"name\":\"CC-AVENUE\",\"slug\":\"CCAVENUE\"}"));
        Backend.signIn(RuntimeEnvironment.getApplication());
        FareActivity fare = open("501");
        fare.findViewById(R.id.tvPayOnline).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // CC-AVENUE was appended last, so its index is the adapter count minus one.
        shadowOf(options).clickOnItem(options.getListView().getAdapter().getCount() - 1);
        // A one-element array lets the lambda store the intent it found, since locals captured by
        // a lambda must be effectively final.
        Intent[] opened = new Intent[1];
        Backend.waitFor(() -> (opened[0] = shadowOf(fare).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        // The booking id is passed as order_id, along with the currency and the fare to two
        // decimals.
        assertEquals("501", opened[0].getStringExtra("order_id"));
        assertEquals("INR", opened[0].getStringExtra("currency"));
        assertEquals("320.00", opened[0].getStringExtra("amount"));
    }

    @Test
    public void theReceiptReloadsWhenTheRideEnds() throws Exception {
        // Booking 502 has no fare yet, so the button reads "Waiting for the fare", and tapping it
        // only shows a wait message.
        FareActivity fare = open("502");
        assertEquals("Waiting for the fare", bottomButton(fare));
        fare.findViewById(R.id.finalise_button).performClick();
        Backend.waitFor(() -> Taxi.shows(fare.getWindow().getDecorView(), "Please wait, the driver is entering the fare"));

        // Ending the ride in the backend and posting an END_RIDE EventNotification on the default
        // EventBus makes the open receipt reload and show the new fare of 180.
        booking("502").addProperty("booking_status", "END_RIDE");
        booking("502").addProperty("fare", 180.0);
        EventBus.getDefault().post(new EventNotification("Ride", "Ride ended", "{\"notification_type\":\"END_RIDE\"}", "END_RIDE"));
        Backend.waitFor(() -> Taxi.shows(fare.getWindow().getDecorView(), "INR 180.00"));
    }

    @Test
    public void anOnlineRideOffersItsPaymentMethodsInABottomList() throws Exception {
        // A rated ride with payment method id 4 makes the pay button open a fragment holding a
        // payment list instead of the method dialog.
        booking("501").addProperty("payment_method_id", 4);
        booking("501").addProperty("rated", true);
        FareActivity fare = open("501");
        fare.findViewById(R.id.finalise_button).performClick();
        // Idling runs the pending fragment work so that the fragment and its view exist before
        // they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PlaceHolderView list = fare.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.paymentList);
        // findViewHolderForAdapterPosition only returns holders for laid-out items, so the list is
        // first measured and laid out at 1000 by 1000.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping item 1 of the list gives this toast.
        assertEquals("Open This Payment Method Wallet", ShadowToast.getTextOfLatestToast());
    }
}
