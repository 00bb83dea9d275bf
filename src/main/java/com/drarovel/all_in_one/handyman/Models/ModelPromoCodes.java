/*
 * Codes offered for a segment, as getPromoCodes returns them; filled by Gson and only read.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

/** {data:[{promoCode, promo_code_description}]} */
public class ModelPromoCodes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson matches field names exactly, and promoCode is camel-case unlike its sibling, so
         * renaming either field breaks parsing.
         */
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
