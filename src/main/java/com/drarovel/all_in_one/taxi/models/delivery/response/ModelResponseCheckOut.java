package com.drarovel.all_in_one.taxi.models.delivery.response;

import java.io.Serializable;

/** The reply of api/user/checkout-payment, handed back to a segment's checkout as it came. */
public class ModelResponseCheckOut implements Serializable {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
