/*
 * Parses a bidding banner request, attaches a load listener and a bid callback, then reports no
 * fill and a lost bid. The test checks that the item ends failed and that the listeners heard the
 * error and then the loss. A second test checks that parse refuses text that is not JSON, and
 * refuses an empty input.
 */
package ad.core.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.view.AdAssets;

/** A request read from the dispatch, its no-fill answer reaching the load listener, and the bid outcome. */
@RunWith(RobolectricTestRunner.class)
public class AdItemTest {

    @Test
    public void noFillReachesTheLoadListenerAndBidLossTheBidder() {
        AdItem item = new AdItem();
        // The id arrives as the string "7" and is read back as the int 7; bidding "1" makes
        // isBidding true.
        assertTrue(item.parse("{\"id\":\"7\",\"type\":\"banner\",\"source\":\"gdt\",\"bidding\":\"1\",\"price\":\"120\"}"));
        assertEquals(7, item.getId());
        assertEquals("gdt", item.getSourceName());
        assertTrue(item.isBidding());

        // Both listeners append to this one list, so its final string shows the order of the calls
        // across them.
        List<String> heard = new ArrayList<>();
        item.setLoadListener(new AdItem.LoadListener() {
            @Override
            public void onError(String code, String message) {
                heard.add("error " + code);
            }

            @Override
            public void onLoaded(AdAssets data) {
                heard.add("loaded");
            }
        });
        item.setBidCallback(new AdItem.AdBidCallback() {
            @Override
            public void onWin() {
                heard.add("win");
            }

            @Override
            public void onFail() {
                heard.add("lose");
            }
        });
        item.onLoadStart();
        // The code "1" reaches onError unchanged, giving the entry "error 1".
        item.onNoAdError("1", "no fill");
        item.onBidFailed("", "");

        assertEquals(AdItem.STATE_FAILED, item.getState());
        // No "loaded" or "win" entry appears: only the error and loss callbacks fired.
        assertEquals("[error 1, lose]", heard.toString());
    }

    @Test
    public void notJsonIsRefused() {
        assertFalse(new AdItem().parse("not json"));
        assertFalse(new AdItem().parse(""));
    }
}
