/*
 * Clears every notification this app has posted, using the system NotificationManager taken from
 * the given context.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.app.NotificationManager;
import android.content.Context;

public class OneSignalServiceClass {

    public static void cancelAllNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
