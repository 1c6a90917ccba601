/*
 * Sends a splash request through the splash manager singleton and checks that, once the main
 * looper has run, the item is failed and its last error code is "1".
 */
package ad.banner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ad.core.slot.AdItem;

/** GDT agents: a splash request the network does not fill ends failed with the network's code. */
@RunWith(RobolectricTestRunner.class)
public class GdtAgentsTest {

    @Test
    public void splashWithNoFillEndsFailedWithNetworkCode() {
        AdItem item = new AdItem();
        item.parse("{\"id\":\"3\",\"type\":\"splash\",\"source\":\"gdt\"}");

        GdtSplashAdManager.getInstance().fetchSplash(item);
        // Runs the work the fetch queued on the main looper before the state is read.
        ShadowLooper.idleMainLooper();

        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertEquals("1", item.getLastErrorCode());
    }
}
