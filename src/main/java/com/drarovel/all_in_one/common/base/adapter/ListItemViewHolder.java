package com.drarovel.all_in_one.common.base.adapter;

import androidx.annotation.NonNull;

/**
 * Binds one row model to the views of its row; its @Bind fields are bound by the
 * RecyclerViewItemHolder that made it.
 */
public abstract class ListItemViewHolder<T, VM extends ListItemViewModel<T>> {

    public interface OnClickListener {
        void onClick(ListItemViewModel item);
    }

    private final OnClickListener onClickListener;
    protected VM itemModel;

    public ListItemViewHolder(@NonNull OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    protected OnClickListener onClickListener() {
        return onClickListener;
    }

    public void bindModel(@NonNull VM model, int position) {
        itemModel = model;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
