package com.drarovel.all_in_one.multiService.ui;

/**
 * Reply of the DPO request (api/user/createTransDPO): the payment page and its transaction token.
 */
public class ModelDPOLink {
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String TransactionToken;

        public String getUrl() {
            return url;
        }

        public String getTransactionToken() {
            return TransactionToken;
        }
    }
}
