/*
 * Holds a PayMaya card-step reply as read-only values: result and message at the top level, and
 * the card details in a nested DataBean. Only getters are shown, so no code here changes a value
 * once it is filled.
 */
package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Reply of the PayMaya card step: the verification page and the card token.
 */
public class ModelPaymayaPayment {
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The data field stays null unless a data object is filled in, so check getData before reading
     * it.
     */
    public static class DataBean {
        private String verification_url;
        private String card_token;
        private String customer_id;
        private String type;

        public String getVerification_url() {
            return verification_url;
        }

        public String getCard_token() {
            return card_token;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getType() {
            return type;
        }
    }
}
