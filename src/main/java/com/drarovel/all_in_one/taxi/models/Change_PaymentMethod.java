/*
 * Exposes only the reply's result string, with no other fields.
 */
package com.drarovel.all_in_one.taxi.models;

/** The reply of api/user/changePaymentOption. */
public class Change_PaymentMethod {
    private String result;

    public String getResult() {
        return result;
    }
}
