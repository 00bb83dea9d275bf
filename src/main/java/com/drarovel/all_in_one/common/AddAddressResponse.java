package com.drarovel.all_in_one.common;

import java.util.List;

/** Reply of the saved addresses: the user's addresses. */
public class AddAddressResponse {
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
        private int id;
        private String house_name;
        private String floor;
        private String building;
        private String address;
        private String latitude;
        private String longitude;

        public int getId() {
            return id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getFloor() {
            return floor;
        }

        public String getBuilding() {
            return building;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
