/*
 * Read-only holder of a ProxyPay reply; its values are read through getData and the nested
 * DataBean, which stays null unless it is filled in.
 */
package com.drarovel.all_in_one.common.paymentGateways;

/**
 * Reply of the ProxyPay request (api/user/proxy_pay/initiate_transaction): the payment reference.
 */
public class ModelProxypay {
    private String result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All three values, amount included, are Strings, so any arithmetic needs the amount parsed
     * first.
     */
    public static class DataBean {
        private String reference_id;
        private String entity_code;
        private String amount;

        public String getReference_id() {
            return reference_id;
        }

        public String getEntity_code() {
            return entity_code;
        }

        public String getAmount() {
            return amount;
        }
    }
}
