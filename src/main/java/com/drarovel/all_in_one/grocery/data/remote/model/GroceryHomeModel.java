/*
 * A plain holder for the parsed getGroceryHome reply, nested as reply, then response, then a list
 * of rows, each row with an id and a list of cells. Its fields are filled by whatever parses the
 * reply. Unset reference fields stay null and unset numbers and flags stay 0 or false, so a caller
 * checks getResponse, getData and getCell_contents for null before walking them. Only the cell's
 * segment id and type can be changed after parsing.
 */
package com.drarovel.all_in_one.grocery.data.remote.model;

import java.util.List;

/** Reply of the grocery home: rows of product cells, one row per store. */
public class GroceryHomeModel {
    private String result;
    private String message;
    private ResponseBean response;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Wraps the row list; getData returns the stored list itself, so changes made to it show in
     * this object.
     */
    public static class ResponseBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private List<CellContentsBean> cell_contents;

            public int getId() {
                return id;
            }

            public List<CellContentsBean> getCell_contents() {
                return cell_contents;
            }

            public static class CellContentsBean {
                private int id;
                private int product_id;
                private String title;
                private String image;
                /**
                 * The price stays as the text received; nothing here turns it into a number.
                 */
                private String price;
                private String currency;
                private String weight_unit;
                private boolean product_availability;
                private int manage_inventory;
                private int stock_quantity;
                private int business_segment_id;
                private String type;

                public int getId() {
                    return id;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }

                public String getPrice() {
                    return price;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getWeight_unit() {
                    return weight_unit;
                }

                public boolean isProduct_availability() {
                    return product_availability;
                }

                public int getManage_inventory() {
                    return manage_inventory;
                }

                public int getStock_quantity() {
                    return stock_quantity;
                }

                public int getBusiness_segment_id() {
                    return business_segment_id;
                }

                /**
                 * Lets the caller stamp each cell with a segment id after parsing, overwriting any
                 * value taken from the reply.
                 */
                public void setBusiness_segment_id(int business_segment_id) {
                    this.business_segment_id = business_segment_id;
                }

                /**
                 * type can be written here but has no getter in this class.
                 */
                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
