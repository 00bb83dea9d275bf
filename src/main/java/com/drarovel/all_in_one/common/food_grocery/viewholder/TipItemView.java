/*
 * Shows an editable tip field with a label taken from the model string, and reports every change
 * of its text to the hosting context. The view model holds only that string. Its holder casts the
 * row view's context to OnTipAdded when created, so the context must implement that interface or
 * construction throws ClassCastException. Each bind swaps in a fresh text watcher, so only one is
 * attached at a time.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

public class TipItemView extends ListItemViewModel<String> {

    public TipItemView(String model) {
        super(model, R.layout.holder_for_add_tip);
    }

    /**
     * Returns true for any other item, as does equalsByContent, so every tip row compares equal to
     * every other row by id and by content.
     */
    @Override
    public boolean equalsById(@NonNull ListItemViewModel otherItem) {
        return true;
    }

    @Override
    public boolean equalsByContent(@NonNull ListItemViewModel otherItem) {
        return true;
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener listener, View v) {
        return new ItemViewHolder(listener, v);
    }

    /**
     * Receives the field's full text unchecked, so it may be empty or not a number.
     */
    public interface OnTipAdded {
        void onTipchange(String tip);
    }


    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {
        @Bind(R.id.txt_currency)
        TextView txt_currency;
        @Bind(R.id.edt_tip)
        EditText edt_tip;
        OnTipAdded onTipAdded;
        TextWatcher textWatcher;
        ItemViewHolder(@NonNull OnClickListener onClickListener, View v) {
            super(onClickListener);
            onTipAdded = (OnTipAdded) v.getContext();
        }

        @Override
        public void bindModel(@NonNull ListItemViewModel<String> model, int globalPosition) {
            super.bindModel(model, globalPosition);
            // The payload string goes to txt_currency, so the model is the label shown beside the
            // field, not a tip amount.
            txt_currency.setText(model.payload());
            // The watcher of an earlier bind is taken off first, so each edit is reported once.
            if (textWatcher != null) edt_tip.removeTextChangedListener(textWatcher);
            edt_tip.addTextChangedListener(textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires on every keystroke with the whole current text. Typing 1 then 5
                    // reports "1" and then "15", and clearing the field reports "".
                    onTipAdded.onTipchange(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

}
