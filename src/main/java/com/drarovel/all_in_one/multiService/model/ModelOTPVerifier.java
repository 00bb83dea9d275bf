package com.drarovel.all_in_one.multiService.model;

/**
 * Reply of the OTP request: the code issued and whether the app may fill it in.
 */
public class ModelOTPVerifier {
    private String result;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String otp;
        private boolean auto_fill;

        public String getOtp() {
            return otp;
        }

        public boolean isAuto_fill() {
            return auto_fill;
        }
    }
}
