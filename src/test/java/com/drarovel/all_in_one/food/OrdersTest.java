/*
 * Checks order history as reached from the multi-service home, and the receipt screen, each
 * against a restarted backend. The first test taps a home tile and waits until both seeded orders
 * are on screen. It then searches each view pager page on its own and reads every row click back
 * as the intent it started. The second test fills in the receipt's tip and rating, then reads the
 * stored order to see the amounts the backend recorded.
 */
package com.drarovel.all_in_one.food;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Order history in the home, per tab (a running order opens its tracking, a past one its receipt), and the receipt: tip and rating. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Read after the rating to inspect the stored order record.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void groceryTileListsOrdersPerTabAndAPastOrderOpensItsReceipt() throws Exception {
        MultiHomeScreenActivity home = Robolectric.buildActivity(MultiHomeScreenActivity.class).setup().get();
        PlaceHolderView tiles = home.findViewById(R.id.segments);
        // The tiles come from the backend, so four resolvers means the segment list has loaded;
        // idling the main looper then lets their views attach before the click.
        Backend.waitFor(() -> tiles.getViewResolverCount() == 4);
        shadowOf(getMainLooper()).idle();
        // The third tile opens the grocery order history.
        tiles.getChildAt(2).performClick();
        View screen = home.getWindow().getDecorView();
        Backend.waitFor(() -> Food.shows(screen, "Being packed") && Food.shows(screen, "Delivered"));
        ViewPager pages = home.findViewById(R.id.pager);
        // Page 0 lists running orders and page 1 past ones, and each status must appear on its own
        // page only.
        assertFalse(Food.shows(pages.getChildAt(0), "Delivered"));
        assertFalse(Food.shows(pages.getChildAt(1), "Being packed"));
        ((View) Food.find(screen, "Being packed").getParent()).performClick();
        // The running order 602 opens the tracking screen, not a receipt.
        Intent running = shadowOf(home).getNextStartedActivity();
        assertEquals(FoodOrderHistoryDetails.class.getName(), running.getComponent().getClassName());
        assertEquals(602, running.getIntExtra("order_id", 0));

        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the tab does not move the pager at once; idling the looper lets it reach page
        // 1.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        ((View) Food.find(screen, "Delivered").getParent()).performClick();
        Intent receipt = shadowOf(home).getNextStartedActivity();
        assertEquals(ReciptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(601, receipt.getIntExtra("order_id", 0));
        // The receipt learns which segment it belongs to through the slug.
        assertEquals("GROCERY", receipt.getStringExtra("slug"));
    }

    @Test
    public void receiptSendsTheTipWithTheDriversRating() throws Exception {
        Intent intent = new Intent().putExtra("order_id", 501).putExtra("slug", "FOOD");
        ReciptActivity receipt = Robolectric.buildActivity(ReciptActivity.class, intent).setup().get();
        View screen = receipt.getWindow().getDecorView();
        Backend.waitFor(() -> Food.shows(screen, "Veg biryani"));
        assertTrue(Food.shows(screen, "INR 180.00 \u00D7 2"));
        // 408.00 is the order total before any tip.
        assertTrue(Food.shows(screen, "INR 408.00"));
        RecyclerView rows = receipt.findViewById(R.id.rv_reciept);
        // Scrolls the list to its fourth row and idles the looper so rows further down are bound
        // before the tip and rating are set.
        rows.scrollToPosition(3);
        shadowOf(getMainLooper()).idle();

        ((EditText) receipt.findViewById(R.id.edt_tip)).setText("25");
        ((RatingBar) receipt.findViewById(R.id.ratingBar)).setRating(4);
        receipt.findViewById(R.id.img_rating).performClick();
        // The screen finishes once the rating call has been answered.
        Backend.waitFor(receipt::isFinishing);
        assertEquals("Thank you for rating your driver", ShadowToast.getTextOfLatestToast());
        JsonObject order = backend.find("food_orders", "id", "501");
        assertEquals(4.0, order.get("rating").getAsDouble(), 0);
        assertEquals("25.00", order.getAsJsonObject("summary").get("tip_amount").getAsString());
        // 408.00 plus the 25.00 tip gives the 433.00 final amount.
        assertEquals("433.00", order.getAsJsonObject("summary").get("final_amount_paid").getAsString());
    }
}
