package com.drarovel.all_in_one.taxi.firebase;

/**
 * The top level of a push message's "body" JSON: its text and the segment it belongs to.
 */
public class ModelNewNoti {
    private String message;
    private String title;
    private String segment_type;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getSegment_type() {
        return segment_type;
    }
}
