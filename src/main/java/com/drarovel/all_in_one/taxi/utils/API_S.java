/*
 * Holds the HTTP addresses the taxi client calls and the string tags named after them, as
 * compile-time constants with no behaviour. Endpoints lists absolute URLs, with a nested DELIVERY
 * group for the delivery flow. All but two of them share one backend host and path prefix. Tags
 * holds short identifiers whose names mostly mirror the Endpoints names. Every interface field is
 * implicitly public, static and final, so callers read them as API_S.Endpoints.X or API_S.Tags.X
 * without creating anything. Java inlines such String constants into the code that uses them, so
 * changing a value requires recompiling its users.
 */
package com.drarovel.all_in_one.taxi.utils;

/**
 * Serves only as a namespace for the two nested interfaces and declares no fields or methods of
 * its own.
 */
public class API_S {

    /**
     * Every value is a complete URL including scheme and host. Most backend paths continue with
     * user/ after the /multi-service-v1/public/api/ prefix.
     */
    public interface Endpoints {
        /**
         * One of only three backend addresses without the user/ segment; the other two are
         * GOOGLE_MATRIX and CHECK_STATUS.
         */
        String PAYMENT_KEYS = "https://backend.example/multi-service-v1/public/api/payment-gateway-list";
        String Payment_change = "https://backend.example/multi-service-v1/public/api/user/changePaymentOption";
        String CHECK_OUT = "https://backend.example/multi-service-v1/public/api/user/checkout";
        String DEMO_LOGIN = "https://backend.example/multi-service-v1/public/api/user/demo-onboard";
        String SET_PAYMENT_OPTIONS_API = "https://backend.example/multi-service-v1/public/api/user/checkout-payment";
        String ADD_FAVOURITE_DRIVER = "https://backend.example/multi-service-v1/public/api/user/favourite-driver";
        /**
         * Differs from VIEW_FAVOURITE_DRIVER only in having no slash between favourite and
         * drivers, so the two reach different paths.
         */
        String FAV_DRIVER_CHECKOUT = "https://backend.example/multi-service-v1/public/api/user/favouritedrivers";
        /**
         * FAV_DRIVER below holds exactly this URL, so the two names are interchangeable. Only
         * VIEW_FAVOURITE_DRIVER has a same-named tag.
         */
        String VIEW_FAVOURITE_DRIVER = "https://backend.example/multi-service-v1/public/api/user/favourite/drivers";
        String FAV_DRIVER = "https://backend.example/multi-service-v1/public/api/user/favourite/drivers";
        String DELETE_FAVOURITE_DRIVER = "https://backend.example/multi-service-v1/public/api/user/favourite/delete";
        String VIEW_CARDS = "https://backend.example/multi-service-v1/public/api/user/cards";
        String SEND_STRIPE_TOKEN = "https://backend.example/multi-service-v1/public/api/user/save-card";
        String DELETE_CARD = "https://backend.example/multi-service-v1/public/api/user/card/delete";
        /**
         * VIEW_CARS_AND_SERVICES_ESTIMATE repeats this URL exactly. Tags still defines a separate
         * value for each of the two names.
         */
        String VIEW_CARS_AND_SERVICES = "https://backend.example/multi-service-v1/public/api/user/cars";
        String VIEW_PAYMENT_OPTIONS_API = "https://backend.example/multi-service-v1/public/api/user/payment-option";
        String CHANGE_ADDRESS = "https://backend.example/multi-service-v1/public/api/user/booking/change_address";
        String VIEW_CARS_AND_SERVICES_ESTIMATE = "https://backend.example/multi-service-v1/public/api/user/cars";
        String RATE_CARD = "https://backend.example/multi-service-v1/public/api/user/pricecard";
        String RATE_CARD_DELIVERY = "https://backend.example/multi-service-v1/public/api/user/pricecard-delivery";
        String SAVE_ADDRESS = "https://backend.example/multi-service-v1/public/api/user/add-address";
        String SOS_REQUEST = "https://backend.example/multi-service-v1/public/api/user/sos/request";
        String TRACK_RIDE = "https://backend.example/multi-service-v1/public/api/user/booking/tracking";
        String CANCEL_RIDE = "https://backend.example/multi-service-v1/public/api/user/booking/cancel";
        String APPLY_COUPON = "https://backend.example/multi-service-v1/public/api/user/checkout/apply-promo";
        String REMOVE_APPLY_CODE = "https://backend.example/multi-service-v1/public/api/user/checkout/remove-promo";
        /**
         * The name is spelled SEND_INVOVE here and in Tags, and the path ends in invoice.
         */
        String SEND_INVOVE = "https://backend.example/multi-service-v1/public/api/user/booking/invoice";
        String RATE_DRIVER = "https://backend.example/multi-service-v1/public/api/user/rate-to-driver";
        String CUSTOMER_SUPPORT = "https://backend.example/multi-service-v1/public/api/user/customer_support";
        String TRIP_HISTORY_ACTIVE = "https://backend.example/multi-service-v1/public/api/user/booking/history/active";
        String ACTIVE_RIDE = "https://backend.example/multi-service-v1/public/api/user/booking/active";
        String TRIP_HISTORY_PAST = "https://backend.example/multi-service-v1/public/api/user/booking/history";
        String TRIP_SPECIFIC_DETAIL = "https://backend.example/multi-service-v1/public/api/user/booking/history/detail";
        String CANCEL_REASION = "https://backend.example/multi-service-v1/public/api/user/cancel-reasons";
        String AUTO_CANCEL = "https://backend.example/multi-service-v1/public/api/user/booking/autocancel";
        String POLYLINE_API = "https://backend.example/multi-service-v1/public/api/user/direction-data";
        String RIDE_INFO = "https://backend.example/multi-service-v1/public/api/user/booking/details";
        String VIEW_CHAT = "https://backend.example/multi-service-v1/public/api/user/chat";
        String SEND_CHAT_MESSAGE = "https://backend.example/multi-service-v1/public/api/user/chat/send_message";
        String DRIVERS = "https://backend.example/multi-service-v1/public/api/user/driver";
        String RECEIPT = "https://backend.example/multi-service-v1/public/api/user/receipt";
        String GOOGLE_MATRIX = "https://backend.example/multi-service-v1/public/api/map-load";
        String CHECK_STATUS = "https://backend.example/multi-service-v1/public/api/check-booking-status";
        String OUTSTATION_DETAILS_API = "https://backend.example/multi-service-v1/public/api/user/outstation-details";
        String ONLINE_PAYMENT_WALLET = "https://backend.example/multi-service-v1/public/api/user/online/make-payment";
        String MAKE_PAYMENT_WITH_CARD = "https://backend.example/multi-service-v1/public/api/user/card/make-payment";
        String MAKE_PAYMENT = "https://backend.example/multi-service-v1/public/api/user/booking/make-payment";
        /**
         * Points at the Google Places autocomplete JSON service rather than the backend. It
         * carries no query string, so any parameters must be added after a '?'.
         */
        String GOOGLE_PLACE_PICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
        String CONFIRM_BOOKING = "https://backend.example/multi-service-v1/public/api/user/confirm";
        String PAYPAL_WEBVIEW = "https://backend.example/multi-service-v1/public/api/user/paypal";
        String DELETE_CHILD = "https://backend.example/multi-service-v1/public/api/user/DeleteFamilyMember";
        String CHILD_DETAIL = "https://backend.example/multi-service-v1/public/api/user/ListFamilyMember";
        String ADD_CHILD = "https://backend.example/multi-service-v1/public/api/user/AddFamilyMember";
        String SAVECARD_TELR = "https://backend.example/multi-service-v1/public/api/user/telr-save-card";
        String CHECK_DROP_AREA_API = "https://backend.example/multi-service-v1/public/api/user/check-droplocation/area";
        String TIP_AMOUNT = "https://backend.example/multi-service-v1/public/api/user/add-tip";
        String TRANSFER_AMOUNT = "https://backend.example/multi-service-v1/public/api/user/YoPaymentRequest";
        String PROXY_PAY = "https://backend.example/multi-service-v1/public/api/user/proxy_pay/initiate_transaction";
        String TRANSACTION_STATUS_PROXY_PAY = "https://backend.example/multi-service-v1/public/api/user/proxy_pay/transaction_status";
        String MPESA_ADD_MONEY = "https://backend.example/multi-service-v1/public/api/user/mpessaAddmoney";
        /**
         * Ends in '?', so query parameters can be appended directly without adding a separator,
         * unlike GOOGLE_PLACE_PICKER.
         */
        String GOOGLE_STATIC_MAP_API = "https://maps.googleapis.com/maps/api/staticmap?";
        String CHECK_RADIUS = "https://backend.example/multi-service-v1/public/api/user/increaseRideRequestArea";
        String PAYMAYA_PAYMENT = "https://backend.example/multi-service-v1/public/api/user/paymaya/save-card";
        String MOMOPAY = "https://backend.example/multi-service-v1/public/api/user/momopay/make-payment";
        String AREA = "https://backend.example/multi-service-v1/public/api/user/areas";
        /**
         * The constant is named ADD_PARAM_FUNC but the path ends in CheckSeats;
         * Tags.ADD_PARAM_FUNC reuses the constant name.
         */
        String ADD_PARAM_FUNC = "https://backend.example/multi-service-v1/public/api/user/CheckSeats";
        String DPO_VERIFICATION = "https://backend.example/multi-service-v1/public/api/user/verifymobileMoneyDPO";
        String DPO_CREATE_URL = "https://backend.example/multi-service-v1/public/api/user/createTransDPO";
        String ADD_FAVOURITE_LOCATION = "https://backend.example/multi-service-v1/public/api/user/add-favourite-location";
        String SELECT_PAYMENT = "https://backend.example/multi-service-v1/public/api/user/payment";

