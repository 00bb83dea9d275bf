/*
 * Holds the constant strings for network requests. EndPoints holds full URLs, Tags holds the
 * labels sent with them, and keys holds string keys. A caller hands a tag and an endpoint to
 * ApiManagerNew, and the result callbacks receive an apifor string that screens such as
 * VerifyOtpForLogin match against Tags in a switch. All members are interface fields, so they are
 * implicitly public static final compile-time constants, which lets them serve as case labels.
 */
package com.drarovel.all_in_one.multiService.utils;

public class Apis {

    /**
     * Each backend URL repeats the same host and path prefix in full, with no shared base
     * constant, so moving the backend means editing every string. Only the two Google entries
     * point to another host.
     */
    public interface EndPoints {

        String MULTISERVICE_API = "https://backend.example/multi-service-v1/public/api/user/segments";

        String COUNTRY_LIST = "https://backend.example/multi-service-v1/public/api/country-list";
        String REGISTER = "https://backend.example/multi-service-v1/public/api/user/normal-reg";
        String SOCIAL_REGISTER = "https://backend.example/multi-service-v1/public/api/user/social-reg";
        String LOGIN = "https://backend.example/multi-service-v1/public/api/user/on-board";
        /**
         * VerifyOtpForLogin requests this with Tags.USER_DETAILS through _post, after it has
         * stored the access token from the code login.
         */
        String USER_DETAILS = "https://backend.example/multi-service-v1/public/api/user/UserDetail";
        String SOCIAL_LOGIN = "https://backend.example/multi-service-v1/public/api/user/social-on-board";
        String FORGOT_PASSWORD = "https://backend.example/multi-service-v1/public/api/user/forgotpassword";
        String APP_CONFIGURATIONS = "https://backend.example/multi-service-v1/public/api/user/configuration";
        String VIEW_ADDRESS = "https://backend.example/multi-service-v1/public/api/user/get-address";
        String DEMO_LOGIN = "https://backend.example/multi-service-v1/public/api/user/demo-onboard";
        String LOGOUT = "https://backend.example/multi-service-v1/public/api/user/logout";
        String USER_DOCUMENT = "https://backend.example/multi-service-v1/public/api/user/userDocList";
        String UPLOAD_DOCUMENT = "https://backend.example/multi-service-v1/public/api/user/userDocSave";
        String EDIT_PROFILE = "https://backend.example/multi-service-v1/public/api/user/edit-profile";
        String EMERGENCY_CONTACT_LIST = "https://backend.example/multi-service-v1/public/api/user/sos";
        String ADD_EMERGENCY_CONTACT = "https://backend.example/multi-service-v1/public/api/user/sos/create";
        String DELETE_EMERGENCY_CONTACT = "https://backend.example/multi-service-v1/public/api/user/sos/distory";
        /**
         * This URL has no query string, so a caller must add the autocomplete parameters itself.
         */
        String GOOGLE_PLACE_PICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
        /**
         * Ends in "placeid=", so the place id is appended directly to this string. Any further
         * parameters have to come after it, joined with &.
         */
        String GOOGLE_PLACE_ID_RESPONSE = "https://maps.googleapis.com/maps/api/place/details/json?placeid=";
        /**
         * VerifyOtpForLogin sends this with Tags.LOGIN_WITH_OTP through _post_with_secreteonly as
         * the first of its two login requests.
         */
        String LOGIN_WITH_OTP = "https://backend.example/multi-service-v1/public/api/user/login/otp";
        String REFER_AND_EARN = "https://backend.example/multi-service-v1/public/api/user/refer";
        String WALLET_BALANCE = "https://backend.example/multi-service-v1/public/api/user/wallet/transaction";
        String ADD_MONEY_IN_WALLET = "https://backend.example/multi-service-v1/public/api/user/wallet/addMoney";
        String SEND_AMOUNT = "https://backend.example/multi-service-v1/public/api/user/transfer-money";
        String CMS_PAGES = "https://backend.example/multi-service-v1/public/api/user/cms/pages";
        String CHANGE_PASSWORD = "https://backend.example/multi-service-v1/public/api/user/change-password";
        String OTP = "https://backend.example/multi-service-v1/public/api/user/otp";
        String GET_PAYMENT_KEYS = "https://backend.example/multi-service-v1/public/api/payment-gateway-list";
        String GET_USER_DETAILS = "https://backend.example/multi-service-v1/public/api/user/check-user";
        String Paytm_checksum = "https://backend.example/multi-service-v1/public/api/user/paytmchecksum";
        String terms_and_conditions = "https://backend.example/multi-service-v1/public/api/user/updateTerms";
        String PROMOTIONAL_NOTIFICATION = "https://backend.example/multi-service-v1/public/api/user/promotion/notification";
        String MERCADO_PREFRENCE_ID = "https://backend.example/multi-service-v1/public/api/user/creatPrefId";
        String ccvenue = "https://backend.example/multi-service-v1/public/api/ccavenue-config";
        String Senangpay_token = "https://backend.example/multi-service-v1/public/api/senangpay_token";
        String Senangpay_payment = "https://backend.example/multi-service-v1/public/api/senangpay-pay";

