/*
 * Read-only holder of the signed-in user's profile under data. Every profile field is a String
 * with a getter, and nothing here assigns them, so values appear only through reflection-based
 * mapping, such as a JSON parser matching keys to field names. Keys that are absent stay null.
 */
package com.drarovel.all_in_one.multiService.model;

/**
 * Reply of UserDetail: the signed-in user's profile.
 */
public class ModelUserDetails {
    private String result;
    private String message;
    /**
     * Stays null unless the reply fills it, and getData returns it as is, so callers must check it
     * before reading the profile.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String first_name;
        private String last_name;
        private String email;
        private String password;
        /**
         * Field names mix snake_case and capitalised forms (UserPhone, UserProfileImage,
         * UserSignupType, IsoCode). A mapper that matches by name needs them exactly as written,
         * so renaming one leaves that field null without any error.
         */
        private String UserPhone;
        private String phone_code;
        private String UserProfileImage;
        private String user_gender;
        private String smoker_type;
        private String allow_other_smoker;
        private String UserSignupType;
        private String IsoCode;
        private String country_id;

        public String getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public String getUserProfileImage() {
            return UserProfileImage;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getSmoker_type() {
            return smoker_type;
        }

        public String getAllow_other_smoker() {
            return allow_other_smoker;
        }

        public String getUserSignupType() {
            return UserSignupType;
        }

        public String getIsoCode() {
            return IsoCode;
        }

        public String getCountry_id() {
            return country_id;
        }
    }
}
