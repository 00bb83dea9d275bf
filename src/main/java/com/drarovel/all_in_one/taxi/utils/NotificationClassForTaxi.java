/*
 * Holds the notification type and, nested under segment_data, the booking id, message and user
 * name. There are only getters, so a missing key leaves a null.
 */
package com.drarovel.all_in_one.taxi.utils;

/**
 * A ride push ("body" JSON of the TAXI, DELIVERY and DROP_CHANGED segments).
 */
public class NotificationClassForTaxi {
    /**
     * Free text: nothing here limits which types can arrive.
     */
    private String notification_type;
    private SegmentDataBean segment_data;

    public String getNotification_type() {
        return notification_type;
    }

    public SegmentDataBean getSegment_data() {
        return segment_data;
    }

    public static class SegmentDataBean {
        private String booking_id;
        private String message;
        private String username;

        public String getBooking_id() {
            return booking_id;
        }

        public String getMessage() {
            return message;
        }

        public String getUsername() {
            return username;
        }
    }
}
