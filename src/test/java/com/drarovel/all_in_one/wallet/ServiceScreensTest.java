/*
 * Starts NoServiceAvailableActivity and ServiceLoadingActivity under Robolectric without the
 * in-process backend. The notice shows the text passed in its no_service extra, and the loading
 * screen is still open after setup.
 */
package com.drarovel.all_in_one.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.NoServiceAvailableActivity;
import com.drarovel.all_in_one.multiService.ui.ServiceLoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service loading screen and the no-service notice start and show what their code sets. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    @Test
    public void noServiceNoticeShowsItsTextAndTheLoadingScreenStarts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoServiceAvailableActivity.class)
                .putExtra("no_service", "No service in your area yet");
        NoServiceAvailableActivity notice = Robolectric.buildActivity(NoServiceAvailableActivity.class, intent).setup().get();
        assertEquals("No service in your area yet", ((TextView) notice.findViewById(R.id.no_Service_text)).getText().toString());

        ServiceLoadingActivity loading = Robolectric.buildActivity(ServiceLoadingActivity.class).setup().get();
        // Not finishing right after setup means the loading screen did not close itself during
        // create, start or resume.
        assertTrue(!loading.isFinishing());
    }
}
