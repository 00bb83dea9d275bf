/*
 * Reply shape with a data object holding a url and a token, read through getters only, with no
 * setters.
 */
package com.drarovel.all_in_one.taxi.holders;

public class ModelMakePayment {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String token;

        public String getUrl() {
            return url;
        }

        public String getToken() {
            return token;
        }
    }
}
