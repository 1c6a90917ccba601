package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Native ads that react to tilting: events are throttled, and only the ad nearest the screen's middle is told.
@RunWith(RobolectricTestRunner.class)
public class NativeAdRotationManagerTest {

    @Test
    public void passesAtMostOnceEvery500ms() {
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertTrue(NativeAdRotationManager.tryPassThrottle());
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertFalse(NativeAdRotationManager.tryPassThrottle());
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        assertTrue(NativeAdRotationManager.tryPassThrottle());
    }

    @Test
    public void tellsOnlyTheVisibleAdNearestTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        View top = new View(activity);
        View middle = new View(activity);
        list.addView(top, new LinearLayout.LayoutParams(100, 100));
        list.addView(middle, new LinearLayout.LayoutParams(100, 200));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> told = new ArrayList<>();
        NativeAdRotationManager.AngleListener topListener = angle -> told.add("top " + angle);
        NativeAdRotationManager.AngleListener middleListener = angle -> told.add("middle " + angle);
        NativeAdRotationManager manager = NativeAdRotationManager.getInstance();
        manager.registerView(5f, top, topListener);
        manager.registerView(5f, middle, middleListener);
        try {
            NativeAdRotationManager.dispatchAngle(manager, 30.0);
            assertEquals(1, told.size());
            assertEquals("middle 30.0", told.get(0));
        } finally {
            manager.unregisterView(topListener);
            manager.unregisterView(middleListener);
        }
    }

    @Test
    public void skipsAnAdWhoseViewWasCollected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View ad = new View(activity);
        activity.setContentView(ad);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> told = new ArrayList<>();
        NativeAdRotationManager.AngleListener goneListener = angle -> told.add("gone " + angle);
        NativeAdRotationManager.AngleListener adListener = angle -> told.add("ad " + angle);
        NativeAdRotationManager manager = NativeAdRotationManager.getInstance();
        manager.registerView(5f, new View(activity), goneListener);
        manager.registerView(5f, ad, adListener);
        try {
            // What the collector does to the first view, which nothing else holds.
            NativeAdRotationManager.ViewEntry.getViewRef(
                    (NativeAdRotationManager.ViewEntry) NativeAdRotationManager.getViewEntries(manager).get(0)).clear();
            NativeAdRotationManager.dispatchAngle(manager, 30.0);
            assertEquals(1, told.size());
            assertEquals("ad 30.0", told.get(0));
        } finally {
            manager.unregisterView(goneListener);
            manager.unregisterView(adListener);
        }
    }
}
