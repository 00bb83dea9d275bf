package com.drarovel.all_in_one.multiService.ui;

/**
 * Reply of the IllicoCash OTP confirmation.
 */
public class ModelOtpResponsee {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
