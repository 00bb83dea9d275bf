package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Reply of the M-Pesa top-up request (api/user/mpessaAddmoney).
 */
public class MpesaModel {
    private String result;
    private String message;
}
