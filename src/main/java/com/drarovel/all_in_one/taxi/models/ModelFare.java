/*
 * Nested reply for the ride receipt, split into one bean per receipt row. HolderRideFareInfo reads
 * the ride info, tip and driver data, and HolderRateDriver reads the driver data and the vehicle
 * bean. HolderAddDriverAsFavourite reads the driver data, and HolderBottomList reads the bottom
 * button's payment list. Every field is private with a getter and no setter, so values come only
 * from deserialization.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

/** The ride receipt (api/user/receipt). */
public class ModelFare {
    /**
     * result and message have no getters; only data is reachable from outside.
     */
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Any bean may be absent from a reply and then stays null; the holders check only the tip and
     * the vehicle for null.
     */
    public static class DataBean {
        private HolderRideInfoBean holder_ride_info;
        private RideTipBean ride_tip;
        private HolderDriverFavouriteBean holder_driver_favourite;
        private HolderDriverRatingBean holder_driver_rating;
        private HolderDriverVehicleRatingBean holder_driver_vehicle_rating;
        private HolderBottomButtonBean holder_bottom_button;

        public HolderRideInfoBean getHolder_ride_info() {
            return holder_ride_info;
        }

        public RideTipBean getRide_tip() {
            return ride_tip;
        }

        public HolderDriverFavouriteBean getHolder_driver_favourite() {
            return holder_driver_favourite;
        }

        public HolderDriverRatingBean getHolder_driver_rating() {
            return holder_driver_rating;
        }

        public HolderDriverVehicleRatingBean getHolder_driver_vehicle_rating() {
            return holder_driver_vehicle_rating;
        }

        public HolderBottomButtonBean getHolder_bottom_button() {
            return holder_bottom_button;
        }

        /** The fare ("<currency> <amount>"), how it is paid and whether that is still to do. */
        public static class HolderRideInfoBean {
            /**
             * Already formatted for display and shown verbatim as the fare.
             */
            private String value_text;
            private String payment_method;
            /**
             * A primitive, so an absent key leaves it false and the pay-online link hidden.
             */
            private boolean payment_pending;

            public String getValue_text() {
                return value_text;
            }

            public String getPayment_method() {
                return payment_method;
            }

            public boolean isPayment_pending() {
                return payment_pending;
            }
        }

        /**
         * Source of the tip line: a null or empty value_text hides the tip row.
         */
        public static class RideTipBean {
            private String value_text;

            public String getValue_text() {
                return value_text;
            }
        }

        public static class DriverDataBean {
            /**
             * booking_id feeds the rating request, driver_id feeds the favourite request and
             * driver_name fills the row texts; the ids are kept as strings.
             */
            private String booking_id;
            private String driver_id;
            private String driver_name;

            public String getBooking_id() {
                return booking_id;
            }

            public String getDriver_id() {
                return driver_id;
            }

            public String getDriver_name() {
                return driver_name;
            }
        }

        /**
         * A visibility flag plus the driver that the favourite row acts on.
         */
        public static class HolderDriverFavouriteBean {
            private boolean visibility;
            private DriverDataBean driver_data;

            public boolean isVisibility() {
                return visibility;
            }

            public DriverDataBean getDriver_data() {
                return driver_data;
            }
        }

        /**
         * Same shape as the favourite bean, for the rating row.
         */
        public static class HolderDriverRatingBean {
            private boolean visibility;
            private DriverDataBean driver_data;

            public boolean isVisibility() {
                return visibility;
            }

            public DriverDataBean getDriver_data() {
                return driver_data;
            }
        }

        /**
         * Vehicle name for the rating row; a missing bean shows an empty line.
         */
        public static class HolderDriverVehicleRatingBean {
            private String vehicle_name;

            public String getVehicle_name() {
                return vehicle_name;
            }
        }

        public static class HolderBottomButtonBean {
            private String action;
            private String text;
            private String text_color;
            private String bottom_button_color;
            /**
             * An int, so it reads 0 when the reply omits it.
             */
            private int payment_method_id;
            /**
             * The entries of this list become the bottom sheet's rows in order, so a reported
             * position is an index into this list.
             */
            private List<PaymentDataBean> payment_data;

            public String getAction() {
                return action;
            }

            public String getText() {
                return text;
            }

            public String getText_color() {
                return text_color;
            }

            public String getBottom_button_color() {
                return bottom_button_color;
            }

            public int getPayment_method_id() {
                return payment_method_id;
            }

            public List<PaymentDataBean> getPayment_data() {
                return payment_data;
            }

            /**
             * One offered payment method: name is the row label, and id and card_id identify it.
             */
            public static class PaymentDataBean {
                private String id;
                private String name;
                private String card_id;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCard_id() {
                    return card_id;
                }
            }
        }
    }
}
