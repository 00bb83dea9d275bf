/*
 * Checks that choosing in the sort sheet and the filter sheet updates SortFilterActivity's summary
 * text and then closes the sheet. openSheet presses the host's button and lets the main looper
 * commit the fragment. It then finds the sheet by its tag and lays it out, so that options can be
 * found by their text. After each apply, the test idles again and checks both the host's text and
 * that the tagged fragment has been removed.
 */
package com.drarovel.all_in_one.handyman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.SortFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sort sheet's and the filter sheet's answers reach their host. */
@RunWith(RobolectricTestRunner.class)
public class SortFilterSheetsTest {

    /**
     * The sheet is a tagged fragment, so findFragmentByTag throws NullPointerException here if the
     * button did not add one under that tag.
     */
    private View openSheet(SortFilterActivity host, int button, String tag) {
        host.findViewById(button).performClick();
        // Showing the sheet is a posted fragment transaction, so it only exists after the main
        // looper runs.
        shadowOf(getMainLooper()).idle();
        View sheet = host.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // Laid out so that Handyman.find can match the option texts inside the sheet.
        Handyman.layout(sheet);
        return sheet;
    }

    @Test
    public void theAppliedSortReachesTheHost() {
        SortFilterActivity host = Robolectric.buildActivity(SortFilterActivity.class).setup().get();
        View sheet = openSheet(host, R.id.sort_button, "sort");
        // The sort apply button stays hidden until a sort option has been chosen.
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_apply_Sort).getVisibility());

        Handyman.find(sheet, "Prices : high to low").performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_apply_Sort).getVisibility());
        sheet.findViewById(R.id.btn_apply_Sort).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("Sorted by: Prices : high to low", ((TextView) host.findViewById(R.id.sort_filter_text)).getText().toString());
        // Applying the sort dismisses the sheet, so no fragment with tag "sort" remains.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("sort"));
    }

    @Test
    public void applyShowsOnlyWhileAFilterIsTickedAndTheTicksReachTheHost() {
        SortFilterActivity host = Robolectric.buildActivity(SortFilterActivity.class).setup().get();
        View sheet = openSheet(host, R.id.filter_button, "filter");
        View apply = sheet.findViewById(R.id.apply_text);
        // Ticking one filter shows Apply, and unticking it hides Apply again, so visibility
        // follows whether at least one filter is ticked.
        Handyman.find(sheet, "Hourly price").performClick();
        assertEquals(View.VISIBLE, apply.getVisibility());
        Handyman.find(sheet, "Hourly price").performClick();
        assertEquals(View.GONE, apply.getVisibility());
        // Only "Available now" is ticked when Apply is pressed, so the summary lists just that one
        // filter.
        Handyman.find(sheet, "Available now").performClick();
        apply.performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("Filters: Available now", ((TextView) host.findViewById(R.id.sort_filter_text)).getText().toString());
        Fragment gone = host.getSupportFragmentManager().findFragmentByTag("filter");
        assertNull(gone);
    }
}
