/*
 * Drives the grocery cart screen and the coupon screen together under Robolectric, against a
 * backend restarted for each test. Tests seed the local cart, open the cart screen and capture the
 * intent its apply-coupon link starts. That intent carries the cart's id and is used to build the
 * coupon screen, so the backend cart record can be looked up afterwards. A chosen code travels
 * back as the coupon screen's result, and the cart only redraws its totals once that result is
 * handed to it with receiveResult.
 */
package com.drarovel.all_in_one.food;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The cart, and applying a promo code to it: a tapped code, an empty one, a refused one. */
@RunWith(RobolectricTestRunner.class)
public class CartCouponTest {

    /**
     * The backend started for this test, used to read the cart record that the coupon screen
     * writes.
     */
    private BackendServer backend;
    /**
     * Kept from openCartAndTapApplyCoupon so a later step can hand the coupon result back to the
     * same cart screen.
     */
    private CartActivity cart;

    @Before
    public void setUp() throws Exception {
        // Restarting before every test gives each one fresh seed data, so a promo code stored by
        // one test cannot show up in another.
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /** Two litres of milk in the local grocery cart, the cart screen on them; its apply-coupon intent. */
    private Intent openCartAndTapApplyCoupon() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The milk is stored at 50.00 twice, which is where the INR 100.00 total awaited below
        // comes from.
        app.applicationComponent.getFoodDatabaseManager().addProducts(101, 11, "Milk 1 L", "", "50.00", "INR", 2, 4, "TABLE_FOR_GROCERY", "", "");
        Intent intent = new Intent().putExtra("segment_id", 4).putExtra("slug", "GROCERY").putExtra("latitude", 12.9).putExtra("longitude", 77.6);
        cart = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        // The total shows up only after setup, so the test waits for INR 100.00 (2 × 50.00) before
        // touching anything.
        Backend.waitFor(() -> Food.shows(cart.getWindow().getDecorView(), "INR 100.00"));
        assertTrue(Food.shows(cart.getWindow().getDecorView(), "Milk 1 L \u00D7 2"));
        cart.findViewById(R.id.txt_apply_coupon).performClick();
        // Robolectric records started activities instead of launching them; this takes the one the
        // click asked for.
        return shadowOf(cart).getNextStartedActivity();
    }

    private ApplyCoupan coupons(Intent intent) throws Exception {
        ApplyCoupan coupons = Robolectric.buildActivity(ApplyCoupan.class, intent).setup().get();
        // FRESH20 appearing shows that the coupon list has arrived from the backend.
        Backend.waitFor(() -> Food.shows(coupons.getWindow().getDecorView(), "FRESH20"));
        return coupons;
    }

    @Test
    public void aTappedCouponIsAppliedAndTheCartShowsTheDiscount() throws Exception {
        Intent intent = openCartAndTapApplyCoupon();
        assertEquals(ApplyCoupan.class.getName(), intent.getComponent().getClassName());
        ApplyCoupan coupons = coupons(intent);
        assertTrue(Food.shows(coupons.getWindow().getDecorView(), "20% off your groceries"));
        // SAVE10 is not offered in the list; the refusal test types it in by hand.
        assertFalse(Food.shows(coupons.getWindow().getDecorView(), "SAVE10"));

        ((View) Food.find(coupons.getWindow().getDecorView(), "FRESH20").getParent()).performClick();
        // The tap on the row (the parent of the code's text) applies the code, and the screen
        // finishes once the backend has answered.
        Backend.waitFor(coupons::isFinishing);
        Intent result = shadowOf(coupons).getResultIntent();
        assertEquals(RESULT_OK, shadowOf(coupons).getResultCode());
        assertEquals("FRESH20", result.getStringExtra("coupan"));
        assertEquals("FRESH20", ((CartResponse) result.getSerializableExtra("result")).getData().getPromo_code());
        // The cart id is read from the intent the cart screen built, so this checks the very cart
        // the code was sent for.
        assertEquals("FRESH20", backend.find("food_carts", "id", "" + intent.getIntExtra("cart_id", 0)).get("promo_code").getAsString());

        // Delivers the coupon result to the cart as if the coupon screen had returned to it.
        shadowOf(cart).receiveResult(intent, RESULT_OK, result);
        // 20% off 100.00 is 20.00, which leaves INR 80.00; the discount label and the minus amount
        // are checked next.
        Backend.waitFor(() -> Food.shows(cart.getWindow().getDecorView(), "INR 80.00"));
        assertTrue(Food.shows(cart.getWindow().getDecorView(), "Discount (FRESH20)"));
        assertTrue(Food.shows(cart.getWindow().getDecorView(), "- INR 20.00"));
    }

    @Test
    public void anEmptyCodeIsNotSent() throws Exception {
        // Built by hand rather than taken from the cart screen, because cart content plays no part
        // when nothing is sent.
        Intent intent = new Intent().putExtra("segment_id", 4).putExtra("cart_id", 1).putExtra("type", "GROCERY");
        ApplyCoupan coupons = coupons(intent);
        coupons.findViewById(R.id.txt_applycode).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter promo code", ShadowToast.getTextOfLatestToast());
        // The screen stays open after an empty code.
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void aCodeTheBackendRefusesLeavesTheCartAsItWas() throws Exception {
        Intent intent = openCartAndTapApplyCoupon();
        ApplyCoupan coupons = coupons(intent);
        ((EditText) coupons.findViewById(R.id.promo_code)).setText("SAVE10");
        coupons.findViewById(R.id.txt_applycode).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid promo code", ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());
        // After the refusal the cart's promo_code is still an empty string.
        assertEquals("", backend.find("food_carts", "id", "" + intent.getIntExtra("cart_id", 0)).get("promo_code").getAsString());
    }
}
