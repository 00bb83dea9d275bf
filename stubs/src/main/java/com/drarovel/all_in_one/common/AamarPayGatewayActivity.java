// Stand-in for the AamarPay payment screen (a billing service that cannot be had here): see
// billing.GatewayStandIn. Answers STATUS FAILED.
package com.drarovel.all_in_one.common;

import android.content.Intent;

import billing.GatewayStandIn;

public class AamarPayGatewayActivity extends GatewayStandIn {

    @Override
    protected Intent notPaidAnswer() {
        return status("FAILED");
    }

    @Override
    protected Intent paidAnswer() {
        return status("SUCCESS");
    }
}
