/*
 * Creates one shared Gson on first use; the synchronized getter stops two concurrent first calls
 * from each building one.
 */
package com.drarovel.all_in_one.multiService.utils;

import com.google.gson.Gson;

public class SingletonGson {

    private static Gson gson;

    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
