package com.drarovel.all_in_one.taxi.utils;

/**
 * Flags that the ride screens set while they are in front.
 */
public class Constants {
    public static boolean IS_TRACING_ACTIVITY_OPEN = false;
    public static boolean IS_FARE_ACTIVITY_OPEN = false;
}
