package com.drarovel.all_in_one.handyman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Handyman test support: a signed-in user (token + session as login leaves them) and screen look-ups. */
final class Handyman {

    private Handyman() {
    }

    /** Signs in the seeded user "1" and stores the backend's configuration as the splash does. */
    static SessionManager signIn(BackendServer backend) {
        backend.tokens.put("handyman-token", "1");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setAccessToken("handyman-token");
        session.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "2", "2", "1", "", "INR");
        session.makUserLoggedIn();
        session.setAppConfig(BackendServer.ok("Configuration", backend.state.get("configuration")).toString());
        return session;
    }

    /** Lays the view out at a phone's size so lists bind their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        shadowOf(getMainLooper()).idle();
    }

    /** The first TextView under the view holding exactly this text, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
