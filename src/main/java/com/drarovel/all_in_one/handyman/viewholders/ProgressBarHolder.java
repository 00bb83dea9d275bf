package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/** A spinner row shown while a list loads. */
@Layout(R.layout.holder_progress_bar)
public class ProgressBarHolder {

    public ProgressBarHolder(Context context) {
    }
}
