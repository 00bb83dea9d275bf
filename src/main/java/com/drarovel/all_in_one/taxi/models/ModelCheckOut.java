package com.drarovel.all_in_one.taxi.models;

/** The reply of api/user/checkout-payment: result and message. */
public class ModelCheckOut {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
