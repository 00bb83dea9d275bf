package com.drarovel.all_in_one.taxi.models;

import java.util.List;

/** The payment options offered for a checkout or a booking (api/user/payment-option). */
public class ModelPaymentOptions {
    private boolean credit_button;
    private boolean wallet_button;
    private List<DataBean> data;

    public boolean isCredit_button() {
        return credit_button;
    }

    public boolean isWallet_button() {
        return wallet_button;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One option: the payment method id (2 is a card) and its name. */
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
