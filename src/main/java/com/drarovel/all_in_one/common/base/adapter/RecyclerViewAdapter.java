/*
 * RecyclerView adapter over a list of ListItemViewModel, where each item's view type is also the
 * layout id that onCreateViewHolder inflates. Holders bind the item at their position and get
 * onStart and onStop as their views attach to and leave the window. The list can be replaced with
 * setData, extended with addItems, cleared, patched by position, or swapped through a DiffUtil
 * diff. That diff uses either a caller's ItemComparator or the items' own equalsById and
 * equalsByContent. Stable ids are on and are derived from the view type and the item's hash code.
 */
package com.drarovel.all_in_one.common.base.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewItemHolder> {
    /**
     * Null when built with the no-argument constructor; it is passed to every holder as it is.
     */
    private final RecyclerViewItemHolder.OnClickListener itemClickListener;
    private List<ListItemViewModel> items = new ArrayList<>();
    /**
     * Set while the adapter is attached to a RecyclerView and cleared when it is detached.
     */
    RecyclerView recyclerView;
    Lifecycle parent;

    public RecyclerViewAdapter() {
        itemClickListener = null;
        // Stable ids must be declared before the adapter gets observers; setHasStableIds throws
        // once any are registered.
        setHasStableIds(true);
    }

    @SuppressLint("RestrictedApi")
    public RecyclerViewAdapter(@NonNull final OnItemClickListener itemClickListener) {
        Preconditions.checkNotNull(itemClickListener, "itemClickListener == null");
        // The method reference adapts the public OnItemClickListener to the holder's own listener
        // type.
        this.itemClickListener = itemClickListener::onItemClick;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new RecyclerViewItemHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerViewItemHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder. A partial update only sets alpha to 0, which hides the
        // view without rebinding it.
        if (payloads.isEmpty()) {
            Log.e("#######emptyCHECK", "" + position + payloads.isEmpty());

            super.onBindViewHolder(holder, position, payloads);
        } else {
            Log.e("#######emptyCHECK1", "" + position + payloads.isEmpty());

            holder.itemView.setAlpha(0f);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewItemHolder holder, int position) {

        Log.e("View", "onBindViewHolder");
        Log.e("#######@@@@@@@@@", "" + position);
        holder.bindModel(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType();
    }

    @Override
    public long getItemId(int position) {
        // Example: view type 5 gives 5 ^ 1000003 = 1000006, times 1000003 = 1000009000018, then
        // XOR with the hash code, which is sign-extended to a long. Two items with the same view
        // type and hash code get the same id, and an item whose hash code changes gets a new id.
        int viewType = getItemViewType(position);
        // Stable id mixes the view type with the item's hash code
        return (viewType ^ 1000003L) * 1000003L ^ items.get(position).hashCode();
    }

    @Nullable
    public <T> ListItemViewModel<T> itemAt(int position) {
        // Positions out of range, including -1 from itemPosition, give null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    @Nullable
    public <T> ListItemViewModel<T> lastItem() {
        if (items.size() > 0) {
            return items.get(items.size() - 1);
        }

        return null;
    }

    public void addItems(@NonNull final List<ListItemViewModel> items) {
        int startPosition = this.items.size();
        this.items.addAll(items);
        // notifyDataSetChanged redraws every row, not just the appended range.
        notifyDataSetChanged();
    }

    public void setData(@NonNull final List<ListItemViewModel> items) {
        // Keeps a copy, so later addItems, clearItems and swap calls leave the caller's list as it is.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void refreshByPosition(@NonNull final int position) {
        notifyItemChanged(position);
    }

    public void refreshByPosition(@NonNull final int position, ListItemViewModel listItemViewModel) {
        // set throws for a position outside the list; the list size stays the same, so only that
        // row is redrawn.
        items.set(position, listItemViewModel);
        notifyItemChanged(position);
    }

    public void clearItems() {
        // The size is read before clearing because notifyItemRangeRemoved needs the number of rows
        // removed; an empty list reports a zero-length range.
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void swapItemsAndNotify(final List<ListItemViewModel> newItems,
                                   final ItemComparator comparator) {
        // The diff runs against the current list with the caller's comparator, and the list is
        // replaced by a copy of newItems only after the updates are dispatched.
        DiffUtil.calculateDiff(new ItemsDiffCallback(items, newItems, comparator))
                .dispatchUpdatesTo(this);
        items = new ArrayList<>(newItems);
    }

    public void swapItemsAndNotify(final List<ListItemViewModel> newItems) {
        Log.e("!!!!", "#####" + newItems.size());
        // The default comparator defers to the items themselves. Example: old [A, B] and new [A,
        // B2], where B2 has B's id but other content, gives one change at position 1.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemsDiffCallback(items, newItems,
                new ItemComparator() {
                    @Override
                    public boolean equalsById(ListItemViewModel oldItem, ListItemViewModel newItem) {
                        Log.e("!!!!id", oldItem.equalsById(newItem) + "  " + newItem);

                        return oldItem.equalsById(newItem);
                    }

                    @Override
                    public boolean equalsByContent(ListItemViewModel oldItem, ListItemViewModel newItem) {
                        Log.e("!!!content", oldItem.equalsByContent(newItem) + "");
                        return oldItem.equalsByContent(newItem);
                    }
                }));
        // calculateDiff has already compared the lists, so emptying the old one leaves diffResult
        // unchanged. Dispatching after the new copy is in place lets rebinds that the updates
        // trigger read the new items.
        items.clear();
        items = null;
        items = new ArrayList<>(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public int itemPosition(ListItemViewModel item) {
        // Uses the items' equals and returns -1 when the item is absent.
        return items.indexOf(item);
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewItemHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Lets each holder start and stop its own work as its view enters and leaves the window.
        holder.onStart();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerViewItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onStop();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerViewItemHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull ListItemViewModel item);
    }

    public interface ItemComparator {
        boolean equalsById(ListItemViewModel oldItem, ListItemViewModel newItem);

        boolean equalsByContent(ListItemViewModel oldItem, ListItemViewModel newItem);
    }

    /**
     * Bridges DiffUtil's position-based callbacks to an ItemComparator over two lists, which it
     * holds by reference rather than copying.
     */
    private static final class ItemsDiffCallback extends DiffUtil.Callback {
        private final List<ListItemViewModel> oldItems;
        private final List<ListItemViewModel> newItems;
        private final ItemComparator contentComparator;

        ItemsDiffCallback(final List<ListItemViewModel> oldItems,
                          final List<ListItemViewModel> newItems,
                          final ItemComparator contentComparator) {
            this.oldItems = oldItems;
            this.newItems = newItems;
            this.contentComparator = contentComparator;
        }


        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // DiffUtil uses this to match items across the lists; only matched pairs are then
            // passed to areContentsTheSame.
            return contentComparator.equalsById(oldItems.get(oldItemPosition),
                    newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return contentComparator.equalsByContent(oldItems.get(oldItemPosition),
                    newItems.get(newItemPosition));
        }
    }
}
