/*
 * Declares the HTTP calls used by the food screens and the shared address flow, for Retrofit to
 * implement. Each call returns an RxJava Single that emits one parsed reply or an error, and
 * nothing is sent until it is subscribed. Every call is a POST to a path relative to the base URL,
 * with the access token in Authorization and the language in locale; most calls send form fields,
 * one sends a request body, and getAddresses sends neither.
 */
package com.drarovel.all_in_one.food.data.remote;

import com.drarovel.all_in_one.common.AddAddressRequest;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.common.AddressResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CoupanList;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;
import com.drarovel.all_in_one.taxi.activities.ModelDirection;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * A null token or language leaves that header out instead of failing, because Retrofit skips null
 * header values.
 */
public interface NetworkService {

    @POST("api/user/add-address")
    Single<AddressResponse> doCallForAddAddress(@Body AddAddressRequest addAddressRequest,
                                                @Header("Authorization") String accessToken,
                                                @Header("locale") String language);

    @FormUrlEncoded
    @POST("api/user/food/promo-codes")
    Single<CoupanList> getPromoCodes(@Field("segment_id") int segmentId,
                                     @Header("Authorization") String accessToken,
                                     @Header("locale") String language);

    /**
     * Numbers are sent in their text form, e.g. latitude 12.5 becomes latitude=12.5, and
     * promo_code is sent as given.
     */
    @FormUrlEncoded
    @POST("api/user/food/apply-promo")
    Single<CartResponse> applyPromoCode(@Field("cart_id") int cartId, @Field("segment_id") int segmentId,
                                        @Field("latitude") double latitude, @Field("longitude") double longitude,
                                        @Field("promo_code") String promoCode, @Field("type") String type,
                                        @Header("Authorization") String accessToken,
                                        @Header("locale") String language);

    /** product_details: the local cart's products as a JSON array. */
    @FormUrlEncoded
    @POST("api/user/food/cart")
    Single<CartResponse> getCart(@Field("segment_id") int segmentId, @Field("product_details") String productDetails,
                                 @Field("latitude") double latitude, @Field("longitude") double longitude,
                                 @Header("Authorization") String accessToken,
                                 @Header("locale") String language);

    /** type 2: active orders, 3: past orders. */
    @FormUrlEncoded
    @POST("api/user/food/get-orders")
    Single<FoodOrderDetails> getOrders(@Field("segment_id") int segmentId, @Field("type") int type,
                                       @Header("Authorization") String accessToken,
                                       @Header("locale") String language);

    /**
     * SearchLocationActivity.loadAddresses reads the data in this reply as a list of
     * AddAddressResponse.DataBean.
     */
    @POST("api/user/get-address")
    Single<AddAddressResponse> getAddresses(@Header("Authorization") String accessToken,
                                            @Header("locale") String language);

    @FormUrlEncoded
    @POST("api/user/food/order-tracking")
    Single<TrackingOrder> getOrderTracking(@Field("order_id") int orderId,
                                           @Header("Authorization") String accessToken,
                                           @Header("locale") String language);

    /**
     * tip_amount is text, so it is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("api/user/food/add-tip")
    Single<JsonObject> addTip(@Field("order_id") int orderId, @Field("tip_amount") String tipAmount,
                              @Header("Authorization") String accessToken,
                              @Header("locale") String language);

    /**
     * The reply type is ModelDirection from the taxi package, so a change there also changes how
     * this reply is read.
     */
    @FormUrlEncoded
    @POST("api/user/food/direction-data")
    Single<ModelDirection> getDirection(@Field("from_latitude") double fromLatitude, @Field("from_longitude") double fromLongitude,
                                        @Field("to_latitude") double toLatitude, @Field("to_longitude") double toLongitude,
                                        @Header("Authorization") String accessToken,
                                        @Header("locale") String language);
}
