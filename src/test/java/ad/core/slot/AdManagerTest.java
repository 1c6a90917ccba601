package ad.core.slot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request through AdManager with no network adapter to fill it ends as failed. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void requestWithoutFillEndsFailed() {
        AdManager manager = AdManager.getManager();
        manager.loadAd("{\"id\":\"7\",\"type\":\"native\",\"source\":\"gdt\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdItem.STATE_FAILED, manager.getAdStatus(7));
    }

    @Test
    public void unreadableRequestIsNotCached() {
        AdManager manager = AdManager.getManager();
        int cached = manager.getAdMap().size();
        manager.loadAd("not json");
        manager.loadAd("");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(cached, manager.getAdMap().size());
    }
}
