/*
 * Drives AdDialog.showIfPossible over a Robolectric activity. A first call with a live activity
 * succeeds, and once the main looper runs, isAnyShowing turns true; a second call is then refused.
 * A null context or a finishing activity is refused outright. tearDown dismisses whatever dialog
 * is latest and tears the activity down, so the static showing state does not carry into the next
 * test.
 */
package com.kwad.components.core.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The ad dialog shows one at a time, and only over a live activity.
@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {
    /**
     * setup drives the activity through create, start and resume, so host.get() is a resumed
     * activity in each test.
     */
    private final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();

    private static AdDialog.Config config() {
        return new AdDialog.Builder().setAdTemplate(new AdTemplate()).setUrl("u").build();
    }

    @After
    public void tearDown() {
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (shown != null) {
            shown.dismiss();
        }
        host.pause().stop().destroy();
    }

    @Test
    public void showsOnceOverALiveActivityAndNotAgainWhileShowing() {
        Activity activity = host.get();

        assertTrue(AdDialog.showIfPossible(activity, config()));
        // The looper is idled so that any work showIfPossible posted runs before isAnyShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdDialog.isAnyShowing());
        assertFalse(AdDialog.showIfPossible(activity, config()));
    }

    @Test
    public void refusesWithoutContextOrWithAFinishingActivity() {
        assertFalse(AdDialog.showIfPossible(null, config()));
        Activity activity = host.get();
        // finish() only marks the activity as finishing, which is enough for showIfPossible to
        // refuse it.
        activity.finish();
        assertFalse(AdDialog.showIfPossible(activity, config()));
    }
}
