package com.drarovel.all_in_one.common;

/**
 * Reply of an online payment request (api/user/online/make-payment): the gateway's status URL and token.
 */
public class ModelPayphoneOnline {
    private String result;
    private String message;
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
