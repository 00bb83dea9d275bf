/*
 * Payment modes from getPaymentModes, filled by Gson and only read.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

/** {data:[{id, name, icon}]} */
public class ModelPaymentModes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing id reads as 0, not null.
         */
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
