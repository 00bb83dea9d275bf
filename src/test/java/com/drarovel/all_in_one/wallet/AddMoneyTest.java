/*
 * Drives AddMoneyToWalletActivity through amount entry, payment option choice and the gateway
 * screens' answers, then checks the user's wallet_balance in the backend. setUp appends four
 * gateway options to the configuration before signing in and opening the screen, so every test can
 * pick them. pay taps chips and the add button and then picks an option by slug; answer runs the
 * gateway screen that was opened and feeds its result back. The Payphone tests advance simulated
 * time on the main looper to drive its polling, and count the polls through the payment row's
 * asked field.
 */
package com.drarovel.all_in_one.wallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.PayphoneLoadingActivity;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

import java.time.Duration;

import backend.BackendServer;
import billing.GatewayStandIn;

/** Add money (package chips, gateway branches, credit on a paid answer) and the Payphone status. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

    private BackendServer backend;
    /**
     * Kept so that one test can destroy the first screen and open a new one.
     */
    private ActivityController<AddMoneyToWalletActivity> controller;
    private AddMoneyToWalletActivity addMoney;

    @Before
    public void setUp() throws Exception {
        backend = Backend.restart();
        JsonArray options = backend.state.getAsJsonObject("configuration").getAsJsonArray("paymentOption");
        for (String slug : new String[]{"PAYPHONE", "PAYFAST", "PROXYPAY", "YOPayments"}) {
            JsonObject option = new JsonObject();
            // Each id is 10 plus the list size at the moment of that add, so the four ids are
            // consecutive and distinct: with n seeded options they run from n+10 to n+13.
            option.addProperty("id", 10 + options.size());
            option.addProperty("name", slug);
            option.addProperty("slug", slug);
            options.add(option);
        }
        // Sign-in comes after the edits, so it runs with the four options in place.
        Backend.signIn(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(AddMoneyToWalletActivity.class).setup();
        addMoney = controller.get();
    }

    @After
    public void tearDown() {
        // paid is a static flag; resetting it stops a paying gateway from carrying into the next
        // test.
        GatewayStandIn.paid = false;
    }

    private double balance() {
        // Reads user "1", whose balance the tests expect to start at 250.
        return backend.find("users", "id", "1").get("wallet_balance").getAsDouble();
    }

    /** Taps the package chips, then "add money" and the payment option of this slug. */
    private void pay(String slug, int... chips) {
        for (int chip : chips) {
            addMoney.findViewById(chip).performClick();
        }
        addMoney.findViewById(R.id.txt_add_money).performClick();
        // The dialog index is the slug's position in the backend's paymentOption list, which
        // relies on the dialog listing the options in that same order.
        int i = 0;
        for (JsonElement option : backend.state.getAsJsonObject("configuration").getAsJsonArray("paymentOption")) {
            if (option.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                break;
            }
            i++;
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    /** Runs the gateway screen the app opened, closes it and hands its answer back. */
    private void answer(Intent opened) throws Exception {
        // The class is loaded from the intent's component name, so one helper serves every
        // gateway.
        Activity gateway = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
                .asSubclass(Activity.class), opened).setup().get();
        // Back ends the gateway with whatever result it set, and receiveResult passes that code
        // and intent to the add-money screen.
        gateway.onBackPressed();
        shadowOf(addMoney).receiveResult(opened, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
    }

    private void enter(String amount) {
        ((TextView) addMoney.findViewById(R.id.ed_enter_money)).setText(amount);
    }

    @Test
    public void chipsFillTheAmountAndAGatewayThatDoesNotPayLeavesTheBalance() throws Exception {
        pay("PAYFAST", R.id.am_first_txt, R.id.am_second_txt);
        // The first two chips together fill in 300.0.
        assertEquals("300.0", ((TextView) addMoney.findViewById(R.id.ed_enter_money)).getText().toString());
        // Clearing toasts makes the next check see only the toast from the gateway's answer.
        ShadowToast.reset();
        answer(shadowOf(addMoney).getNextStartedActivityForResult().intent);
        assertEquals("Something went wrong please try again later", ShadowToast.getTextOfLatestToast());
        // Idling runs queued work so that any late credit would show before the balance is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(250.0, balance(), 0.001);
    }

    @Test
    public void payphoneIsPendingThenPaidAndTheWalletIsCredited() throws Exception {
        enter("75");
        pay("PAYPHONE");
        // The Payphone start is waited for rather than read at once.
        Backend.waitFor(() -> shadowOf(addMoney).peekNextStartedActivityForResult() != null);
        Intent opened = shadowOf(addMoney).getNextStartedActivityForResult().intent;
        assertEquals(PayphoneLoadingActivity.class.getName(), opened.getComponent().getClassName());
        // The single wallet_payments row: asked counts the status queries, and status is what
        // those queries read.
        JsonObject payment = backend.list("wallet_payments").get(0).getAsJsonObject();

        PayphoneLoadingActivity payphone = Robolectric.buildActivity(PayphoneLoadingActivity.class, opened).setup().get();
        Backend.waitFor(() -> payment.get("asked").getAsInt() == 1);
        shadowOf(getMainLooper()).idle();
        // After the first, pending reply, the screen stays open.
        assertTrue(!payphone.isFinishing());
        payment.addProperty("status", "paid");
        // the 20 s countdown starts when the pending reply arrives: let simulated time run until the next poll
        Backend.waitFor(() -> {
            // Each pass moves simulated time by one second, until the second status query arrives
            // and sees paid.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return payment.get("asked").getAsInt() == 2;
        });
        Backend.waitFor(payphone::isFinishing);
        assertEquals(2, payment.get("asked").getAsInt());
        // Payphone reports SUCCESS in its result intent.
        assertEquals("SUCCESS", shadowOf(payphone).getResultIntent().getStringExtra("STATUS"));

        // Handing that result to the add-money screen closes it with RESULT_OK and credits 75: 250
        // + 75 = 325.
        shadowOf(addMoney).receiveResult(opened, shadowOf(payphone).getResultCode(), shadowOf(payphone).getResultIntent());
        Backend.waitFor(addMoney::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addMoney).getResultCode());
        assertEquals(325.0, balance(), 0.001);
    }

    @Test
    public void payphonePaidAfterNinePendingRepliesIsASuccess() throws Exception {
        enter("75");
        pay("PAYPHONE");
        Backend.waitFor(() -> shadowOf(addMoney).peekNextStartedActivityForResult() != null);
        Intent opened = shadowOf(addMoney).getNextStartedActivityForResult().intent;
        JsonObject payment = backend.list("wallet_payments").get(0).getAsJsonObject();
        PayphoneLoadingActivity payphone = Robolectric.buildActivity(PayphoneLoadingActivity.class, opened).setup().get();
        // One simulated second per pass, until nine queries have been answered pending.
        Backend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return payment.get("asked").getAsInt() == 9;
        });
        payment.addProperty("status", "paid");
        Backend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return payphone.isFinishing();
        });
        // The tenth query is the first to see paid, and the screen finishes on it.
        assertEquals(10, payment.get("asked").getAsInt());
        assertEquals("SUCCESS", shadowOf(payphone).getResultIntent().getStringExtra("STATUS"));
    }

    @Test
    public void anEmptyAmountGetsTheScreensMessageAndNoPayment() {
        // No amount was entered, so the screen refuses with its own message; after idling there is
        // still no payment row.
        pay("PAYPAL");
        assertEquals(addMoney.getString(R.string.please_enter_valid_amount), ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, backend.list("wallet_payments").size());
    }

    @Test
    public void yoPaymentsCreditsTheAmountOnlyWhenPaid() throws Exception {
        enter("60");
        pay("YOPayments");
        answer(shadowOf(addMoney).getNextStartedActivityForResult().intent);
        shadowOf(getMainLooper()).idle();
        // An unpaid YOPayments answer leaves the balance at 250.
        assertEquals(250.0, balance(), 0.001);

        // The field still holds 60, so the second attempt pays that amount: 250 + 60 = 310.
        GatewayStandIn.paid = true;
        pay("YOPayments");
        answer(shadowOf(addMoney).getNextStartedActivityForResult().intent);
        Backend.waitFor(addMoney::isFinishing);
        assertEquals(310.0, balance(), 0.001);
    }

    @Test
    public void aPaymentReportedByEventCreditsTheEnteredAmountOfTheOpenScreenOnly() throws Exception {
        enter("100");
        pay("PROXYPAY");
        // The first screen is destroyed after starting a payment of 100, and the new screen enters
        // 40.
        controller.pause().stop().destroy();
        addMoney = Robolectric.buildActivity(AddMoneyToWalletActivity.class).setup().get();
        enter("40");
        pay("PROXYPAY");
        // PROXYPAY is started with a plain start, not for a result, so the plain queue is read.
        Backend.waitFor(() -> shadowOf(addMoney).peekNextStartedActivity() != null);
        GatewayStandIn.paid = true;
        answer(shadowOf(addMoney).getNextStartedActivity());
        Backend.waitFor(addMoney::isFinishing);
        // Only the open screen's 40 is credited: 250 + 40 = 290, not 350 or 390.
        assertEquals(290.0, balance(), 0.001);
    }
}
