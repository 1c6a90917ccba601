/*
 * Checks that EventDispatcher forwards only keys from its allowed list to RemoteConfig's
 * listeners, in dispatch order. An unlisted key and an empty key are both dropped, so only
 * open_wifi and speed_test are recorded.
 */
package app.event;

import static org.junit.Assert.assertEquals;

import app.storage.MmkvStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    @Test
    public void onlyAllowedEventsReachTheRemoteConfigListener() {
        MmkvStore.init(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        RemoteConfig.getInstance().addListener((key, params) -> seen.add(key));
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        // The keys are copied into a resizable ArrayList, since Arrays.asList alone gives a
        // fixed-size view.
        dispatcher.setAllowedKeys(new ArrayList<>(Arrays.asList("open_wifi", "speed_test")));

        dispatcher.dispatchEvent("open_wifi", new HashMap<>());
        dispatcher.dispatchEvent("not_listed", new HashMap<>());
        dispatcher.dispatchEvent("", new HashMap<>());
        dispatcher.dispatchEvent("speed_test", new HashMap<>());

        assertEquals(Arrays.asList("open_wifi", "speed_test"), seen);
    }
}
