// Stand-in for Stripe Android's TokenCallback (8.x shape). Not the real library.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
