/*
 * Three checks on the manager singleton and the native dispatch proxy. A native request with
 * nothing to fill it ends failed. Requests that are not JSON leave the size of the cached map
 * unchanged. Showing cached assets with a null view ends the item failed. Each test runs the main
 * looper before reading results.
 */
package ad.core.slot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.view.AdAssets;

/** A request through AdManager with no network adapter to fill it ends as failed. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void requestWithoutFillEndsFailed() {
        AdManager manager = AdManager.getManager();
        manager.loadAd("{\"id\":\"7\",\"type\":\"native\",\"source\":\"gdt\"}");
        // Loading finishes through the main looper, so its queued tasks run before status is read
        // by id 7.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdItem.STATE_FAILED, manager.getAdStatus(7));
    }

    @Test
    public void unreadableRequestIsNotCached() {
        AdManager manager = AdManager.getManager();
        // The size is taken before and compared after, so entries already in the shared map do not
        // matter.
        int cached = manager.getAdMap().size();
        manager.loadAd("not json");
        manager.loadAd("");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(cached, manager.getAdMap().size());
    }

    @Test
    public void cachedAssetsWithoutViewEndShowFailed() {
        AdItem item = new AdItem();
        item.parse("{\"id\":\"12\",\"type\":\"native\",\"source\":\"gdt\"}");
        NativeDispatchProxy.getInstance().putAssets(item.getId(), new AdAssets(RuntimeEnvironment.getApplication(), item));
        // The assets are cached under the item's id first, so the show finds them and then meets
        // the null view.
        NativeDispatchProxy.getInstance().showAd(item, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdItem.STATE_FAILED, item.getState());
    }
}
