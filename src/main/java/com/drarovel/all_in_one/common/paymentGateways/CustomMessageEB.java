package com.drarovel.all_in_one.common.paymentGateways;

/**
 * EventBus event of a gateway that reports a completed payment.
 */
public class CustomMessageEB {
    private final int id;

    public CustomMessageEB(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
