package com.drarovel.all_in_one.common.base.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * One row of a RecyclerViewAdapter: its payload and its layout, which is also its view type.
 */
public abstract class ListItemViewModel<T> {

    private final T payload;
    private final int layoutId;

    public ListItemViewModel(T payload, @LayoutRes int layoutId) {
        this.payload = payload;
        this.layoutId = layoutId;
    }

    public T payload() {
        return payload;
    }

    public int viewType() {
        return layoutId;
    }

    public abstract ListItemViewHolder<T, ?> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view);

    /** Rows with the same payload object are the same row. */
    public boolean equalsById(@NonNull ListItemViewModel<?> other) {
        return payload == other.payload();
    }

    /** Rows are bound again on every swap unless a row class says otherwise. */
    public boolean equalsByContent(@NonNull ListItemViewModel<?> other) {
        return false;
    }
}
