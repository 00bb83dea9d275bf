package com.drarovel.all_in_one.common;

/** A Payphone payment status: 1 pending, 2 failed, 3 paid. */
public class ModelPayPhone {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
