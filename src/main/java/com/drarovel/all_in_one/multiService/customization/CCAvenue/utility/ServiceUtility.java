package com.drarovel.all_in_one.multiService.customization.CCAvenue.utility;

/**
 * Helpers for the CCAvenue request values.
 */
public class ServiceUtility {

    /** The value, or "" for null. */
    public static Object chkNull(Object value) {
        return value == null ? "" : value;
    }
}
