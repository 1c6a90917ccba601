package ad.core.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.image.BoxAdUtil;
import app.storage.MmkvStore;
import com.text.codec.StringCipher;

/** An ad's load and close reach the screens that listen through the ad controller (AdActivity closes on it). */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @Test
    public void loadAndCloseReachTheListeningScreens() {
        final List<Integer> heard = new ArrayList<>();
        AdController.getInstance().addADParamCallback(new AdController.ADParamCallback() {
            @Override
            public void onClicked2(AdItem item) {
            }

            @Override
            public void onNativeLoaded2(AdItem item) {
            }

            @Override
            public void onOpenResult(AdItem item, OpenStatus status, AdInfo2 info) {
            }

            @Override
            public void onStatusChanged(AdItem item, int state) {
                heard.add(state);
            }
        });
        AdItem item = new AdItem();
        item.parse("{\"id\":\"9\",\"type\":\"banner\",\"source\":\"gdt\"}");

        item.onLoaded();
        item.onClosed();

        assertEquals(2, heard.size());
        assertEquals(AdItem.STATE_LOADED, (int) heard.get(0));
        assertEquals(AdItem.STATUS_CLOSE, (int) heard.get(1));
    }

    @Test
    public void boxAdDailyResetStoresTheResetTime() {
        long before = System.currentTimeMillis();

        BoxAdUtil.resetDaily();

        assertTrue(MmkvStore.getLong(StringCipher.decode(new byte[]{}, 216), 0L) >= before);
    }
}
