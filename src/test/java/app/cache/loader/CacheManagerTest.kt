/*
 * Follows one ad request from a screen, through CacheManager, to the ad page activity and back to
 * the screen's callback. The callback is a dynamic proxy that logs each method name with its first
 * argument, so any callback method can be matched afterwards. The page is built from the intent
 * the host recorded and given a second of main-looper time. It is then destroyed, which is when
 * the result reaches the callback.
 */
package app.cache.loader

import androidx.fragment.app.FragmentActivity
import app.events.ViewHolderCallback
import app.net.model.request.LoadRequest
import com.renbezo.su.PageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** A screen's ad request goes through CacheManager (the app's start hands it AdLoaderBridge) to the ad page; with no fill the screen hears an error. */
@RunWith(RobolectricTestRunner::class)
class CacheManagerTest {

    @Test
    fun screenRequestOpensTheAdPageAndEndsAsNoFill() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<Pair<String, LoadRequest>>()
        // Each call is logged as its method name paired with its first argument, cast to
        // LoadRequest. Returning null suits methods with no return value.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewHolderCallback::class.java)) { _, m, args ->
            calls.add(m.name to args[0] as LoadRequest); null
        } as ViewHolderCallback

        // This call issues the request for page_slot, as the next assertion shows by finding the
        // ad page started from the host.
        CacheManager.instance.removeListener(host, "page_slot", callback)

        // Robolectric records started activities instead of launching them, so the intent is read
        // from the host's shadow.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PageActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(PageActivity::class.java, started).setup()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The failed load finishes the page; its result goes out as the page is destroyed.
        assertTrue(page.get().isFinishing)
        page.destroy()

        // The call log doubles as the failure message, so a mismatch shows which callbacks did
        // arrive.
        assertTrue(calls.toString(), calls.any { it.first == "onError" && it.second.url == "page_slot" })
    }
}
