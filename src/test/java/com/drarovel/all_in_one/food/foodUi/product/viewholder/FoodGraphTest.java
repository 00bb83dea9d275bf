/*
 * Builds the item-holder Dagger component on top of the running app's application component. It
 * then injects two food view holders that are created directly rather than from a view. Each
 * holder must end up with the very instance of the local cart store that the application component
 * hands out.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import static org.junit.Assert.assertSame;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.food.di.components.DaggerItemHolderComponent;
import com.drarovel.all_in_one.food.di.components.ItemHolderComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Dagger graph hands the DI-only food holders the app's one local cart. */
@RunWith(RobolectricTestRunner.class)
public class FoodGraphTest {

    @Test
    public void foodHoldersGetTheAppsCart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ItemHolderComponent component = DaggerItemHolderComponent.builder().applicationComponent(app.applicationComponent).build();
        FoodProductsItemView.FoodProductsViewHolder product = new FoodProductsItemView.FoodProductsViewHolder();
        FoodVariantItemView.FoodProductsViewHolder variant = new FoodVariantItemView.FoodProductsViewHolder();
        component.inject(product);
        component.inject(variant);
        // assertSame compares identity, so a second store with the same content would fail.
        assertSame(app.applicationComponent.getFoodDatabaseManager(), product.foodDataBaseManager);
        assertSame(app.applicationComponent.getFoodDatabaseManager(), variant.foodDataBaseManager);
    }
}
