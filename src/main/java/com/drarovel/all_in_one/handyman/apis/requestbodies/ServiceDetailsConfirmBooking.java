/*
 * Carries one service line for booking confirmation: type id, quantity, price and a segment price
 * card id, rendered by toString as a JSON-style object string.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

import androidx.annotation.NonNull;

public class ServiceDetailsConfirmBooking {

    int service_type_id;
    int quantity;
    Double price;
    String segment_price_card_detail_id;

    public ServiceDetailsConfirmBooking(int service_type_id, int quantity, Double price, String segment_price_card_detail_id) {
        this.service_type_id = service_type_id;
        this.quantity = quantity;
        this.price = price;
        this.segment_price_card_detail_id = segment_price_card_detail_id;
    }

    @NonNull
    @Override
    public String toString() {
        // The segment id string gets no surrounding quotes, so an id of "12" appears as the bare
        // value 12, and a null id as null.
        return "{ \"service_type_id\" : "+service_type_id+", \"quantity\" : "+quantity+", \"price\" :"+price+", \"segment_price_card_detail_id\" : "+segment_price_card_detail_id+"}";
    }
}
