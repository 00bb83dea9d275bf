// Stand-in for the YO Payments screen that the add-money screen opens (a billing service that
// cannot be had here): see billing.GatewayStandIn. Cancelled when not paid; when paid it answers
// TOP_UP_AMOUNT, the amount it was handed.
package com.drarovel.all_in_one.multiService.walletTransfer;

import android.content.Intent;

import billing.GatewayStandIn;

public class WalletTransferActivityNew extends GatewayStandIn {

    @Override
    protected Intent paidAnswer() {
        return new Intent().putExtra("TOP_UP_AMOUNT", getIntent().getStringExtra("TOP_UP_AMOUNT"));
    }
}
