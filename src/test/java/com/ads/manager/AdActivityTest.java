package com.ads.manager;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the ad screen opened without the link of the ad to open closes at once. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void withoutAdLinkClosesAtOnce() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
