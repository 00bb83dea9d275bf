// Stand-in for the OneSignal 3.x SDK: init settings are accepted and ignored (no push service
// here); idsAvailable answers, on the main looper, with a player id made once per process
// (a random UUID) and no registration id. Not the real library.
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static String playerId;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
        final String id = playerId();
        new Handler(Looper.getMainLooper()).post(() -> handler.idsAvailable(id, null));
    }

    private static synchronized String playerId() {
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
        }
        return playerId;
    }

    public static class Builder {

        Builder() {
        }

        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
        }
    }
}
