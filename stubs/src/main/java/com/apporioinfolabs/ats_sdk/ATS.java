// Stand-in for the maker's ATS location-tracking SDK: the startInit builder accepts its settings
// and init() starts nothing (no tracking, no socket). Not the real library.
package com.apporioinfolabs.ats_sdk;

import android.content.Context;

public class ATS {

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        Builder() {
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder fetchLocationWhenVehicleIsStop(boolean fetch) {
            return this;
        }

        public Builder enableLogs(boolean enable) {
            return this;
        }

        public Builder setLocationInterval(long intervalMillis) {
            return this;
        }

        public Builder setDeveloperMode(boolean developerMode) {
            return this;
        }

        public Builder setSocketEndPoint(String endPoint) {
            return this;
        }

        public Builder setNotificationTittle(String title) {
            return this;
        }

        public Builder setNotificationContent(String content) {
            return this;
        }

        public Builder setNotificationIcon(int iconRes) {
            return this;
        }

        public void init() {
        }
    }
}
