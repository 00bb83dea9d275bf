/*
 * Gson fills these private fields by name from the apply-promo reply; there are no setters, so
 * code only reads it.
 */
package com.drarovel.all_in_one.handyman.Models;

/** {result, message, data:{total_amount, discount_amount, final_amount}} */
public class ModelApplyPromoCode {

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

    public static class DataBean {
        /**
         * All three amounts arrive as text and must be parsed before any arithmetic; each is null
         * when its key is missing.
         */
        private String total_amount;
        private String discount_amount;
        private String final_amount;

        public String getTotal_amount() {
            return total_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getFinal_amount() {
            return final_amount;
        }
    }
}
