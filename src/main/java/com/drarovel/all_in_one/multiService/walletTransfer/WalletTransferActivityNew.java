package com.drarovel.all_in_one.multiService.walletTransfer;

import com.drarovel.all_in_one.taxi.activities.walletTransfer.WalletTransferActivity;

/**
 * The transfer screen as the add-money screen opens it (YOPayments): amount handed in as
 * TOP_UP_AMOUNT, answered back as TOP_UP_AMOUNT.
 */
public class WalletTransferActivityNew extends WalletTransferActivity {
}
