/*
 * Holds the saved cards as parsed objects, with data as the only top-level field. That list stays
 * null, not empty, when nothing fills it, so callers that iterate getData must guard against null.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/** The user's saved cards (api/user/cards). */
public class ModelViewCards {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String card_id;
        private String card_number;
        private String card_type;
        private String exp_month;
        private String exp_year;

        public String getCard_id() {
            return card_id;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getExp_month() {
            return exp_month;
        }

        public String getExp_year() {
            return exp_year;
        }
    }
}
