/*
 * Thin wrappers over android.util.Log at the error, info and debug levels; joining with the empty
 * string turns a null tag or message into the text "null".
 */
package com.drarovel.all_in_one.multiService.utils;

import android.util.Log;

public class DrarovelLog {

    public static void logE(String tag, String msg) {
        Log.e("" + tag, "" + msg);
    }

    public static void logI(String tag, String msg) {
        Log.i("" + tag, "" + msg);
    }

    public static void logD(String tag, String msg) {
        Log.d("" + tag, "" + msg);
    }
}
