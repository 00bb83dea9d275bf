package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Reply of the MoMo Pay request (api/user/momopay/make-payment).
 */
public class ModelMomopay {
    private String result;
    private String message;

    public String getMessage() {
        return message;
    }
}
