/*
 * Holds a priced cart as the backend returns it. DataBean carries the cart id, currency, promo
 * code and three amounts as text, plus the product lines and the offered payment methods. Every
 * nested class implements Serializable so the whole object can go through Java serialization. A
 * new field whose type is not Serializable would make writing it fail.
 */
package com.drarovel.all_in_one.common.food_grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

/** A cart as the backend prices it: products, amounts, the promo code applied, payment methods. */
public class CartResponse implements Serializable {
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

    public static class DataBean implements Serializable {
        private int cart_id;
        private String currency;
        private String promo_code;
        /**
         * The amounts stay strings in the backend's format and have to be parsed before any
         * arithmetic.
         */
        private String cart_amount;
        private String discount_amount;
        private String final_amount;
        /**
         * Gson leaves these lists null when the reply omits them, so check before iterating.
         */
        private List<ProductDetails> product_details;
        private List<PaymentMethod> payment_method;

        public int getCart_id() {
            return cart_id;
        }

        public String getCurrency() {
            return currency;
        }

        public String getPromo_code() {
            return promo_code;
        }

        public String getCart_amount() {
            return cart_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getFinal_amount() {
            return final_amount;
        }

        public List<ProductDetails> getProduct_details() {
            return product_details;
        }

        public List<PaymentMethod> getPayment_method() {
            return payment_method;
        }

        public static class ProductDetails implements Serializable {
            private String product_name;
            private int quantity;
            /**
             * total_amount is the line's total as text, next to the int quantity.
             */
            private String total_amount;

            public String getProduct_name() {
                return product_name;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getTotal_amount() {
                return total_amount;
            }
        }

        public static class PaymentMethod implements Serializable {
            private int id;
            private String name;
            private String icon;
            /**
             * selected_index is a boolean flag marking the chosen method, not a position in the
             * list.
             */
            private boolean selected_index;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public boolean getSelected_index() {
                return selected_index;
            }

            /**
             * This is the only setter in the cart model. It changes this method's flag alone, so
             * keeping a single method selected is up to the caller.
             */
            public void setSelected_index(boolean selected_index) {
                this.selected_index = selected_index;
            }
        }
    }
}
