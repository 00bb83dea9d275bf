/*
 * Shows one service filter per position and keeps its tick in a static list shared with the filter
 * sheet and its host. On resolve, the label comes from handyman_service_filters and the tick from
 * that list, and a click writes the box's new state back before telling the listener.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.CheckBox;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetFilterService;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/** One filter check box; its state is kept in BottomSheetFilterService.checkboxList. */
@Layout(R.layout.holder_filter_service_item)
public class FilterServiceItemPlaceHolder {

    @Position
    int position;
    @View(R.id.filter_checkbox)
    CheckBox filter_checkbox;

    Context context;
    OnCheckBoxCheckedChangeListner listner;

    public FilterServiceItemPlaceHolder(Context context, OnCheckBoxCheckedChangeListner listner) {
        this.context = context;
        this.listner = listner;
    }

    @Resolve
    void onResolve() {
        // position must be a valid index in both the string array and checkboxList, or resolving
        // throws.
        filter_checkbox.setText(context.getResources().getStringArray(R.array.handyman_service_filters)[position]);
        filter_checkbox.setChecked(BottomSheetFilterService.checkboxList.get(position));
    }

    @Click(R.id.filter_checkbox)
    void onClick() {
        // Writing before notifying means the listener already sees the updated state in
        // checkboxList.
        BottomSheetFilterService.checkboxList.set(position, filter_checkbox.isChecked());
        listner.onCheckBoxCheckChanged(filter_checkbox, position);
    }

    public interface OnCheckBoxCheckedChangeListner {
        void onCheckBoxCheckChanged(CheckBox checkBox, int pos);
    }
}
