/*
 * Models the receipt's rating row, using layout holdder_for_rating. The String payload is not
 * shown. When a holder is built it casts its view's context to onratingSelect. Tapping the
 * img_rating view then reports the rating bar's current value through that callback as a string.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

public class ReciptItemForRating extends ListItemViewModel<String> {
    public ReciptItemForRating(String payload) {
        super(payload, R.layout.holdder_for_rating);
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener,view);
    }
    class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {
        @Bind(R.id.ratingBar)
        RatingBar ratingBar;
        onratingSelect onratingSelect;
        public ItemViewHolder(@NonNull OnClickListener onClickListener, View itemView) {
            super(  onClickListener);
            // The hosting context must implement onratingSelect, or this cast throws
            // ClassCastException while the holder is being built.
            onratingSelect=(onratingSelect)itemView.getContext();

        }
        @OnClick(R.id.img_rating)
        void onClick() {
            // Float concatenation gives text such as "4.0" or "3.5". A whole-star rating still
            // carries ".0".
            onratingSelect.OnRating(""+ratingBar.getRating());
        }
        @Override
        public void bindModel(@NonNull ListItemViewModel<String> itemModel, int position) {
            super.bindModel(itemModel, position);
        }
    }

    public interface onratingSelect {
        void OnRating(String rating);
    }
}
