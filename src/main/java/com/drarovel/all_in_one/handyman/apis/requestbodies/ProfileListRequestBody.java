package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Body of the providers request. The caller's five ints are kept in call order; what they select is
 * not visible from the caller.
 */
public class ProfileListRequestBody {

    int segment_id;
    Double latitude, longitude;
    int type, sort_by, filter_one, filter_two, filter_three;
    String selected_services;

    public ProfileListRequestBody(int segment_id, Double latitude, Double longitude, int type, int sort_by,
                                  int filter_one, int filter_two, int filter_three, String selected_services) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.sort_by = sort_by;
        this.filter_one = filter_one;
        this.filter_two = filter_two;
        this.filter_three = filter_three;
        this.selected_services = selected_services;
    }
}
