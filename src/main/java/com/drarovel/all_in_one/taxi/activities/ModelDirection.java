package com.drarovel.all_in_one.taxi.activities;

/** Reply of the direction data: the route between two points as an encoded polyline. */
public class ModelDirection {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String poly_point;

        public String getPoly_point() {
            return poly_point;
        }
    }
}
