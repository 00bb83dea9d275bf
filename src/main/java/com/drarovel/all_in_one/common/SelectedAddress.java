package com.drarovel.all_in_one.common;

import java.io.Serializable;

/**
 * An address chosen by the user, handed back to the screen that asked for it.
 */
public class SelectedAddress implements Serializable {
    private String id;
    private double latitude;
    private double longitude;
    private String address;

    public SelectedAddress(String id, double latitude, double longitude, String address) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