        //card payment
        String VIEW_CARDS = "https://backend.example/multi-service-v1/public/api/user/cards";
        String SEND_STRIPE_TOKEN = "https://backend.example/multi-service-v1/public/api/user/save-card";
        String FLUTTERWAVE = "https://backend.example/multi-service-v1/public/api/user/flutterwavePaymentRequest";
        String MAKE_PAYMENT_WITH_CARD = "https://backend.example/multi-service-v1/public/api/user/card/make-payment";
        String DELETE_CARD = "https://backend.example/multi-service-v1/public/api/user/card/delete";

        String illiocash_verify = "https://backend.example/multi-service-v1/public/api/user/illicocash/payment/confirm";
        String illiocash = "https://backend.example/multi-service-v1/public/api/user/illicocash/payment";
        String SET_STRING = "https://backend.example/multi-service-v1/public/api/user/getString";

        String DELETE_FAVORITE_LOCATION = "https://backend.example/multi-service-v1/public/api/user/delete-favourite-location";
        String VIEW_FAVOURITE_LOCATION = "https://backend.example/multi-service-v1/public/api/user/get-favourite-location";
        String REVERSE_GEOCODE = "https://backend.example/multi-service-v1/public/api/user/location";

        String AMOLE_OTP = "https://backend.example/multi-service-v1/public/api/user/amole/otp/generate";
    }

    /**
     * Most values equal their constant names. PUBLIC_KEY, SECRET_KEY and TERMS_CONDITION use other
     * spellings ("publicKey", "secretKey", "termscondition"), so lookups must use the constants,
     * not retyped names.
     */
    public interface keys {
        String ADDRESS_NAME = "ADDRESS_NAME";
        String LATITUDE = "LATITUDE";
        String LONGITUDE = "LONGITUDE";
        String PUBLIC_KEY = "publicKey";
        String SECRET_KEY = "secretKey";
        String SOCIAL_ID = "SOCIAL_ID";
        String SOCIAL_PHOTO = "SOCIAL_PHOTO";
        String SOCIAL_NAME = "SOCIAL_NAME";
        String SOCIAL_MAIL = "SOCIAL_MAIL";
        String PHONE = "PHONE";
        String VERIFIER_TYPE = "VERIFIER_TYPE";
        String VERIFIER_MODE = "VERIFIER_MODE";
        String EXPIRY_DATE = "EXPIRY_DATE";
        String DOCUMENT_ID = "DOCUMENT_ID";
        String SENANGPAY_TOKEN = "SENANGPAY_TOKEN";
        String TERMS_CONDITION = "termscondition";
    }

