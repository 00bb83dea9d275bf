/*
 * Dagger component that fills the @Inject fields of the food screens and the shared address and
 * coupon screens. It takes bindings from ApplicationComponent and from an ActivityModule built for
 * each screen.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;

import dagger.Component;

/**
 * Through dependencies, only what ApplicationComponent exposes as provision methods can be used
 * here; a binding kept inside that component cannot.
 */
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void injection(FoodMainActivity activity);

    void injection(FoodMainDescriptionActivity activity);

    void injection(SearchRestoActivity activity);

    void injection(SearchLocationActivity activity);

    /**
     * Dagger picks the overload by the argument's declared type, so each new screen needs its own
     * injection method.
     */
    void injection(ApplyCoupan coupan);

    void injection(CartActivity activity);

    void injection(FoodOrderHistoryDetails details);

    void injection(AddAddressActivity activity);
}
