package com.drarovel.all_in_one.common;

import android.content.Context;

public class NetworkConnection {

    private final Context context;

    public NetworkConnection(Context context) {
        this.context = context;
    }
}
