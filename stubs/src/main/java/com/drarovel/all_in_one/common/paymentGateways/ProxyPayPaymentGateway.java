// Stand-in for the ProxyPay payment screen (a billing service that cannot be had here): see
// billing.GatewayStandIn. Closes when not paid; when paid it reports the payment as the app's event (CustomMessageEB).
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import billing.GatewayStandIn;

public class ProxyPayPaymentGateway extends GatewayStandIn {

    @Override
    protected Intent paidAnswer() {
        EventBus.getDefault().post(new CustomMessageEB(1));
        return null;
    }
}
