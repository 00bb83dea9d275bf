/*
 * Receipt reply nested in three levels. The top holds the result flag and message. DataBean holds
 * the currency, a time-charge switch with its label, the product lines and one bill summary, and
 * each product line may carry its chosen options. ReceiptViewModel turns each detail into a row
 * and the summary into one bill row, passing the currency, flag and label along. Amounts stay
 * strings exactly as received, so formatting and arithmetic are left to the rows.
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import java.util.List;

/** Reply of the receipt: an order's products and its bill. */
public class Reciept {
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
         * Primitive flag, false unless the reply sets it; the bill row gets it as its time-charge
         * switch.
         */
        private boolean time_charges_enable;
        private String time_charges_label;
        /**
         * ReceiptViewModel iterates this list directly, so a null list on a successful reply would
         * throw there.
         */
        private List<DetailsBean> details;
        private SummaryBean summary;

        public String getCurrency() {
            return currency;
        }

        public boolean isTime_charges_enable() {
            return time_charges_enable;
        }

        public String getTime_charges_label() {
            return time_charges_label;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public SummaryBean getSummary() {
            return summary;
        }

        public static class DetailsBean {
            private String product_name;
            private String price;
            /**
             * Quantity is an int while price and total_amount are strings, so the line total is
             * read as received, not derived here from price times quantity.
             */
            private int quantity;
            private String total_amount;
            private String variant_name;
            private List<ArrOptionBean> arr_option;

            public String getProduct_name() {
                return product_name;
            }

            public String getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getVariant_name() {
                return variant_name;
            }

            public List<ArrOptionBean> getArr_option() {
                return arr_option;
            }

            public static class ArrOptionBean {
                private String option_name;

                public String getOption_name() {
                    return option_name;
                }
            }
        }

        public static class SummaryBean {
            private String cart_amount;
            private String discount_amount;
            private String tax_amount;
            private String tip_amount;
            private String delivery_charge;
            private String final_amount_paid;
            /**
             * Unlike the other bill amounts this is a double, 0.0 unless set, and it goes with the
             * time-charge flag and label held in DataBean.
             */
            private double time_charges;

            public String getCart_amount() {
                return cart_amount;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public String getTax_amount() {
                return tax_amount;
            }

            public String getTip_amount() {
                return tip_amount;
            }

            public String getDelivery_charge() {
                return delivery_charge;
            }

            public String getFinal_amount_paid() {
                return final_amount_paid;
            }

            public double getTime_charges() {
                return time_charges;
            }
        }
    }
}
