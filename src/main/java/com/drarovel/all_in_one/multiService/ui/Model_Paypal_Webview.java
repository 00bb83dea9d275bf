package com.drarovel.all_in_one.multiService.ui;

/**
 * Reply of the PayPal request (api/user/paypal): the page the PayPal screen shows.
 */
public class Model_Paypal_Webview {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String web_view_data;

        public String getWeb_view_data() {
            return web_view_data;
        }
    }
}
