/*
 * Models a reply about one address, with a single DataBean in data. Only data can be read back,
 * while result and message are kept but not exposed. AddAddressResponse's items extend DataBean,
 * so a change here also changes them.
 */
package com.drarovel.all_in_one.common;

public class AddressResponse {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id is the only numeric field. The coordinates and all other fields stay text.
         */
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
