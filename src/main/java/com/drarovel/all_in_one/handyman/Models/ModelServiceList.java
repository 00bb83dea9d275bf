/*
 * Only the nested ArrServicesBean carries data: one service, with a count and a provider id, that
 * app code fills through setters and reads back. The outer classes have no fields and only group
 * it.
 */
package com.drarovel.all_in_one.handyman.Models;

/** A service as the per-slug cart (DataBaseStore) keeps it. */
public class ModelServiceList {

    public static class DataBean {

        public static class ArrServicesBean {
            private int id;
            private String name;
            private double amount;
            private String currency;
            private String price_type;
            /**
             * A new bean starts at 0; nothing here bounds the value, negative included.
             */
            private int count;
            /**
             * Boxed, so unlike amount it can hold null.
             */
            private Double hourly_charges;
            /**
             * Unboxing a null from getSegment_price_card_detail_id into an int throws
             * NullPointerException, so callers must check it first.
             */
            private Integer segment_price_card_detail_id;
            private int provider_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            /**
             * currency, price_type and hourly_charges have setters but no getters in this class.
             */
            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setHourly_charges(Double hourly_charges) {
                this.hourly_charges = hourly_charges;
            }

            public Integer getSegment_price_card_detail_id() {
                return segment_price_card_detail_id;
            }

            public void setSegment_price_card_detail_id(Integer segment_price_card_detail_id) {
                this.segment_price_card_detail_id = segment_price_card_detail_id;
            }

            public int getProvider_id() {
                return provider_id;
            }

            public void setProvider_id(int provider_id) {
                this.provider_id = provider_id;
            }
        }
    }
}
