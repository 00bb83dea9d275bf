/*
 * Drives PromoActivity against the test backend to check how a promo code is applied to the
 * HANDYMAN cart and what comes back to the caller. Each test signs in on a freshly restarted
 * backend, and most fill the local cart with three units worth 351.00 in all. The tests then open
 * the screen and wait until the promo list has loaded. A code is applied either by tapping it in
 * the list or by typing it in. The four outcomes checked are a result Intent with the totals, a
 * server error toast, a refusal on an empty cart, and a failed request that dismisses the progress
 * dialog.
 */
package com.drarovel.all_in_one.handyman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.PromoActivity;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Promo codes for the segment, applied to the cart kept for the slug. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {

    /**
     * Kept so a test can alter server state after setup; aFailedApply clears its tokens to make
     * the apply call fail.
     */
    private backend.BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Restarting the backend gives each test fresh server data, and signing in to it gives the
        // app an account for the promo requests.
        Handyman.signIn(backend = Backend.restart());
    }

    /** Two units of a 125.50 service and one of a 100.00 service in the HANDYMAN cart. */
    private static void fillCart() {
        // The cart is stored per slug, so it has to be "HANDYMAN" to match the slug extra that
        // open() passes to the screen.
        DataBaseStore cart = new DataBaseStore(RuntimeEnvironment.getApplication(), "HANDYMAN");
        // Adding the same service twice gives two units of id 11, which makes the cart total 2 ×
        // 125.50 + 100.00 = 351.00.
        cart.setDataInServiceTable(service(11, 125.5), "FIXED", 0.0, "INR");
        cart.setDataInServiceTable(service(11, 125.5), "FIXED", 0.0, "INR");
        cart.setDataInServiceTable(service(12, 100), "FIXED", 0.0, "INR");
    }

    /**
     * Builds a minimal service row with an id, a name, a price and provider 31; those are the only
     * fields this test sets for the cart.
     */
    private static ModelServiceList.DataBean.ArrServicesBean service(int id, double amount) {
        ModelServiceList.DataBean.ArrServicesBean bean = new ModelServiceList.DataBean.ArrServicesBean();
        bean.setId(id);
        bean.setName("Service " + id);
        bean.setAmount(amount);
        bean.setProvider_id(31);
        return bean;
    }

    /**
     * The segment ids go in as Strings here, and the slug selects the cart that fillCart wrote.
     */
    private static PromoActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoActivity.class)
                .putExtra("segment_id", "7").putExtra("segment_price_id", "5").putExtra("slug", "HANDYMAN");
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, intent).setup().get();
        PlaceHolderView codes = promo.findViewById(R.id.placeholder_promolist);
        // The list is filled from a server response, so the test waits until both of its promo
        // codes are bound and laid out before any test looks for them.
        Backend.waitFor(() -> codes.getViewResolverCount() == 2 && codes.getChildCount() == 2);
        return promo;
    }

    @Test
    public void aTappedCodeAppliesToTheCart() throws Exception {
        fillCart();
        PromoActivity promo = open();
        // The views are given a size first, because Handyman.find walks the laid-out tree to find
        // the code's text.
        Handyman.layout(promo.getWindow().getDecorView());
        ((View) Handyman.find(promo.findViewById(R.id.placeholder_promolist), "SAVE10").getParent().getParent()).performClick();
        // Lets the click handler's posted work run, so the tapped code has been copied into the
        // entry field before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("SAVE10", ((EditText) promo.findViewById(R.id.edt_enter_promo)).getText().toString());

        promo.findViewById(R.id.btn_apply_promo).performClick();
        Backend.waitFor(promo::isFinishing);
        // 100 is the result code this screen sets on a successful apply.
        assertEquals(100, shadowOf(promo).getResultCode());
        Intent result = shadowOf(promo).getResultIntent();
        assertEquals("SAVE10", result.getStringExtra("KEY_PROMO_CODE"));
        // The totals are reported as two-decimal strings: 351.00 in the cart, a discount of 35.10
        // (10% of it), and 351.00 − 35.10 = 315.90 to pay.
        assertEquals("351.00", result.getStringExtra("total_price"));
        assertEquals("35.10", result.getStringExtra("discounted_price"));
        assertEquals("315.90", result.getStringExtra("final_price"));
    }

    @Test
    public void anUnknownCodeShowsTheServersMessageAndStays() throws Exception {
        fillCart();
        PromoActivity promo = open();
        ((EditText) promo.findViewById(R.id.edt_enter_promo)).setText("NOPE");
        promo.findViewById(R.id.btn_apply_promo).performClick();
        // The toast text is the message the server returned for the unknown code, and the screen
        // stays open so the user can try again.
        Backend.waitFor(() -> "Invalid promo code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(promo.isFinishing());
    }

    @Test
    public void anEmptyCartSendsNothing() throws Exception {
        // No fillCart here, so the cart for this slug is empty when Apply is pressed.
        PromoActivity promo = open();
        ((EditText) promo.findViewById(R.id.edt_enter_promo)).setText("SAVE10");
        promo.findViewById(R.id.btn_apply_promo).performClick();
        // This is checked straight after the click with no waiting, so the refusal happens on the
        // spot and no request is made.
        assertEquals("Add some services to proceed", ShadowToast.getTextOfLatestToast());
        assertFalse(promo.isFinishing());
    }

    @Test
    public void aFailedApplyClosesTheProgressAndSaysSo() throws Exception {
        fillCart();
        PromoActivity promo = open();
        ((EditText) promo.findViewById(R.id.edt_enter_promo)).setText("SAVE10");
        // Emptying the server's tokens makes the signed-in session's apply request fail.
        backend.tokens.clear();
        promo.findViewById(R.id.btn_apply_promo).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the failure the progress dialog shown for the request must be closed, so that the
        // screen is not left blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(promo.isFinishing());
    }
}
