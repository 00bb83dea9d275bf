/*
 * Reads only result and message from a reply, with no data part.
 */
package com.drarovel.all_in_one.common;

public class ModelMakePaymentwithoutData {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
