/*
 * Opens PaymentOptions for checkout 701 or booking 501 from the restarted backend, and checks
 * which payment method and card end up on that record and what the screen returns. A card choice
 * completes in one of two ways: the test runs the CardListActivity the screen starts and hands its
 * result back, or it posts a ModelEvent on the default EventBus, where the screen stays registered
 * until destroyed. open waits for the three options to load, and pick taps one by its label.
 */
package com.drarovel.all_in_one.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.models.ModelEvent;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Payment options for a checkout or a booking; a card option goes through the saved cards. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Extras come in key/value pairs, so an odd count fails on extras[i + 1]. The wait needs
     * exactly three option rows, which is why unknownCheckoutOffersNothing builds its screen
     * without this helper.
     */
    private static ActivityController<PaymentOptions> open(String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOptions.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        ActivityController<PaymentOptions> controller = Robolectric.buildActivity(PaymentOptions.class, intent).setup();
        PlaceHolderView options = controller.get().findViewById(R.id.place_holder);
        Backend.waitFor(() -> options.getChildCount() == 3);
        return controller;
    }

    /**
     * Clicks every option row whose text equals name exactly. Each child is cast to TextView, and
     * no match means no click.
     */
    private static void pick(Activity screen, String name) {
        PlaceHolderView options = screen.findViewById(R.id.place_holder);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((TextView) options.getChildAt(i)).getText().toString().equals(name)) {
                options.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Reads checkout 701 back from the backend after the screen has changed it.
     */
    private JsonObject checkout() {
        return backend.find("checkouts", "id", "701");
    }

    @Test
    public void optionIsAppliedToTheCheckoutAndCardOrMoneyCanBeAdded() throws Exception {
        // "chnage_payment" is the extra name as the screen takes it. With "1" and a checkout id,
        // the add-card and add-money actions are shown.
        ActivityController<PaymentOptions> controller = open("CHECKOUT_ID", "701", "chnage_payment", "1");
        PaymentOptions screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardAddpayment).getVisibility());

        screen.findViewById(R.id.cardAddpayment).performClick();
        Intent entry = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnterCardDetailsActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("STRIPE", entry.getStringExtra("SLUG"));
        assertEquals("pk_local", entry.getStringExtra("PUBLIC_KEY"));
        screen.findViewById(R.id.walletAddmoney).performClick();
        // Add money starts its screen for a result with request code 991, while add card starts
        // the entry form plainly.
        assertEquals(991, shadowOf(screen).getNextStartedActivityForResult().requestCode);

        // Choosing Wallet writes payment method id "3" to the checkout and finishes the screen.
        pick(screen, "Wallet");
        Backend.waitFor(screen::isFinishing);
        assertEquals("3", checkout().get("payment_method_id").getAsString());
        controller.destroy();
        // Destroying the screen has to unregister it from EventBus; otherwise it would keep
        // receiving events after it is gone.
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void cardOptionAppliesTheSavedCardPicked() throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("card_id", "91");
        card.addProperty("user_id", "1");
        card.addProperty("card_number", "**** **** **** 1111");
        card.addProperty("card_type", "VISA");
        backend.list("cards").add(card);
        PaymentOptions screen = open("CHECKOUT_ID", "701", "chnage_payment", "1", "SEGMENT_TYPE", "DELIVERY").get();

        pick(screen, "Card");
        // Picking Card starts the saved-card list, and the test runs that list itself from the
        // started intent.
        Intent cardsIntent = shadowOf(screen).getNextStartedActivity();
        CardListActivity cards = Robolectric.buildActivity(CardListActivity.class, cardsIntent).setup().get();
        PlaceHolderView rows = cards.findViewById(R.id.placeholder);
        Backend.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.root).performClick();
        // The list's result is delivered back to PaymentOptions for the same intent, which then
        // writes method "2" and card 91 to the checkout.
        shadowOf(screen).receiveResult(cardsIntent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());

        Backend.waitFor(screen::isFinishing);
        assertEquals("2", checkout().get("payment_method_id").getAsString());
        assertEquals("91", checkout().get("card_id").getAsString());
        Intent result = shadowOf(screen).getResultIntent();
        // The result carries the serialized checkout response, with the backend's message, and the
        // chosen card_id.
        assertEquals("Payment option updated", ((ModelResponseCheckOut) result.getSerializableExtra("CHECK_OUT_RESPONSE")).getMessage());
        assertEquals("91", result.getStringExtra("card_id"));
    }

    @Test
    public void aCardPickedThroughAnEventGoesBackToTheCaller() throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("card_id", "91");
        card.addProperty("user_id", "1");
        backend.list("cards").add(card);
        PaymentOptions screen = open("CHECKOUT_ID", "701", "chnage_payment", "1", "SEGMENT_TYPE", "DELIVERY").get();

        // Posting the event skips the card list entirely, yet the screen still finishes with
        // card_id 91 in its result.
        EventBus.getDefault().post(new ModelEvent("2", "Card", "91"));
        Backend.waitFor(screen::isFinishing);
        assertEquals("91", shadowOf(screen).getResultIntent().getStringExtra("card_id"));
    }

    @Test
    public void bookingsPaymentMethodIsChanged() throws Exception {
        // Value "2" with a booking_id takes the booking path. Wallet then stores payment_method_id
        // 3 on taxi booking 501, as a number rather than a string.
        PaymentOptions screen = open("chnage_payment", "2", "booking_id", "501").get();

        pick(screen, "Wallet");
        Backend.waitFor(screen::isFinishing);
        assertEquals(3, backend.find("taxi_bookings", "id", "501").get("payment_method_id").getAsInt());
    }

    @Test
    public void unknownCheckoutOffersNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOptions.class)
                .putExtra("CHECKOUT_ID", "999").putExtra("chnage_payment", "1");
        PaymentOptions screen = Robolectric.buildActivity(PaymentOptions.class, intent).setup().get();
        // An unknown checkout never loads three options, so open would not return; this test
        // instead waits for the toast.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("No such checkout", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((PlaceHolderView) screen.findViewById(R.id.place_holder)).getChildCount());
        // Besides the toast, no option rows exist and the add-card action is not visible.
        assertTrue(screen.findViewById(R.id.cardAddpayment).getVisibility() != View.VISIBLE);
    }
}
