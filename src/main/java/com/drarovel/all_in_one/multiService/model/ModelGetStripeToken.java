package com.drarovel.all_in_one.multiService.model;

/** The reply of api/user/save-card: result and message. */
public class ModelGetStripeToken {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
