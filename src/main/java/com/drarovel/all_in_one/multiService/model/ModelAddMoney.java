package com.drarovel.all_in_one.multiService.model;

/**
 * Reply of a wallet or card payment request: result and message.
 */
public class ModelAddMoney {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
