/*
 * Tracking reply whose DataBean carries the currency, a status message, a tip flag, the order
 * summary, the driver's name, photo and phone, and an ordered list of status steps, each with text
 * and a tick icon. Three coordinate pairs give the pickup, drop-off and driver positions. Every
 * value is read back through a plain getter, and nothing is computed here.
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import java.util.List;

/** Reply of the order tracking: the order, its driver, the status steps and where things are. */
public class TrackingOrder {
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
        private String currency;
        /**
         * A second message inside data, separate from the top-level message that sits next to
         * result.
         */
        private String message;
        /**
         * Primitive boolean, so it can never be null; it stays false unless the reply sets it.
         */
        private boolean tip_status;
        private OrderDetailsBean order_details;
        private DriverDetailsBean driver_details;
        /**
         * Steps come back in the order of the reply's array, and the getter hands out the list
         * itself.
         */
        private List<OrderStatusHoldersBean> order_status_holders;
        /**
         * Coordinates are primitive doubles that default to 0.0, so an unset point can't be told
         * apart from a real 0.0 latitude or longitude.
         */
        private double pickup_latitude;
        private double pickup_longitude;
        private double drop_latitude;
        private double drop_longitude;
        private double driver_latitude;
        private double driver_longitude;

        public String getCurrency() {
            return currency;
        }

        public String getMessage() {
            return message;
        }

        public boolean isTip_status() {
            return tip_status;
        }

        public OrderDetailsBean getOrder_details() {
            return order_details;
        }

        public DriverDetailsBean getDriver_details() {
            return driver_details;
        }

        public List<OrderStatusHoldersBean> getOrder_status_holders() {
            return order_status_holders;
        }

        public double getPickup_latitude() {
            return pickup_latitude;
        }

        public double getPickup_longitude() {
            return pickup_longitude;
        }

        public double getDrop_latitude() {
            return drop_latitude;
        }

        public double getDrop_longitude() {
            return drop_longitude;
        }

        public double getDriver_latitude() {
            return driver_latitude;
        }

        public double getDriver_longitude() {
            return driver_longitude;
        }

        public static class OrderDetailsBean {
            private String order_number;
            /**
             * Distance, time and price are strings as received, with no unit handling or number
             * parsing here.
             */
            private String distance;
            private String time;
            private String order_price;
            private String payment_mode;

            public String getOrder_number() {
                return order_number;
            }

            public String getDistance() {
                return distance;
            }

            public String getTime() {
                return time;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getPayment_mode() {
                return payment_mode;
            }
        }

        public static class DriverDetailsBean {
            /**
             * Driver name, image reference and phone number are plain strings, any of which may be
             * null when the reply leaves them out.
             */
            private String driver_name;
            private String profile_image;
            private String phone_number;

            public String getDriver_name() {
                return driver_name;
            }

            public String getProfile_image() {
                return profile_image;
            }

            public String getPhone_number() {
                return phone_number;
            }
        }

        public static class OrderStatusHoldersBean {
            private String status_text;
            private String tick_icon;

            public String getStatus_text() {
                return status_text;
            }

            public String getTick_icon() {
                return tick_icon;
            }
        }
    }
}
