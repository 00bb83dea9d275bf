package com.drarovel.all_in_one.handyman.apis;

public interface HandyManApiService {
}
