/*
 * Returns the google_api_key string resource as it is; any Context can supply it.
 */
package com.drarovel.all_in_one.taxi.utils;

import android.content.Context;

import com.drarovel.all_in_one.R;

public class Config {

    public static String getEncodedApiKey(Context context) {
        return context.getString(R.string.google_api_key);
    }
}
