package com.drarovel.all_in_one.taxi.utils;

/** The taxi home's answer to a tap on a vehicle type. */
public interface CarSelectionInterface {
    void onCarClick(String mapIcon, boolean rideNow, boolean rideLater, String surcharge, String id, String name, String serviceTypeId, int position);
}
