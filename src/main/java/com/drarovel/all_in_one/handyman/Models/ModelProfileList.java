/*
 * Provider list from getFavoriteProviders, filled by Gson and only read; entries keep the server's
 * order.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

/** {data:[{id, first_name, distance, rating, current_latitude, current_longitude}]}; "" = none. */
public class ModelProfileList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String first_name;
        /**
         * Distance, rating and both coordinates come as text. Sorting or map code must parse them,
         * and any of them may be absent.
         */
        private String distance;
        private String rating;
        private String current_latitude;
        private String current_longitude;

        public int getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getDistance() {
            return distance;
        }

        public String getRating() {
            return rating;
        }

        public String getCurrent_latitude() {
            return current_latitude;
        }

        public String getCurrent_longitude() {
            return current_longitude;
        }
    }
}
