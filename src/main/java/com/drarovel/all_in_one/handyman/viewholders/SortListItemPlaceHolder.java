/*
 * Shows one sort option as a radio, checked when its position matches a static selection shared by
 * all rows. A click records the position first, then reports it to the listener.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.RadioButton;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/** One sort choice; the chosen row keeps its radio checked across refreshes. */
@Layout(R.layout.holder_sort_item)
public class SortListItemPlaceHolder {

    /**
     * -1 leaves every row unchecked, and being static, the choice survives the sheet being closed
     * and reopened within the process.
     */
    static int selected_position = -1;

    @Position
    int position;
    @View(R.id.sort_radio)
    RadioButton sort_radio;

    String title;
    OnRadioClickListner listner;

    public SortListItemPlaceHolder(Context context, String title, OnRadioClickListner listner) {
        this.title = title;
        this.listner = listner;
    }

    @Resolve
    void onResolve() {
        sort_radio.setText(title);
        // Other rows lose their check only when they are resolved again.
        sort_radio.setChecked(position == selected_position);
    }

    @Click(R.id.sort_radio)
    void onClick() {
        selected_position = position;
        listner.onRadioClick(position);
    }

    public interface OnRadioClickListner {
        void onRadioClick(int pos);
    }
}
