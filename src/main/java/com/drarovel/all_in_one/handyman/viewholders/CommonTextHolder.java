/*
 * Holds a text until the placeholder view library resolves the row, then shows it in the row's
 * text view.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/** A heading row with one text. */
@Layout(R.layout.holder_common_text)
public class CommonTextHolder {

    @View(R.id.common_text)
    TextView common_text;
    String text;

    public CommonTextHolder(Context context, String text) {
        // The context is not kept; only the text is.
        this.text = text;
    }

    @Resolve
    void onResolve() {
        common_text.setText(text);
    }
}