        /**
         * Nested interfaces are implicitly public and static, so these are read as
         * API_S.Endpoints.DELIVERY.X. All paths sit under user/delivery/ except DELVIERY_CONFIRM.
         */
        interface DELIVERY{
            String STORE_DETAILS = "https://backend.example/multi-service-v1/public/api/user/delivery/checkout/store-drop-details";
            String PRODUCT_LIST = "https://backend.example/multi-service-v1/public/api/user/delivery/product-list";
            String PACKAGE_LIST = "https://backend.example/multi-service-v1/public/api/user/delivery/homescreen";
            String CARRIER_LIST = "https://backend.example/multi-service-v1/public/api/user/delivery/vehicleType";
            String CHECKOUT_DETAILS = "https://backend.example/multi-service-v1/public/api/user/delivery/checkout-details";
            /**
             * Delivery counterpart of Endpoints.CHECK_OUT, one path segment deeper. Its tag is
             * Tags.DELIVERY_CHECK_OUT_API rather than a same-named one.
             */
            String CHECK_OUT_API = "https://backend.example/multi-service-v1/public/api/user/delivery/checkout";
            /**
             * Extends CONFIRM_BOOKING's path with /delivery.
             */
            String DELVIERY_CONFIRM = "https://backend.example/multi-service-v1/public/api/user/confirm/delivery";
        }

    }
    /**
     * Tags are plain strings, so two tags with equal values cannot be told apart by comparing
     * strings. Most values repeat the constant's own name and mirror an Endpoints name, but
     * several differ in value or in name, as noted below.
     */
    public interface Tags {
        String DPO_CREATE_URL = "DPO_CREATE_URL";
        String DPO_VERIFICATION = "DPO_VERIFICATION";
        String CHECK_DROP_AREA = "CHECK_DROP_AREA";
        String AREA = "AREA";
        String MOMOPAY = "MOMOPAY";
        /**
         * Holds the same value as ADD_FAVOURITE_LOCATION at the end of this interface, so the two
         * compare as equal.
         */
        String CHEC = "ADD_FAVOURITE_LOCATION";
        /**
         * No Endpoints constant shares this name; the same holds for REDIRECT_URL.
         */
        String PAYPHONE = "PAYPHONE";
        String PAYMAYA_PAYMENT = "PAYMAYA_PAYMENT";
        String CHANGE_ADDRESS = "CHANGE_ADDRESS";
        String CHECKOUT_DETAILS = "CHECKOUT_DETAILS";
        /**
         * The value is lowercase, unlike the name, so it will not equal the string "TIP_AMOUNT".
         */
        String TIP_AMOUNT = "tip_amount";
        /**
         * Named after Endpoints.DELIVERY.CARRIER_LIST but spelled with one R and suffixed _API.
         * PACKAGE_LIST_API likewise adds _API to DELIVERY.PACKAGE_LIST.
         */
        String CARIER_LIST_API = "CARIER_LIST_API";
        String PACKAGE_LIST_API = "PACKAGE_LIST_API";
        String PRODUCT_LIST = "PRODUCT_LIST";
        String STORE_DETAILS = "STORE_DETAILS";
        String DELIVERY_CHECK_OUT_API = "DELIVERY_CHECK_OUT_API";
        String ADD_CHILD = "ADD_CHILD";
        /**
         * This tag and CHECK_OUT_RIDE_LATER have no same-named endpoint. Endpoints has a single
         * CHECK_OUT address, which has no same-named tag.
         */
        String CHECK_OUT_RIDE_NOW = "CHECK_OUT_RIDE_NOW";
        String CHECK_OUT_RIDE_LATER = "CHECK_OUT_RIDE_LATER";
        String SAVECARD_TELR = "SAVECARD_TELR";
        /**
         * The value ends in DETAILS although the constant is CHILD_DETAIL.
         */
        String CHILD_DETAIL = "CHILD_DETAILS";
        /**
         * Lowercase value; the matching address is Endpoints.Payment_change.
         */
        String PAYMENT_CHANGE = "payment_change";
        /**
         * Mixed-case value; the matching address is Endpoints.FAV_DRIVER_CHECKOUT, with the words
         * in the other order.
         */
        String CHECKOUT_FAV_DRIVER = "Checkout_fav_driver";
        /**
         * Spelled OUTSTAION, while the endpoint is OUTSTATION_DETAILS_API.
         */
        String OUTSTAION_RIDE_DETAILS = "OUTSTAION_RIDE_DETAILS";
        String DRIVERS = "DRIVERS";
        String ACTIVE_RIDE = "ACTIVE_RIDE";
        /**
         * The value is "PAYPAL", shorter than the constant name.
         */
        String PAYPAL_WEBVIEW = "PAYPAL";
        String CANCEL_REASION = "CANCEL_REASION";
        String CHECK_STATUS = "CHECK_STATUS";
        String CUSTOMER_SUPPORT = "CUSTOMER_SUPPORT";
        String RECEIPT = "RECEIPT";
        String SELECT_PAYMENT = "SELECT_PAYMENT";
        String RATE_DRIVER = "RATE_DRIVER";
        String AUTO_CANCEL = "AUTO_CANCEL";
        String GOOGLE_MATRIX = "GOOGLE_MATRIX";
        String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        /**
         * The only value with a space where the other values use an underscore.
         */
        String DELETE_CHILD = "DELETE CHILD";
        String REDIRECT_URL = "REDIRECT_URL";
        String SOS_REQUEST = "SOS_REQUEST";
        String VIEW_CARS_AND_SERVICES = "VIEW_CARS_AND_SERVICES";
        String VIEW_CARS_AND_SERVICES_ESTIMATE = "VIEW_CARS_AND_SERVICES_ESTIMATE";
        String RATE_CARD = "RATE_CARD";
        String RATE_CARD_DELIVERY = "RATE_CARD_DELIVERY";
        String SAVE_ADDRESS = "SAVE_ADDRESS";
        String SEND_CHAT_MESSAGE = "SEND_CHAT_MESSAGE";
        String CANCEL_RIDE = "CANCEL_RIDE";
        String APPLY_COUPON = "APPLY_COUPON";
        String REMOVE_APPLY_CODE = "REMOVE_APPLY_CODE";
        String SEND_INVOVE = "SEND_INVOVE";
        String RIDE_INFO = "RIDE_INFO";
        String TRANSFER_AMOUNT = "TRANSFER_AMOUNT";
        String TRIP_HISTORY_PAST = "TRIP_HISTORY_PAST";
        String TRIP_HISTORY_ACTIVE = "TRIP_HISTORY_ACTIVE";
        String TRIP_SPECIFIC_DETAIL = "TRIP_SPECIFIC_DETAIL";
        String POLYLINE_API = "POLYLINE_API";
        String ADD_FAVOURITE_DRIVER = "ADD_FAVOURITE_DRIVER";
        String VIEW_FAVOURITE_DRIVER = "VIEW_FAVOURITE_DRIVER";
        String DELETE_FAVOURITE_DRIVER = "DELETE_FAVOURITE_DRIVER";
        String VIEW_CARDS = "VIEW_CARDS";
        String DELETE_CARD = "DELETE_CARD";
        String SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        /**
         * Drops the _API suffix of Endpoints.VIEW_PAYMENT_OPTIONS_API. SET_PAYMENT_OPTION below
         * also drops the S and the suffix of SET_PAYMENT_OPTIONS_API.
         */
        String VIEW_PAYMENT_OPTIONS = "VIEW_PAYMENT_OPTIONS";
        String SET_PAYMENT_OPTION = "SET_PAYMENT_OPTION";
        String TRACK_RIDE = "TRACK_RIDE";
        /**
         * Adds GET_ to the Endpoints name PAYMENT_KEYS.
         */
        String GET_PAYMENT_KEYS = "GET_PAYMENT_KEYS";
        String VIEW_CHAT = "VIEW_CHAT";
        String ONLINE_PAYMENT_WALLET = "ONLINE_PAYMENT_WALLET";
        String MAKE_PAYMENT = "MAKE_PAYMENT";
        String TRANSACTION_STATUS_PROXY_PAY = "TRANSACTION_STATUS_PROXY_PAY";
        String MPESA_ADD_MONEY = "MPESA_ADD_MONEY";
        String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        String CONFIRM_BOOKING = "CONFIRM_BOOKING";
        String PROXY_PAY = "PROXY_PAY";
        String ADD_PARAM_FUNC = "ADD_PARAM_FUNC";
        String CHECK_RADIUS = "CHECK_RADIUS";
        /**
         * Equal to CHEC above, so a check against either constant also matches the other.
         */
        String ADD_FAVOURITE_LOCATION = "ADD_FAVOURITE_LOCATION";

    }
}
