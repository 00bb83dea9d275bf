/*
 * Fills in the card-entry form and checks the toast, whether the screen finishes, and what reaches
 * the backend's "cards" list, for the STRIPE, PayGate and PAYMAYA slugs. CardListTest also uses
 * enter. For PayMaya, the form opens PayMayaPaymentGateway; answer runs that activity and feeds
 * its result back to the form. The static GatewayStandIn.paid flag decides the outcome, and
 * tearDown resets it.
 */
package com.drarovel.all_in_one.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.PayMayaPaymentGateway;
import com.drarovel.all_in_one.taxi.activities.AddCardActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billing.GatewayStandIn;
import backend.BackendServer;

/** Entering and saving a card (Stripe, PayMaya), and the add-card screen. */
@RunWith(RobolectricTestRunner.class)
public class EnterCardDetailsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend starts with an empty cards list, which the count assertions rely on.
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        GatewayStandIn.paid = false;
    }

    /**
     * Types the number with dashes, the expiry as MM/YY and the CVV, then taps Next. Saving
     * happens after the click returns, so callers wait on the screen for the outcome.
     */
    static EnterCardDetailsActivity enter(Intent intent, String number, String expiry, String cvv) {
        EnterCardDetailsActivity screen = Robolectric.buildActivity(EnterCardDetailsActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edt_card_number)).setText(number);
        ((EditText) screen.findViewById(R.id.date_edit)).setText(expiry);
        ((EditText) screen.findViewById(R.id.cvv_edit)).setText(cvv);
        screen.findViewById(R.id.btnNext).performClick();
        return screen;
    }

    private static Intent stripe() {
        return new Intent(RuntimeEnvironment.getApplication(), EnterCardDetailsActivity.class)
                .putExtra("SLUG", "STRIPE").putExtra("PUBLIC_KEY", "pk_local");
    }

    @Test
    public void stripeCardIsTokenizedAndSaved() throws Exception {
        // A number starting with 5555 is stored masked to its last four digits and typed MASTER.
        EnterCardDetailsActivity screen = enter(stripe(), "5555-5555-5555-4444", "08/39", "123");
        Backend.waitFor(screen::isFinishing);

        assertEquals("Card saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.list("cards").size());
        assertEquals("**** **** **** 4444", backend.list("cards").get(0).getAsJsonObject().get("card_number").getAsString());
        assertEquals("MASTER", backend.list("cards").get(0).getAsJsonObject().get("card_type").getAsString());
        // Dropping the first two characters leaves "39" only for a four-character year such as
        // "2039", so this checks that "08/39" is stored with a full year.
        assertEquals("39", backend.list("cards").get(0).getAsJsonObject().get("exp_year").getAsString().substring(2));
    }

    @Test
    public void badCardNumberIsRefusedAndNothingIsSaved() throws Exception {
        // This number differs only in its last digit from the 4242 number that saves elsewhere. It
        // is refused with the enter_card_number message, and nothing is saved.
        EnterCardDetailsActivity screen = enter(stripe(), "4242-4242-4242-4241", "08/39", "123");
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.enter_card_number), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, backend.list("cards").size());
    }

    @Test
    public void expiryWithoutMonthAndYearDoesNotCrash() throws Exception {
        // The expiry "8" has no separator or year. The test expects an ArrayIndexOutOfBounds
        // message in a toast and the screen to stay open.
        EnterCardDetailsActivity screen = enter(stripe(), "4242-4242-4242-4242", "8", "123");
        // Idling the main looper runs the posted work, so the toast exists before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("ArrayIndexOutOfBounds"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aShortCardNumberForPayGateOrPayMayaIsRefusedWithoutCrashing() throws Exception {
        for (String slug : new String[]{"PayGate", "PAYMAYA"}) {
            // Clearing toasts on each pass makes the latest toast belong to this slug's attempt.
            ShadowToast.reset();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterCardDetailsActivity.class)
                    .putExtra("SLUG", slug).putExtra("PUBLIC_KEY", "");
            // An eight-digit number for these gateways also ends in an ArrayIndexOutOfBounds
            // toast, with no dialog left showing.
            EnterCardDetailsActivity screen = enter(intent, "4242-4242", "08/39", "123");
            assertTrue(ShadowToast.getTextOfLatestToast().contains("ArrayIndexOutOfBounds"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(screen.isFinishing());
        }
        assertEquals(0, backend.list("cards").size());
    }

    @Test
    public void payMayaCardIsSavedOnlyOnceThePageVerifiesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterCardDetailsActivity.class)
                .putExtra("SLUG", "PAYMAYA").putExtra("PUBLIC_KEY", "");
        EnterCardDetailsActivity screen = enter(intent, "4242-4242-4242-4242", "08/39", "123");
        // For PayMaya the form does not save directly; it first opens the gateway page.
        Intent page = waitForStart(screen);
        assertEquals(PayMayaPaymentGateway.class.getName(), page.getComponent().getClassName());

        // The first answer comes while paid is still false, so the result is "Payment failed" and
        // no card is stored. The same page intent is answered again after paid is set, and only
        // then is a VISA card saved.
        answer(screen, page);
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.list("cards").size());

        GatewayStandIn.paid = true;
        answer(screen, page);
        Backend.waitFor(screen::isFinishing);
        assertEquals("VISA", backend.list("cards").get(0).getAsJsonObject().get("card_type").getAsString());
    }

    @Test
    public void addCardScreenGoesBack() {
        AddCardActivity screen = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * A one-element array lets the lambda hand the intent out. It keeps the intent from the poll
     * that finds it, because getNextStartedActivity removes intents from Robolectric's queue.
     */
    static Intent waitForStart(Activity screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        Backend.waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the gateway stand-in the screen opened and hands its answer back. */
    private static void answer(Activity screen, Intent page) {
        // The gateway is set up from the page intent and backed out of. The result code and data
        // it holds are then delivered to the entry screen as the answer to that intent.
        PayMayaPaymentGateway gateway = Robolectric.buildActivity(PayMayaPaymentGateway.class, page).setup().get();
        gateway.onBackPressed();
        shadowOf(screen).receiveResult(page, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
    }
}