    /**
     * Tag values are matched in string switch statements, so the match is exact and
     * case-sensitive. They must stay distinct, because two case labels with the same value in one
     * switch do not compile.
     */
    public interface Tags {
        String OTP = "OTP";
        String COUNTRY_LIST = "COUNTRY_LIST";
        String REGISTER = "REGISTER";
        String SOCIAL_LOGIN = "SOCIAL_LOGIN";
        String SOCIAL_REGISTER = "SOCIAL_REGISTER";
        String LOGIN = "LOGIN";
        String USER_DETAILS = "USER_DETAILS";
        /**
         * GOOGLE and FACEBOOK differ in letter case ("Google" against "facebook"), and a string
         * switch treats case as significant, so an incoming value must match exactly.
         */
        String GOOGLE = "Google";
        String FACEBOOK = "facebook";
        String illiocash = "illiocash";
        String FORGOT_PASSWORD = "FORGOT_PASSWORD";
        String APP_CONFIGURATIONS = "APP_CONFIGURATIONS";
        String VIEW_ADDRESS = "VIEW_ADDRESS";
        String DEMO_LOGIN = "DEMO_LOGIN";
        String LOGOUT = "LOGOUT";
        String DOCUMENT = "DOCUMENT";
        String UPLOAD_DOCUMENT = "UPLOAD_DOCUMENT";
        String CHANGE_PASSWORD = "CHANGE_PASSWORD";
        String EDIT_PROFILE = "EDIT_PROFILE";
        String EMERGENCY_CONTACT_LIST = "EMERGENCY_CONTACT_LIST";
        String ADD_EMERGENCY_CONTACT = "ADD_EMERGENCY_CONTACT";
        String DELETE_EMERGENCY_CONTACT = "DELETE_EMERGENCY_CONTACT";
        String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        String GOOGLE_PLACE_ID_RESPONSE = "GOOGLE_PLACE_ID_RESPONSE";
        String REFER_AND_EARN = "REFER_AND_EARN";
        String WALLET_BALANCE = "WALLET_BALANCE";
        String ADD_MONEY_IN_WALLET = "ADD_MONEY_IN_WALLET";
        String SEND_AMOUNT = "SEND_AMOUNT";
        String CMS_PAGES = "CMS_PAGES";
        /**
         * No EndPoints constant shares this name.
         */
        String LOAD_MORE_TRANSACTION = "LOAD_MORE_TRANSACTION";
        String LOGIN_WITH_OTP = "LOGIN_WITH_OTP";
        /**
         * Several values differ from their constant names, such as this one and PAYTM_CHECKSUM's
         * "Paytm". For that reason only the constants themselves should be compared.
         */
        String TERMS_AND_CONDITIONS = "terms_and_conditions";
        String PAYTM_CHECKSUM = "Paytm";
        String PROMOTIONAL_NOTIFICATION = "PROMOTIONAL_NOTIFICATION";
        String MERCADO_PREFRENCE_ID = "MERCADO_PREFRENCE_ID";
        String GET_PAYMENT_KEYS = "GET_PAYMENT_KEYS";
        String CCVENUE = "CCVENUE";
        String SENANGPAY_TOKEN = "SENANGPAY_TOKEN";
        String SENANGPAY_PAYMENT = "SENANGPAY_PAYMENT";
        String GET_USER_DETAILS = "GET_USER_DETAILS";

        String VIEW_CARDS = "VIEW_CARDS";
        String SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        String DELETE_CARD = "DELETE_CARD";
        String FLUTTERWAVE = "FLUTTERWAVE";
        /**
         * The name is spelled MULTI_SERVICE_API here but MULTISERVICE_API in EndPoints, so code
         * that uses both must name each form.
         */
        String MULTI_SERVICE_API = "MULTI_SERVICE_API";

        String illiocash_verify = "illiocash_verify";
        /**
         * Unlike the other tags, this value is the full getString URL, identical to
         * EndPoints.SET_STRING. It therefore matches only an apifor equal to that exact URL.
         */
        String SET_STRING       = "https://backend.example/multi-service-v1/public/api/user/getString";

        String DELETE_FAVORITE_LOCATION = "DELETE_FAVORITE_LOCATION";
        String VIEW_FAVOURITE_LOCATION = "VIEW_FAVOURITE_LOCATION";
        String REVERSE_GEOCODE = "REVERSE_GEOCODE";

        String AMOLE_OTP = "AMOLE_OTP";
    }
}
