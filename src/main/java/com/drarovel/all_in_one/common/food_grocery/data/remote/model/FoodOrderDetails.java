/*
 * Order list reply holding a result flag, a message and one entry per order with a numeric id,
 * pickup and drop-off text and a status string. Every field is read back through a plain getter,
 * with no checks or conversion.
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import java.util.List;

/** Reply of the order history: the user's orders of one segment, active or past. */
public class FoodOrderDetails {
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
         * id is a primitive int, so it can never be null; it stays 0 unless the reply sets it.
         */
        private int id;
        private String pickup;
        private String drop_off;
        private String order_status;

        public int getId() {
            return id;
        }

        public String getPickup() {
            return pickup;
        }

        public String getDrop_off() {
            return drop_off;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
