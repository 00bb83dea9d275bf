package com.drarovel.all_in_one.food.data.remote;

import com.drarovel.all_in_one.common.AddAddressRequest;
import com.drarovel.all_in_one.common.AddressResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NetworkService {

    @POST("api/user/add-address")
    Single<AddressResponse> doCallForAddAddress(@Body AddAddressRequest addAddressRequest,
                                                @Header("Authorization") String accessToken,
                                                @Header("locale") String language);
}
