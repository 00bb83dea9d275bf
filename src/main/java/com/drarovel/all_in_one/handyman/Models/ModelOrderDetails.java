/*
 * Order list reply, filled by Gson and only read; entries keep the server's order.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

/** {result, data:[{id, order_status, booking_date, final_amount}]} */
public class ModelOrderDetails {

    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is an int, so a missing key reads as 0, while the String fields read as null.
         */
        private int id;
        private String order_status;
        private String booking_date;
        private String final_amount;

        public int getId() {
            return id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public String getFinal_amount() {
            return final_amount;
        }
    }
}
