// Stand-in for the PayMaya payment screen (a billing service that cannot be had here): see
// billing.GatewayStandIn. Answers success "fail".
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;

import billing.GatewayStandIn;

public class PayMayaPaymentGateway extends GatewayStandIn {

    @Override
    protected Intent notPaidAnswer() {
        return success(null);
    }

    @Override
    protected Intent paidAnswer() {
        return success("success1");
    }
}
