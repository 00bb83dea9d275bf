/*
 * Reply listing a segment's active bookings. Each BookingDataBean in data.booking_data feeds a
 * HolderActiveRide, which shows its time, status text and addresses and picks the next screen from
 * booking_status.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

/** A segment's active bookings (api/user/booking/history with request_type ACTIVE). */
public class ModelFragmentActiveRideds {
    /**
     * result has no getter; only data is exposed.
     */
    private String result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no booking_data key.
         */
        private List<BookingDataBean> booking_data;

        public List<BookingDataBean> getBooking_data() {
            return booking_data;
        }

        public static class BookingDataBean {
            private String id;
            /**
             * Compared with "END_RIDE" to choose between the receipt and the live ride screen;
             * status_text is the label that is displayed.
             */
            private String booking_status;
            private String status_text;
            private String booking_time;
            private String pickup;
            private String drop;

            public String getId() {
                return id;
            }

            public String getBooking_status() {
                return booking_status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getBooking_time() {
                return booking_time;
            }

            public String getPickup() {
                return pickup;
            }

            public String getDrop() {
                return drop;
            }
        }
    }
}
