package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * service_details is the text of a JSON array of ServiceDetailsConfirmBooking objects.
 */
public class ApplyPromoCodeRequestBody {

    String segment_price_id, segment_id, service_details, promo_code;

    public ApplyPromoCodeRequestBody(String segment_price_id, String segment_id, String service_details, String promo_code) {
        this.segment_price_id = segment_price_id;
        this.segment_id = segment_id;
        this.service_details = service_details;
        this.promo_code = promo_code;
    }
}
