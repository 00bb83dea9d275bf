/*
 * Carries one address to be added: the constructor sets all eight fields, and the class has no
 * getters or setters. The id and the coordinates are Strings too, so any number conversion is left
 * to the caller.
 */
package com.drarovel.all_in_one.common;

/**
 * Body of the add-address request.
 */
public class AddAddressRequest {
    private String id;
    private String house_name;
    private String floor;
    private String building;
    private String address;
    private String land_mark;
    private String latitude;
    private String longitude;

    public AddAddressRequest(String id, String house_name, String floor, String building, String address,
                             String land_mark, String latitude, String longitude) {
        this.id = id;
        this.house_name = house_name;
        this.floor = floor;
        this.building = building;
        this.address = address;
        this.land_mark = land_mark;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
