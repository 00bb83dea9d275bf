// Stand-in for Restring (dev.b3nedikt.restring): no string store at all; init does nothing and
// the app's own string resources are used. Not the real library.
package dev.b3nedikt.restring;

import android.content.Context;

public final class Restring {

    private Restring() {
    }

    public static void init(Context context) {
    }
}
