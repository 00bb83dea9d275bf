// Stand-in for the SSLCommerz payment screen (a billing service that cannot be had here): see
// billing.GatewayStandIn. Answers success "fail".
package com.drarovel.all_in_one.multiService.customization.SSL_Commerz;

import android.content.Intent;

import billing.GatewayStandIn;

public class SslCommerzPaymentGateway extends GatewayStandIn {

    @Override
    protected Intent notPaidAnswer() {
        return success(null);
    }

    @Override
    protected Intent paidAnswer() {
        return success("success1");
    }
}
