/*
 * Sets the activity up and checks that its window is one pixel by one pixel and not yet finishing.
 * It then moves the main looper's clock forward and checks that the activity has started
 * finishing.
 */
package com.talmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The one-pixel keep-alive activity closes itself after 500 ms. */
@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    @Test
    public void onePixelWindowFinishesAfterHalfASecond() {
        ActivityController<TransparentActivity> controller = Robolectric.buildActivity(TransparentActivity.class).setup();
        TransparentActivity activity = controller.get();
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        assertEquals(1, attrs.width);
        assertEquals(1, attrs.height);
        assertFalse(activity.isFinishing());

        // Runs the main-thread tasks due within 500 ms of fake time. A finish delayed by up to 500
        // ms runs here; a longer delay would fail the test.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }
}
