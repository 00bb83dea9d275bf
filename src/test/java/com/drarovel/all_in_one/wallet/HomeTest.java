/*
 * Opens MultiHomeScreenActivity, signed in against the in-process backend, and checks its segment
 * tiles and its wallet entry. The test waits for four tile resolvers, then idles the main looper
 * so the tiles' views exist before they are read. Tapping a tile recolours the names: white for
 * the tapped tile and colorPrimary for the others.
 */
package com.drarovel.all_in_one.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.sam.placer.PlaceHolderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The home shows the segments as tiles; a tile is selected on tap; the wallet entry opens the wallet. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.restart();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeShowsSegmentTilesAndOpensTheWallet() throws Exception {
        MultiHomeScreenActivity home = Robolectric.buildActivity(MultiHomeScreenActivity.class).setup().get();
        PlaceHolderView tiles = home.findViewById(R.id.segments);
        // Four tiles; the second of them is Food.
        Backend.waitFor(() -> tiles.getViewResolverCount() == 4);
        shadowOf(getMainLooper()).idle();
        TextView food = (TextView) tiles.getChildAt(1).findViewById(R.id.tvModuleName);
        assertEquals("Food", food.getText().toString());

        // Idling after the click lets the list redraw the tiles before their colours are read.
        tiles.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(home.getColor(R.color.white), ((TextView) tiles.getChildAt(1).findViewById(R.id.tvModuleName)).getCurrentTextColor());
        assertEquals(home.getColor(R.color.colorPrimary), ((TextView) tiles.getChildAt(0).findViewById(R.id.tvModuleName)).getCurrentTextColor());

        home.findViewById(R.id.wallet_entry).performClick();
        // The wallet entry starts WalletActivity.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
    }
}
