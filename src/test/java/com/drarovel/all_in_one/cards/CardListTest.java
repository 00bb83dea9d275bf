/*
 * Drives the saved-card screens against a backend that is restarted and signed in before each
 * test, and checks what the screens show and what lands in the backend's "cards", "users" and
 * "card_payments" lists. A card reaches a list either through EnterCardDetailsActivity or through
 * saveCard before the screen opens. The static GatewayStandIn.paid flag decides whether a charge
 * succeeds, and tearDown puts it back to false.
 */
package com.drarovel.all_in_one.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import billing.GatewayStandIn;

/** Saved cards: add one, list it, top the wallet up with it, pick one for a checkout, delete one. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Restarting before sign-in gives every test the same starting data, and the balance
        // checks depend on it: the user starts at 250.
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /** The card list as the wallet top-up opens it for a STRIPE top-up of 100. */
    private static Intent topUp() {
        // Every extra is a string, including the amount. The key extra is named "PUBLICK_KEY"
        // here, unlike the "PUBLIC_KEY" that EnterCardDetailsTest sends to the entry screen.
        return new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("TOP_UP_AMOUNT", "100")
                .putExtra("FLAG", "1").putExtra("SLUG", "STRIPE").putExtra("PUBLICK_KEY", "pk_local");
    }

    /**
     * The number of children in this view is the number of card rows shown, so tests poll it until
     * the backend's cards have loaded.
     */
    private static PlaceHolderView cards(Activity screen) {
        return screen.findViewById(R.id.placeholder);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Taps the positive button of the most recent dialog, which must be an androidx AlertDialog or
     * the cast fails. It confirms both charges and deletes.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Puts an already masked card for user "1", expiring 8/2039, straight into the backend, so a
     * list opened afterwards shows it without going through card entry.
     */
    private void saveCard(String id, String number) {
        JsonObject card = new JsonObject();
        card.addProperty("card_id", id);
        card.addProperty("user_id", "1");
        card.addProperty("card_number", number);
        card.addProperty("card_type", "VISA");
        card.addProperty("exp_month", "8");
        card.addProperty("exp_year", "2039");
        backend.list("cards").add(card);
    }

    @After
    public void tearDown() {
        // paid is static and outlives the test, so it is reset here to keep a successful charge
        // from leaking into later tests.
        GatewayStandIn.paid = false;
    }

    @Test
    public void newUserAddsACardSeesItAndTopsTheWalletUpWithIt() throws Exception {
        GatewayStandIn.paid = true;
        ActivityController<CardListActivity> controller = Robolectric.buildActivity(CardListActivity.class, topUp()).setup();
        CardListActivity list = controller.get();
        TextView none = list.findViewById(R.id.tv_nocards);
        // A fresh user has no cards, so the empty-state text is shown instead of rows.
        Backend.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No card saved yet", none.getText().toString());

        list.findViewById(R.id.add_new).performClick();
        // Item 0 of the add-new chooser leads to the card entry form, as the started intent
        // confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent entry = shadowOf(list).getNextStartedActivity();
        assertEquals(EnterCardDetailsActivity.class.getName(), entry.getComponent().getClassName());
        EnterCardDetailsActivity form = EnterCardDetailsTest.enter(entry, "4242-4242-4242-4242", "08/39", "123");
        Backend.waitFor(form::isFinishing);

        // Pausing and resuming makes the list load again, which is how the newly saved card
        // appears without reopening the screen.
        controller.pause().resume();
        Backend.waitFor(() -> cards(list).getChildCount() == 1);
        View row = cards(list).getChildAt(0);
        // Only the last four digits are shown, and the card_hlder_name view holds the expiry as
        // month/year: "08/39" becomes "8/2039".
        assertEquals("**** **** **** 4242", text(row, R.id.card_number));
        assertEquals("8/2039", text(row, R.id.card_hlder_name));

        row.findViewById(R.id.root).performClick();
        confirm();
        Backend.waitFor(list::isFinishing);
        // The starting balance of 250 plus the top-up of 100 gives 350, with exactly one card
        // payment recorded.
        assertEquals(350.0, backend.find("users", "id", "1").get("wallet_balance").getAsDouble(), 0.001);
        assertEquals(1, backend.list("card_payments").size());
    }

    @Test
    public void anUnpaidCardChargeSaysSoAndCreditsNothing() throws Exception {
        saveCard("91", "**** **** **** 1111");
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class, topUp()).setup().get();
        Backend.waitFor(() -> cards(list).getChildCount() == 1);
        cards(list).getChildAt(0).findViewById(R.id.root).performClick();
        confirm();
        TextView message = list.findViewById(R.id.tv_nocards);
        // With paid left false, the failure shows in the tv_nocards text, the screen stays open,
        // the balance stays at 250 and no payment row is added.
        Backend.waitFor(() -> message.getText().toString().startsWith("Payment failed"));
        assertTrue(!list.isFinishing());
        assertEquals(250.0, backend.find("users", "id", "1").get("wallet_balance").getAsDouble(), 0.001);
        assertEquals(0, backend.list("card_payments").size());
    }

    @Test
    public void cardPickedForACheckoutGoesBackToTheCaller() throws Exception {
        saveCard("91", "**** **** **** 1111");
        // The FROM_CHECKOUT category turns a tap into a selection rather than a charge.
        // TOP_UP_AMOUNT is the string "null", not a missing extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCardListActivity.class).addCategory("FROM_CHECKOUT")
                .putExtra("PAYMENT_TYPE", "STRIPE").putExtra("TOP_UP_AMOUNT", "null").putExtra("CURRENCY", "INR");
        NewCardListActivity list = Robolectric.buildActivity(NewCardListActivity.class, intent).setup().get();
        Backend.waitFor(() -> cards(list).getChildCount() == 1);

        cards(list).getChildAt(0).findViewById(R.id.root).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("91", shadowOf(list).getResultIntent().getStringExtra("card_id"));
        assertEquals(0, backend.list("card_payments").size());
    }

    @Test
    public void aCardTappedWithoutATopUpAmountIsNotCharged() throws Exception {
        saveCard("91", "**** **** **** 1111");
        // Only FLAG is set. Without TOP_UP_AMOUNT, a tapped card opens no confirmation and the
        // screen stays open.
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("FLAG", "1");
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class, manage).setup().get();
        Backend.waitFor(() -> cards(list).getChildCount() == 1);
        cards(list).getChildAt(0).findViewById(R.id.root).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(!list.isFinishing());
    }

    @Test
    public void deletedCardIsGoneFromTheList() throws Exception {
        saveCard("91", "**** **** **** 1111");
        saveCard("92", "**** **** **** 2222");
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class).setup().get();
        Backend.waitFor(() -> cards(list).getChildCount() == 2);

        // Row 0 is card 91, the first one saved, as the row left afterwards confirms.
        cards(list).getChildAt(0).findViewById(R.id.delete_btn).performClick();
        confirm();
        // A confirmed delete closes the screen with a toast, so a second instance is opened to see
        // the reloaded list.
        Backend.waitFor(list::isFinishing);
        assertEquals("Card deleted successfully", ShadowToast.getTextOfLatestToast());

        CardListActivity again = Robolectric.buildActivity(CardListActivity.class).setup().get();
        Backend.waitFor(() -> cards(again).getChildCount() == 1);
        assertEquals("**** **** **** 2222", text(cards(again).getChildAt(0), R.id.card_number));
    }
}
