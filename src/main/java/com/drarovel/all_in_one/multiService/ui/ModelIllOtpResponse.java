package com.drarovel.all_in_one.multiService.ui;

/**
 * Reply of the IllicoCash payment request: the invoice that the OTP confirms.
 */
public class ModelIllOtpResponse {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String invoice_id;
        private String reference_number;

        public String getInvoice_id() {
            return invoice_id;
        }

        public String getReference_number() {
            return reference_number;
        }
    }
}
