package com.drarovel.all_in_one.grocery.ui.history;

import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;

/**
 * One tab of the grocery order history: the same list and rows as the food one, for the grocery
 * segment it is given.
 */
public class GroceryListHistoryFragment extends FoodListHistoryFragment {

    public GroceryListHistoryFragment(String segmentType) {
        super(segmentType);
    }
}
