// Stand-in for the DPO payment screen (a billing service that cannot be had here): see
// billing.GatewayStandIn. Cancelled when not paid; RESULT_OK when paid.
package com.drarovel.all_in_one.multiService.customization;

import android.content.Intent;

import billing.GatewayStandIn;

public class DPOPaymentWebview extends GatewayStandIn {

    @Override
    protected Intent paidAnswer() {
        return new Intent();
    }
}
