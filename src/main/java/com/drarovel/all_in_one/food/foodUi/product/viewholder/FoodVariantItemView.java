package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import javax.inject.Inject;

/**
 * A variant row of a restaurant's menu, known only to the Dagger graph so far: its holder's injected
 * member.
 */
public class FoodVariantItemView {

    public static class FoodProductsViewHolder {

        @Inject
        FoodDataBaseManager foodDataBaseManager;
    }
}
