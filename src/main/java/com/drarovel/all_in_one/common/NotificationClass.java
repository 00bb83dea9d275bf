/*
 * Models a push in two layers: the outer fields name the segment that sent it, and segment_data
 * names the order and its state. Callers only read it through getters.
 */
package com.drarovel.all_in_one.common;

/**
 * An order or booking push ("body" JSON of the food, grocery, handyman and NOTIFICATION segments).
 */
public class NotificationClass {
    private String notification_type;
    private String segment_type;
    /**
     * This is an Integer rather than an int, so an absent value stays null and must be checked
     * before unboxing.
     */
    private Integer segment_sub_group;
    /**
     * A missing group id reads as 0.
     */
    private int segment_group_id;
    private SegmentDataBean segment_data;

    public String getNotification_type() {
        return notification_type;
    }

    public String getSegment_type() {
        return segment_type;
    }

    public Integer getSegment_sub_group() {
        return segment_sub_group;
    }

    public int getSegment_group_id() {
        return segment_group_id;
    }

    public SegmentDataBean getSegment_data() {
        return segment_data;
    }

    public static class SegmentDataBean {
        private String type;
        /**
         * When they are absent, order_id reads as 0 and order_delivered as false.
         */
        private int order_id;
        private String order_status;
        private boolean order_delivered;

        public String getType() {
            return type;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public boolean isOrder_delivered() {
            return order_delivered;
        }
    }
}
