/*
 * Dagger component that injects the food main and order-history fragments, with bindings from
 * ApplicationComponent and FoodFragmentModule.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = FoodFragmentModule.class)
public interface FoodFragmentComponent {

    void inject(FoodFragmentComponent foodFragmentComponent);

    /**
     * Dagger injects by the declared parameter type, so a subclass passed here gets only the
     * fields of FoodMainFragment.
     */
    void inject(FoodMainFragment foodMainFragment);

    void inject(FoodListHistoryFragment foodListHistoryFragment);
}
