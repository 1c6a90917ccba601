package kuaishou.ad.agent.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/** The agents' rules: a slot id that is no number fails at once; an unfilled request fails and leaves nothing to show. */
@RunWith(RobolectricTestRunner.class)
public class KsAgentTest {

    private static AdItem item(String slotId) {
        AdItem item = new AdItem();
        item.parse("{\"type\":\"video\",\"slotId\":\"" + slotId + "\"}");
        return item;
    }

    @Test
    public void unfilledOrBadSlotFailsAndCannotOpen() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppServices agent = new AppServices();

        AdItem bad = item("slot");
        agent.load(bad);
        assertEquals(AdItem.STATE_FAILED, bad.getState());
        assertEquals("slot", bad.getLastErrorMessage());

        AdItem unfilled = item("5120001");
        unfilled.onLoadStart();
        agent.load(unfilled);
        assertEquals(AdItem.STATE_LOADING, unfilled.getState());
        ShadowLooper.idleMainLooper();
        assertEquals(AdItem.STATE_FAILED, unfilled.getState());

        unfilled.onLoadStart();
        agent.open(unfilled, new AdContext() {
            @Override
            public void attachView(View view, String adId) {
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        });
        assertEquals(AdItem.STATE_FAILED, unfilled.getState());
    }
}
