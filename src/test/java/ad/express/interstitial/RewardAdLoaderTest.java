/*
 * Loads a reward video request through a fresh loader and checks that, once the main looper has
 * run, the item is failed and loadedAds holds nothing.
 */
package ad.express.interstitial;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ad.core.slot.AdItem;

/** Baidu: a reward video request the network does not fill ends failed and leaves nothing cached. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdLoaderTest {

    @Test
    public void rewardVideoWithNoFillEndsFailed() {
        AdItem item = new AdItem();
        item.parse("{\"id\":\"5\",\"type\":\"video\",\"source\":\"baidu\"}");
        RewardAdLoader loader = new RewardAdLoader();

        loader.loadAd(item);
        ShadowLooper.idleMainLooper();

        assertEquals(AdItem.STATE_FAILED, item.getState());
        // loadedAds is read directly; the failed load added no entry.
        assertEquals(0, loader.loadedAds.size());
    }
}
