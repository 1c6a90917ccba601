package com.kwad.sdk.core.webview.client;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewClientTest {
    @Test
    public void loadStartedOneSecondAgoIsStillWithinTheTimeout() {
        AdWebViewClient.ClientConfig config =
                new AdWebViewClient.ClientConfig(RuntimeEnvironment.getApplication()).enableTimeout(true);
        config.setLoadStartTime(System.currentTimeMillis() - 1000L);

        assertTrue(config.isWithinTimeout());
    }
}
