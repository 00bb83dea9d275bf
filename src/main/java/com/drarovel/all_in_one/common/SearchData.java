/*
 * Stores a searched place as a Realm object. The name and place_id can be read back; the
 * description, coordinates and TYPE can only be set.
 */
package com.drarovel.all_in_one.common;

import io.realm.RealmObject;

/**
 * A place picked in a search, kept in Realm once per place_id.
 */
public class SearchData extends RealmObject {
    private String address_name;
    private String address_description;
    /**
     * Coordinates are kept as text, not as numbers.
     */
    private String latitude;
    private String longitude;
    private String place_id;
    private String TYPE;

    public String getAddress_name() {
        return address_name;
    }

    /**
     * Once the object is managed by Realm, these setters throw unless they run inside a write
     * transaction.
     */
    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setAddress_description(String address_description) {
        this.address_description = address_description;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
