package app.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import okhttp3.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four redirect/cache clients: those asked without cache have none, the caching ones share one disk cache. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientProviderTest {

    @Test
    public void clientsWithoutCacheHaveNoneAndCachingOnesShareOne() {
        HttpClientProvider.initContext(RuntimeEnvironment.getApplication());

        assertNull(HttpClientProvider.buildClient(true, false).cache());
        assertNull(HttpClientProvider.buildClient(false, false).cache());
        Cache cache = HttpClientProvider.buildClient(true, true).cache();
        assertNotNull(cache);
        assertSame(cache, HttpClientProvider.buildClient(false, true).cache());
    }
}
