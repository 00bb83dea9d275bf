/*
 * Promo code reply holding a result flag, a message and a list of entries, each with a code and a
 * description; ApplyCoupanViewModel only walks data when result is "1".
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of the promo code list: the codes offered for a segment. */
public class CoupanList {
    private String result;
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson maps the JSON key promo_code onto promoCode; the description field has no
         * annotation, so it is filled from a key with its own field name.
         */
        @SerializedName("promo_code")
        private String promoCode;
        private String promo_code_description;

        public String getPromoCode() {
            return promoCode;
        }

        public String getPromo_code_description() {
            return promo_code_description;
        }
    }
}
