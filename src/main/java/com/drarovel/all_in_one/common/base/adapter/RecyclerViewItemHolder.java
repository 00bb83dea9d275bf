package com.drarovel.all_in_one.common.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * The RecyclerView holder of a row: each bind makes the row model's own ListItemViewHolder, binds
 * its views and hands it the model; attach and detach reach it as onStart and onStop. A tap on
 * the row reaches the click listener with the row's model, unless the row handles it itself.
 */
public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

    public interface OnClickListener extends ListItemViewHolder.OnClickListener {
    }

    private final OnClickListener onClickListener;
    private ListItemViewHolder viewHolder;
    private boolean started;

    public RecyclerViewItemHolder(View itemView, OnClickListener onClickListener) {
        super(itemView);
        this.onClickListener = onClickListener;
    }

    @SuppressWarnings("unchecked")
    void bindModel(ListItemViewModel model, int position) {
        if (viewHolder != null && started) {
            viewHolder.onStop();
        }
        viewHolder = model.createViewHolder(onClickListener, itemView);
        if (onClickListener != null) {
            itemView.setOnClickListener(v -> onClickListener.onClick(model));
        }
        ButterKnife.bind(viewHolder, itemView);
        viewHolder.bindModel(model, position);
        if (started) {
            viewHolder.onStart();
        }
    }

    void onStart() {
        started = true;
        if (viewHolder != null) {
            viewHolder.onStart();
        }
    }

    void onStop() {
        started = false;
        if (viewHolder != null) {
            viewHolder.onStop();
        }
    }
}
