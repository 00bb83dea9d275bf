package com.drarovel.all_in_one.food;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Food and grocery test support: finding a shown text on a screen. */
final class Food {

    private Food() {
    }

    /** The shown TextView under the view that holds exactly this text, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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

    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }
}
