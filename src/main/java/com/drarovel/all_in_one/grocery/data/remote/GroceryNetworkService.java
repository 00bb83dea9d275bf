/*
 * Declares the grocery endpoints for Retrofit. Each method is a form-encoded POST whose arguments
 * become form fields, and every call sends the access token and locale as the Authorization and
 * locale headers. Each returns an RxJava Single that emits the parsed reply once or fails, for
 * example on a non-2xx status.
 */
package com.drarovel.all_in_one.grocery.data.remote;

import com.drarovel.all_in_one.common.food_grocery.data.remote.model.Reciept;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GroceryNetworkService {

    /**
     * Posts only order_id; the reply is parsed into Reciept.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/receipt")
    Single<Reciept> getReceipt(@Field("order_id") int orderId,
                               @Header("Authorization") String accessToken,
                               @Header("locale") String language);

    /** A null tip is left out. The reply's message is shown to the user. */
    @FormUrlEncoded
    @POST("api/user/grocery/rate-driver")
    Single<JsonObject> rateDriver(@Field("slug") String slug, @Field("rating") String rating,
                                  @Field("order_id") int orderId, @Field("comment") String comment,
                                  @Field("tip_amount") String tipAmount,
                                  @Header("Authorization") String accessToken,
                                  @Header("locale") String language);

    /**
     * Only segment_id is posted; the reply is parsed into GroceryHomeModel, whose lists may be
     * null.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/home")
    Single<GroceryHomeModel> getGroceryHome(@Field("segment_id") int segmentId,
                                            @Header("Authorization") String accessToken,
                                            @Header("locale") String language);
}
