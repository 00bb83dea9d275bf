/*
 * Carries one selected service (type id, quantity, price) and renders it through toString as a
 * JSON-style object string.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

import androidx.annotation.NonNull;

public class ServiceDetails {
    int service_type_id;
    int quantity;
    Double price;

    public ServiceDetails(int service_type_id, int quantity, Double price) {
        this.service_type_id = service_type_id;
        this.quantity = quantity;
        this.price = price;
    }

    @NonNull
    @Override
    public String toString() {
        // Values are concatenated as they are, so (7, 2, 150.0) gives { "service_type_id" : 7,
        // "quantity" : 2, "price" :150.0}, and a null price prints as null.
        return "{ \"service_type_id\" : "+service_type_id+", \"quantity\" : "+quantity+", \"price\" :"+price+"}";
    }
}
