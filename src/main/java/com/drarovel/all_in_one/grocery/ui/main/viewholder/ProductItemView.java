/*
 * Shows one grocery product card in a list and keeps its in-cart count in step with a local store
 * held by FoodDataBaseManager. ProductItemView carries one cell's payload and a slug, and builds
 * an ItemViewHolder that gets the manager injected in its constructor. On bind the holder fills
 * the card, reads the stored count from the table "TABLE_FOR_" plus slug, and wires add and remove
 * taps that write new counts to that table. Between onStart and onStop the holder also observes
 * the manager's product field, so a write made from any card can refresh the matching counter.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class ProductItemView extends ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> {
    /**
     * Suffix of the local table name; with slug "fruits" every read and write from this card uses
     * "TABLE_FOR_fruits".
     */
    String slug;
    public ProductItemView(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean payload,String slug) {
        super(payload, R.layout.hoder_item_product_grocery);
        this.slug = slug;
    }

    @Override
    public ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> createViewHolder(final ListItemViewHolder.OnClickListener onClickListener, final View itemView) {

        return new ItemViewHolder(onClickListener, itemView,slug);
    }

    public static final class ItemViewHolder extends ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> implements Observer<FoodDataBaseManager.Product> {

        @Bind(R.id.root)
        CardView root;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.txtAmount)
        TextView txtAmount;
        @Bind(R.id.txtName)
        TextView txtName;
        @Bind(R.id.txtQuantity)
        TextView txtQuantity;
        @Bind(R.id.llout_add_remove)
        LinearLayout llout_add_remove;

        @Bind(R.id.txt_count)
        TextView txt_count;

        @Bind(R.id.img_add)
        ImageView img_add;

        @Bind(R.id.img_remove)
        ImageView img_remove;

        @Bind(R.id.buy_once)
        TextView buy_once;

        /**
         * Last count passed to setView; additems adds one to it and removeitems sends it
         * unchanged, so it has to match the stored value when a tap is handled.
         */
        int count;

        @Inject
        FoodDataBaseManager foodDataBaseManager;

        String slug;

        public ItemViewHolder(@NonNull ListItemViewHolder.OnClickListener onClickListener, View itemView,String slug) {
            super(onClickListener);

            this.slug = slug;

            // Builds a component on top of the application-wide component kept on MyApplication
            // and injects foodDataBaseManager; the application context must be a MyApplication or
            // the cast throws, and injection has to finish before bindModel uses the manager.
            DaggerGroceryItemHolderComponent
                    .builder()
                    .applicationComponent(
                            ((MyApplication) itemView.getContext()
                                    .getApplicationContext()).applicationComponent)
                    .groceryItemModule(new GroceryItemModule(this))
                    .build()
                    .injection(this);

        }

        @Override
        public void bindModel(@NonNull ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> model, int payload) {
            Log.e("#####","#####");
            super.bindModel(model, payload);
            Glide.with(img.getContext()).load(model.payload().getImage()).into(img);
            txtName.setText(model.payload().getTitle());
            // Joining with the empty string passes text to setText, so a numeric unit is not read
            // as a string resource id.
            txtQuantity.setText("" + model.payload().getWeight_unit());
            // For example, currency "$" and price 2.5 give "$ 2.5".
            String text = model.payload().getCurrency() + " " + model.payload().getPrice();
            txtAmount.setText(text);
            // Seeds the counter from the stored row, so the card shows a count saved earlier
            // before any change arrives through onChanged.
            setView(foodDataBaseManager.getProductCountById(model.payload().getId(), "TABLE_FOR_"+slug));


            // Only available products get click listeners on buy_once and img_add. Unavailable
            // ones are styled gray and lose the listeners a recycled card may still hold.
            if(model.payload().isProduct_availability()) {
                buy_once.setTextColor(buy_once.getContext().getResources().getColor(R.color.colorPrimary));
                img_add.setBackground(buy_once.getContext().getResources().getDrawable(R.drawable.button_grocery_selector));
                img_add.setColorFilter(buy_once.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                buy_once.setOnClickListener(view -> additems(model));

                img_add.setOnClickListener(view -> additems(model));
            }
            else
            {
                buy_once.setTextColor(buy_once.getContext().getResources().getColor(R.color.light_gray));
                img_add.setBackground(buy_once.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                img_add.setColorFilter(buy_once.getContext().getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
                buy_once.setOnClickListener(null);
                img_add.setOnClickListener(null);
            }

            // Remove is wired whatever the availability, so a stored count can still be lowered.
            img_remove.setOnClickListener(view -> removeitems(model));

            // A tap elsewhere on the card passes the whole model to the listener given at
            // construction.
            root.setOnClickListener(view -> onClickListener().onClick(model));

        }

        @Override
        public void onStart() {
            super.onStart();
            // observeForever is not tied to a lifecycle, so the matching removeObserver in onStop
            // is what stops a detached holder from still getting updates.
            foodDataBaseManager.product.observeForever(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(this);
        }

        @Override
        public void onChanged(FoodDataBaseManager.Product product) {
            // A non-null product changes this card only when its id equals this card's id, and
            // other ids are ignored; a null product resets to zero every card observing at that
            // moment.
            if (product != null) {
                if (product.id == itemModel.payload().getId())
                    setView(product.count);
            } else
                setView(0);
        }

        /**
         * Count 0 shows buy_once and hides the add/remove row; any other value, such as 3, shows
         * the row with "3" and hides buy_once.
         */
        void setView(int count) {
            this.count = count;
            txt_count.setText("" + count);
            if (count == 0) {
                buy_once.setVisibility(View.VISIBLE);
                llout_add_remove.setVisibility(View.GONE);
            } else {
                llout_add_remove.setVisibility(View.VISIBLE);
                buy_once.setVisibility(View.GONE);
            }
        }

        void additems(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> model)
        {
            // With flag 1 the add is refused only when the count equals the stock quantity
            // exactly: stock 5 and count 5 shows the toast, while count 3 writes 4. Any other flag
            // writes count plus one with no stock check.
            if(model.payload().getManage_inventory() == 1)
            {
                if (model.payload().getStock_quantity() ==  count)
                {
                    Toast.makeText(img.getContext(), img.getContext().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Writes the full row with the new absolute count rather than an increment;
                    // the last two arguments are empty strings.
                    foodDataBaseManager.addProducts(model.payload().getId(), model.payload().getProduct_id(),
                            model.payload().getTitle(),
                            model.payload().getImage(),
                            model.payload().getPrice(),
                            model.payload().getCurrency(), (count + 1), model.payload().getBusiness_segment_id(), "TABLE_FOR_"+slug,"","");

                }
            }
            else {

                foodDataBaseManager.addProducts(model.payload().getId(), model.payload().getProduct_id(),
                        model.payload().getTitle(),
                        model.payload().getImage(),
                        model.payload().getPrice(),
                        model.payload().getCurrency(), (count + 1), model.payload().getBusiness_segment_id(), "TABLE_FOR_"+slug,"","");

            }
        }

        void removeitems(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> model)
        {
            // Passes the current count, not a decremented one, together with the segment id and
            // the table name.
            foodDataBaseManager.removeInServiceTable(model.payload().getId(), count,model.payload().getBusiness_segment_id(), "TABLE_FOR_"+slug);
        }
    }
}
