/*
 * Holds the fields of a payment-mode request: calling source, latitude and longitude, plus a
 * payment type that only the four-argument constructor sets; with the three-argument one it stays
 * null.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class PaymentModeRequestBody {

    String calling_from,latitude,longitude,payment_type;

    public PaymentModeRequestBody(String calling_from, String latitude, String longitude) {
        this.calling_from = calling_from;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public PaymentModeRequestBody(String calling_from, String latitude, String longitude, String payment_type) {
        this.calling_from = calling_from;
        this.latitude = latitude;
        this.longitude = longitude;
        this.payment_type = payment_type;
    }
}
