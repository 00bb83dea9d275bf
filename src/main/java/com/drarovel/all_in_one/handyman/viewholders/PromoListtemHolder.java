/*
 * Shows one promo code and its description with a radio that is checked only when the row's
 * position equals the static selected_radio_position. Tapping either the row or the radio sends
 * the code to the listener, and neither click changes the selection. The check moves only when
 * other code sets selected_radio_position and the rows are resolved again.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/** One promo code with its description; the row at selected_radio_position shows checked. */
@Layout(R.layout.holder_promo_item)
public class PromoListtemHolder {

    /**
     * Static, so it is shared by every row and outlives the list; -1 means no row is checked.
     */
    public static int selected_radio_position = -1;

    @Position
    int position;
    @View(R.id.promo_radio)
    RadioButton promo_radio;
    @View(R.id.promo_code_text)
    TextView promo_code_text;
    @View(R.id.promo_description_text)
    TextView promo_description_text;

    String promoCode, description;
    OnSelectPromoRadioListner listner;

    public PromoListtemHolder(Context context, String promoCode, String description, OnSelectPromoRadioListner listner) {
        this.promoCode = promoCode;
        this.description = description;
        this.listner = listner;
    }

    @Resolve
    void onResolve() {
        promo_code_text.setText(promoCode);
        promo_description_text.setText(description);
        promo_radio.setChecked(position == selected_radio_position);
    }

    @Click(R.id.promo_row)
    void onRowClick() {
        listner.onSelectedRadio(promoCode);
    }

    @Click(R.id.promo_radio)
    void onRadioClick() {
        listner.onSelectedRadio(promoCode);
    }

    public interface OnSelectPromoRadioListner {
        void onSelectedRadio(String promo_code);
    }
}
