/*
 * Opens the grocery home for segment 4 over a freshly seeded backend and works its product cards
 * the way a user would. Each step checks both the count a card shows and the count stored in the
 * local cart database. A card is found by climbing from a product name up to the view with id
 * root. Its count is read only while the add/remove strip is shown, so a hidden strip reads as
 * "none".
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.GroceryHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The grocery home's product cards add to and remove from the local cart; stock limits. */
@RunWith(RobolectricTestRunner.class)
public class GroceryHomeTest {

    private View screen;
    /**
     * The app's local cart store, read directly to check that taps reach the database and not just
     * the screen.
     */
    private FoodDataBaseManager cart;

    @Before
    public void setUp() throws Exception {
        Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
        cart = ((MyApplication) RuntimeEnvironment.getApplication()).applicationComponent.getFoodDatabaseManager();
        Intent intent = new Intent().putExtra("segment_id", 4).putExtra("slug", "GROCERY");
        GroceryHomeActivity home = Robolectric.buildActivity(GroceryHomeActivity.class, intent).setup().get();
        screen = home.getWindow().getDecorView();
        // The test waits for Mangoes because the product cards arrive from the backend after
        // setup.
        Backend.waitFor(() -> Food.shows(screen, "Mangoes"));
    }

    /** The card of a product, found by its name. */
    private View card(String name) {
        View view = Food.find(screen, name);
        // Climbs parent by parent until a view with id root, so the name must sit inside such a
        // card.
        while (view.getId() != R.id.root) {
            view = (View) view.getParent();
        }
        return view;
    }

    private String count(View card) {
        // Returns "none" instead of a number while the strip is hidden, which tells a removed
        // product apart from any count on screen.
        return card.findViewById(R.id.llout_add_remove).isShown() ? "" + ((android.widget.TextView) card.findViewById(R.id.txt_count)).getText() : "none";
    }

    @Test
    public void productsAreAddedToAndRemovedFromTheCart() throws Exception {
        View bread = card("Brown bread");
        assertTrue(Food.shows(bread, "INR 40.00"));
        bread.findViewById(R.id.buy_once).performClick();
        assertEquals("1", count(bread));
        bread.findViewById(R.id.img_add).performClick();
        assertEquals("2", count(bread));
        // Product 102 is the bread: two taps on screen give a stored count of 2 in the grocery
        // table.
        assertEquals(2, cart.getProductCountById(102, "TABLE_FOR_GROCERY"));

        bread.findViewById(R.id.img_remove).performClick();
        bread.findViewById(R.id.img_remove).performClick();
        // Removing down to zero hides the strip and brings back the buy-once button.
        assertEquals("none", count(bread));
        assertTrue(bread.findViewById(R.id.buy_once).isShown());
        assertEquals(0, cart.getProductCountById(102, "TABLE_FOR_GROCERY"));
    }

    @Test
    public void noMoreThanTheStockAndNothingOfAnUnavailableProduct() throws Exception {
        View milk = card("Milk 1 L");
        milk.findViewById(R.id.buy_once).performClick();
        milk.findViewById(R.id.img_add).performClick();
        assertEquals("2", count(milk));
        // A third add beyond the stock of two shows a toast, and both the screen and the stored
        // count stay at 2.
        milk.findViewById(R.id.img_add).performClick();
        assertEquals("Out of stock", ShadowToast.getTextOfLatestToast());
        assertEquals("2", count(milk));
        assertEquals(2, cart.getProductCountById(101, "TABLE_FOR_GROCERY"));

        View mangoes = card("Mangoes");
        // Mangoes cannot be bought: the tap neither shows the strip nor stores a row for product
        // 103.
        mangoes.findViewById(R.id.buy_once).performClick();
        assertFalse(mangoes.findViewById(R.id.llout_add_remove).isShown());
        assertEquals(0, cart.getProductCountById(103, "TABLE_FOR_GROCERY"));
    }
}
