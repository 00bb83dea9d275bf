/*
 * Drives WalletActivity and WalletTransferActivity against the in-process backend, with signed-in
 * user "1" holding 250 and a second user "2" added with 10. openWallet waits for the list's row
 * count and idles so rows can be read by index. Row 0 is the header with the balance and buttons,
 * and the rows after it are transactions. transfer fills in the phone and amount, taps send and
 * waits for a toast, which both the accepted and the refused case show.
 */
package com.drarovel.all_in_one.wallet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.taxi.activities.walletTransfer.WalletTransferActivity;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The wallet (balance, transactions, next page, filter, add money and transfer entries) and transferring money. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
        // Receiver for the transfer tests. Its phone is stored with a country code, while transfer
        // types the number without one.
        JsonObject ravi = new JsonObject();
        ravi.addProperty("id", "2");
        ravi.addProperty("first_name", "Ravi");
        ravi.addProperty("UserPhone", "+919800000002");
        ravi.addProperty("wallet_balance", 10.0);
        backend.list("users").add(ravi);
    }

    private static PlaceHolderView openWallet(WalletActivity wallet, int rows) throws Exception {
        PlaceHolderView list = wallet.findViewById(R.id.placeholder);
        // The count includes the header, so 1 + 6 means six transactions.
        Backend.waitFor(() -> list.getViewResolverCount() == rows);
        // Idling lets the list create the child views that text reads by position.
        shadowOf(getMainLooper()).idle();
        return list;
    }

    private static String text(PlaceHolderView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalanceAndBothPagesFiltersAndOpensAddMoneyAndTransfer() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        PlaceHolderView list = openWallet(wallet, 1 + 6);
        assertEquals("INR 250.00", text(list, 0, R.id.wallet_amount_text));
        assertEquals("Handyman booking", text(list, 1, R.id.payment_heading));
        assertEquals("INR 50.00", text(list, 1, R.id.payment_valur_txt));

        list.getChildAt(0).findViewById(R.id.filter_btn).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // Filter item 2 narrows the list to three transactions, the first of them a Cashback.
        filter.getListView().performItemClick(null, 2, 2);
        openWallet(wallet, 1 + 3);
        assertEquals("Cashback", text(list, 1, R.id.payment_heading));

        list.getChildAt(0).findViewById(R.id.add_money_btn).performClick();
        // Add money is started for a result, while transfer is started with a plain start.
        Intent addMoney = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(AddMoneyToWalletActivity.class.getName(), addMoney.getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.transfer_money_btn).performClick();
        assertEquals(WalletTransferActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenThatReturnsPaidReloadsTheListOnce() throws Exception {
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        PlaceHolderView list = openWallet(controller.get(), 1 + 6);
        list.getChildAt(0).findViewById(R.id.add_money_btn).performClick();
        Intent addMoney = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        controller.pause();
        // A RESULT_OK delivered while the screen is paused makes the list reload on resume.
        shadowOf(controller.get()).receiveResult(addMoney, Activity.RESULT_OK, new Intent());
        controller.resume();
        openWallet(controller.get(), 1 + 6);
        // The sleep and idle leave time for any second load to land before the count is checked;
        // the count stays 1 + 6.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(1 + 6, list.getViewResolverCount());
    }

    private WalletTransferActivity transfer(String phone, String amount) throws Exception {
        WalletTransferActivity transfer = Robolectric.buildActivity(WalletTransferActivity.class).setup().get();
        ((TextView) transfer.findViewById(R.id.receiver_phone)).setText(phone);
        ((TextView) transfer.findViewById(R.id.transfer_amount)).setText(amount);
        // Resetting toasts makes the wait end on this transfer's toast and not on an earlier one.
        ShadowToast.reset();
        transfer.findViewById(R.id.send_amount_btn).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        return transfer;
    }

    @Test
    public void transferMovesMoneyToTheReceiverAndShowsInTheWallet() throws Exception {
        // Sending 100 moves the receiver from 10 to 110, and the screen returns RESULT_OK with
        // TOP_UP_AMOUNT "100".
        WalletTransferActivity transfer = transfer("9800000002", "100");
        assertEquals("Money sent to Ravi", ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        assertEquals("100", shadowOf(transfer).getResultIntent().getStringExtra("TOP_UP_AMOUNT"));
        assertEquals(110.0, backend.find("users", "id", "2").get("wallet_balance").getAsDouble(), 0.001);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The sender's wallet shows 250 - 100 = 150 and one new row, 1 + 7, with the transfer on
        // top.
        PlaceHolderView list = openWallet(wallet, 1 + 7);
        assertEquals("INR 150.00", text(list, 0, R.id.wallet_amount_text));
        assertEquals("Sent to Ravi", text(list, 1, R.id.payment_heading));
    }

    @Test
    public void transferLargerThanTheBalanceIsRefusedAndMovesNothing() throws Exception {
        // 300 exceeds the 250 balance, so the screen stays open and neither balance changes.
        WalletTransferActivity transfer = transfer("9800000002", "300");
        assertEquals("Insufficient wallet balance", ShadowToast.getTextOfLatestToast());
        assertTrue(!transfer.isFinishing());
        assertEquals(250.0, backend.find("users", "id", "1").get("wallet_balance").getAsDouble(), 0.001);
        assertEquals(10.0, backend.find("users", "id", "2").get("wallet_balance").getAsDouble(), 0.001);
    }
}
