/*
 * Mirrors the configuration reply as nested read-only beans: general flags and wallet amounts,
 * registration flags, a ride flag, payment options with their parameters, and the add-card option.
 * Fields are filled only by whatever deserialises the reply, since no setters or constructors
 * exist. Absent keys leave objects and lists null and booleans false, so a reader must check
 * getData() and each nested bean for null.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/**
 * The app configuration that the backend hands out at start-up (api/user/configuration).
 */
public class ModelAppConfiguration {
    /**
     * result and message have no getters; only data is exposed.
     */
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GeneralConfigBean general_config;
        private RegisterBean register;
        private RideConfigBean ride_config;
        /**
         * Kept in reply order; each option carries id, name, slug and its gateway parameters.
         */
        private List<PaymentOptionBean> paymentOption;
        /**
         * Kept as text, not a boolean, unlike the other flags.
         */
        private String add_card_option;

        public GeneralConfigBean getGeneral_config() {
            return general_config;
        }

        public RegisterBean getRegister() {
            return register;
        }

        public RideConfigBean getRide_config() {
            return ride_config;
        }

        public List<PaymentOptionBean> getPaymentOption() {
            return paymentOption;
        }

        public String getAdd_card_option() {
            return add_card_option;
        }

        public static class GeneralConfigBean {
            private boolean otp_from_firebase;
            private boolean user_document;
            private boolean restrict_country_wise_searching;
            /**
             * Each package holds its amount as text, so it must be parsed before any arithmetic.
             */
            private List<UserWalletPackageBean> user_wallet_package;

            public boolean isOtp_from_firebase() {
                return otp_from_firebase;
            }

            public boolean isUser_document() {
                return user_document;
            }

            public boolean isRestrict_country_wise_searching() {
                return restrict_country_wise_searching;
            }

            public List<UserWalletPackageBean> getUser_wallet_package() {
                return user_wallet_package;
            }

            public static class UserWalletPackageBean {
                private String amount;

                public String getAmount() {
                    return amount;
                }
            }
        }

        public static class RegisterBean {
            /**
             * Missing keys leave each of these false.
             */
            private boolean userImage_enable;
            private boolean user_email_otp;
            private boolean user_phone_otp;

            public boolean isUserImage_enable() {
                return userImage_enable;
            }

            public boolean isUser_email_otp() {
                return user_email_otp;
            }

            public boolean isUser_phone_otp() {
                return user_phone_otp;
            }
        }

        public static class RideConfigBean {
            /**
             * The only ride flag here, and false when the key is missing.
             */
            private boolean category_vehicle_type_module;

            public boolean isCategory_vehicle_type_module() {
                return category_vehicle_type_module;
            }
        }

        public static class PaymentOptionBean {
            private int id;
            private String name;
            private String slug;
            /**
             * params is raw text and params_arr holds three named strings; neither is derived from
             * the other here.
             */
            private String params;
            private ParamsArrBean params_arr;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSlug() {
                return slug;
            }

            public String getParams() {
                return params;
            }

            public ParamsArrBean getParams_arr() {
                return params_arr;
            }

            public static class ParamsArrBean {
                private String api_public_key;
                private String api_encrypted_key;
                /**
                 * gateway_condition is a string, so any check against it compares text.
                 */
                private String gateway_condition;

                public String getApi_public_key() {
                    return api_public_key;
                }

                public String getApi_encrypted_key() {
                    return api_encrypted_key;
                }

                public String getGateway_condition() {
                    return gateway_condition;
                }
            }
        }
    }
}
