package com.drarovel.all_in_one.taxi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Taxi test support: screen look-ups. */
final class Taxi {

    private Taxi() {
    }

    /** True when a shown TextView under the view holds exactly this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
