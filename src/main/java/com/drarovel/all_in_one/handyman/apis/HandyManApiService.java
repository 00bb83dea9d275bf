/*
 * Retrofit declaration of the handyman POST endpoints. Each call sends the access token in
 * Authorization and the language in a locale header, posts a Gson-encoded body, and returns a
 * Single. The Single makes the request only when subscribed and emits the parsed reply or an
 * error. Retrofit leaves out a header whose value is null.
 */
package com.drarovel.all_in_one.handyman.apis;

import com.drarovel.all_in_one.handyman.Models.ModelApplyPromoCode;
import com.drarovel.all_in_one.handyman.Models.ModelPaymentModes;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.Models.ModelPromoCodes;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ApplyPromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PaymentModeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PromoCodeRequestBody;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HandyManApiService {

    @POST("api/user/handyman/payment-modes")
    Single<ModelPaymentModes> getPaymentModes(@Header("Authorization") String token, @Body PaymentModeRequestBody body, @Header("locale") String language);

    @POST("api/user/handyman/favourite-providers")
    Single<ModelProfileList> getFavoriteProviders(@Header("Authorization") String token, @Body ProfileListRequestBody body, @Header("locale") String language);

    /**
     * Takes a free map, whose entries become JSON object keys exactly as given.
     */
    @POST("api/user/handyman/provider-profile")
    Single<ModelProviderProfile> getProviderProfile(@Header("Authorization") String token, @Body Map<String, String> body, @Header("locale") String language);

    @POST("api/user/handyman/promo-codes")
    Single<ModelPromoCodes> getPromoCodes(@Header("Authorization") String token, @Body PromoCodeRequestBody body, @Header("locale") String language);

    /**
     * The reply carries the totals as text, read through ModelApplyPromoCode.
     */
    @POST("api/user/handyman/apply-promo-code")
    Single<ModelApplyPromoCode> applyPromoCode(@Header("Authorization") String token, @Body ApplyPromoCodeRequestBody body, @Header("locale") String language);
}
