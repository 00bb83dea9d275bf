/*
 * Dagger component that injects two product-list view holders and the multi-service home screen,
 * with bindings from ApplicationComponent and ItemHolderModule.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = ItemHolderModule.class)
public interface ItemHolderComponent {

    /**
     * Both holders are named FoodProductsViewHolder; the outer class, FoodProductsItemView or
     * FoodVariantItemView, tells the two overloads apart.
     */
    void inject(FoodProductsItemView.FoodProductsViewHolder foodProductsViewHolder);

    void inject(FoodVariantItemView.FoodProductsViewHolder foodProductsViewHolder);

    void injection(MultiHomeScreenActivity multiHomeScreenActivity);
}
