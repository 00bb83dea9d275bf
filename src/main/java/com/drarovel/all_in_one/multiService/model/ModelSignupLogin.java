/*
 * Read-only holder for a nested reply: data carries the token and a push_notification object with
 * one flag. Nothing here assigns the fields, so they are filled only by reflection, for example a
 * JSON mapper that matches keys to field names.
 */
package com.drarovel.all_in_one.multiService.model;

/**
 * Reply of registration and OTP login: the access token and the push settings.
 */
public class ModelSignupLogin {
    private String result;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private PushNotificationBean push_notification;

        public String getAccess_token() {
            return access_token;
        }

        public PushNotificationBean getPush_notification() {
            return push_notification;
        }

        public static class PushNotificationBean {
            /**
             * A primitive boolean, so an absent key reads as false rather than null.
             */
            private boolean fire_base;

            public boolean isFire_base() {
                return fire_base;
            }
        }
    }
}
