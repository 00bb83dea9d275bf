/*
 * Answers whether the device is online for the Context it was given.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {

    private final Context context;

    public NetworkConnection(Context context) {
        this.context = context;
    }

    /** True when the device has a connected network. */
    public boolean isConnected() {
        // Asks ConnectivityManager on every call, so the answer is never cached.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, which reads as offline.
        return info != null && info.isConnected();
    }
}
