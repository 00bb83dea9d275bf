// Stand-in for the SenangPay payment screen (a billing service that cannot be had here): see
// billing.GatewayStandIn. Answers success "fail".
package com.drarovel.all_in_one.multiService.customization.senangpay;

import android.content.Intent;

import billing.GatewayStandIn;

public class SenangPayPayment extends GatewayStandIn {

    @Override
    protected Intent notPaidAnswer() {
        return success(null);
    }

    @Override
    protected Intent paidAnswer() {
        return success("success1");
    }
}
