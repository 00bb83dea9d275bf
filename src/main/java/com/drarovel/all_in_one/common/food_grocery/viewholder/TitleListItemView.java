/*
 * Shows a section heading row whose text is the model string, with a second text view for an
 * optional note. The view model passes its optional and mandatory values into each holder it
 * creates. Those values are therefore fixed per view model rather than read from the payload.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

public class TitleListItemView extends ListItemViewModel<String>{

    String optional = "";
    boolean mandatory = false;
    /**
     * With this constructor optional stays "" and mandatory stays false.
     */
    public TitleListItemView(String title)
    {
        super(title, R.layout.holder_for_title);
    }
    /**
     * optional must not be null, since bindModel calls equals on it.
     */
    public TitleListItemView(String title,String optional, boolean mandatory)
    {
        super(title, R.layout.holder_for_title);
        this.optional = optional;
        this.mandatory = mandatory;
    }

    @Override public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener listener, View v) {
        return new ItemViewHolder(listener, v, optional, mandatory);
    }
    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {
        @Bind(R.id.txt_heading)
        TextView txt_heading;
        @Bind(R.id.txt_optional)
        TextView txt_optional;
        @Bind(R.id.txt_mendatory)
        TextView txt_mendatory;
        String optional = "";
        boolean mandatory = false;

        public ItemViewHolder(@NonNull OnClickListener onClickListener, View v, String optional, boolean mandatory) {
            super(onClickListener);
            this.optional = optional;
            this.mandatory = mandatory;
        }

        @Override public void bindModel(@NonNull ListItemViewModel<String> model, int globalPosition) {
            super.bindModel(model, globalPosition);
            // An empty optional leaves txt_optional's text as it was; only a non-empty value is
            // written.
            if (!optional.equals(""))
            {
                txt_optional.setText(optional);
            }
            // The mandatory label is hidden on every bind, regardless of the mandatory value.
            txt_mendatory.setVisibility(View.GONE);

            txt_heading.setText(model.payload());
        }
    }
}
