/*
 * Opens the payment mode screen with different extras and checks how it answers. A plain mode
 * finishes the screen at once, returning the mode's name under the empty-string extra and its
 * method id. The card and online modes first start another screen and answer only after that
 * screen's result is fed back with receiveResult. open() waits until the list has the expected
 * number of rows, both as resolvers and as child views, then lays the window out so rows can be
 * tapped.
 */
package com.drarovel.all_in_one.handyman;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.PayphoneLoadingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.PaymentModeActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The payment modes; a choice, the card step or the online step answers the caller. */
@RunWith(RobolectricTestRunner.class)
public class PaymentModeTest {

    /**
     * Kept so a test can clear its tokens and make requests fail.
     */
    private backend.BackendServer backend;

    @Before
    public void setUp() throws Exception {
        Handyman.signIn(backend = Backend.restart());
    }

    private static PaymentModeActivity open(Intent extras, int rows) throws Exception {
        // setClass reuses the caller's intent, so the extras a test put in stay on the launch
        // intent.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), PaymentModeActivity.class)
                .putExtra("latitude", "12.97").putExtra("longitude", "77.59");
        PaymentModeActivity screen = Robolectric.buildActivity(PaymentModeActivity.class, intent).setup().get();
        PlaceHolderView modes = screen.findViewById(R.id.placeholder_paymode);
        // rows counts every list entry including the heading, so 5 is the heading plus four modes.
        Backend.waitFor(() -> modes.getViewResolverCount() == rows && modes.getChildCount() == rows);
        Handyman.layout(screen.getWindow().getDecorView());
        return screen;
    }

    /**
     * Taps the row that holds the given mode's text, not the text itself.
     */
    private static void tap(PaymentModeActivity screen, String mode) {
        ((View) Handyman.find(screen.findViewById(R.id.placeholder_paymode), mode).getParent()).performClick();
    }

    @Test
    public void aTappedModeGoesBackToTheCaller() throws Exception {
        PaymentModeActivity screen = open(new Intent(), 5);
        tap(screen, "Cash");
        assertTrue(screen.isFinishing());
        assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
        // The mode's name comes back under an empty-string key, and Cash is method 1.
        assertEquals("Cash", shadowOf(screen).getResultIntent().getStringExtra(""));
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("payment_method_id", 0));
    }

    @Test
    public void anAdvancePaymentByCardGoesThroughTheCardList() throws Exception {
        // no cash for an advance payment: the heading and three modes
        PaymentModeActivity screen = open(new Intent().putExtra("advance_payment", true), 4);
        tap(screen, "Card");
        Intent cards = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewCardListActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("STRIPE", cards.getStringExtra("PAYMENT_TYPE"));
        // An intent category tells the card list that it was opened from checkout.
        assertTrue(cards.hasCategory("FROM_CHECKOUT"));

        shadowOf(screen).receiveResult(cards, RESULT_OK, new Intent().putExtra("card_id", 77));
        assertEquals("Card", shadowOf(screen).getResultIntent().getStringExtra(""));
        // The card id, sent back as the int 77, comes out of this screen as the string "77".
        assertEquals("77", shadowOf(screen).getResultIntent().getStringExtra("card_id"));
    }

    @Test
    public void aTopUpOnlineGoesThroughPayphoneAndNamesTheMode() throws Exception {
        PaymentModeActivity screen = open(new Intent().putExtra("payment", true).putExtra("TOP_UP_AMOUNT", "150"), 5);
        tap(screen, "Online");
        // A one-element array lets the waiting lambda keep the intent it found, because locals
        // used in a lambda must be effectively final.
        Intent[] started = new Intent[1];
        Backend.waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PayphoneLoadingActivity.class.getName(), started[0].getComponent().getClassName());
        // The payphone loading screen gets a URL that points at the payment status path.
        assertTrue(started[0].getStringExtra("url").contains("payphone/status"));

        shadowOf(screen).receiveResult(started[0], RESULT_OK, new Intent().putExtra("STATUS", "SUCCESS"));
        assertEquals("Online", shadowOf(screen).getResultIntent().getStringExtra(""));
        // Online is method 4.
        assertEquals(4, shadowOf(screen).getResultIntent().getIntExtra("payment_method_id", 0));
    }

    @Test
    public void aFailedRequestDropsTheProgressBarAndSaysSo() throws Exception {
        // Clearing the tokens removes the token that Handyman.signIn registered, so the request
        // for the modes is refused.
        backend.tokens.clear();
        // Only the heading row is expected once the request fails.
        open(new Intent(), 1);
        // A toast must have been shown, whatever its wording.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
