package com.drarovel.all_in_one.multiService.ui;

/**
 * A reply that hands over a gateway's web page (data.webview_url).
 */
public class ModelRedirectResponse {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String webview_url;

        public String getWebview_url() {
            return webview_url;
        }
    }
}
