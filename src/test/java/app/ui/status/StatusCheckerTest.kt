/*
 * Exercises the status task against the shared service registry singleton. The test fills the
 * registry's entry list and verbose flag by hand. Both are cleared afterwards, so later tests see
 * an empty, quiet registry.
 */
package app.ui.status

import app.ads.loader.ServiceRegistry
import app.net.model.request.Rule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StatusCheckerTest {

    private val registry = ServiceRegistry.getInstance()

    @After
    fun tearDown() {
        registry.items().clear()
        registry.verbose = false
    }

    // The status task runs only while the registry is verbose and has entries; each run posts the
    // rule type of the entry of highest priority, and the next run follows after the registry's timeout.
    @Test
    fun postsTheTypeOfTheHighestPriorityEntry() {
        val checker = StatusChecker()
        // With neither condition met, canRun is false. Turning verbose on alone is not enough
        // either, because the list is still empty.
        assertFalse(checker.canRun())
        registry.verbose = true
        assertFalse(checker.canRun())

        registry.items().add(ServiceRegistry.Entry(Rule("a", "low", ""), 1))
        registry.items().add(ServiceRegistry.Entry(Rule("b", "high", ""), 5))
        // The "high" and "tie" entries share priority 5, and the expected "high" shows that the
        // one added first wins the tie.
        registry.items().add(ServiceRegistry.Entry(Rule("c", "tie", ""), 5))
        assertTrue(checker.canRun())
        // isReady is a suspend function, so runBlocking calls it from the test thread. The status
        // value is only read after the main looper has been idled.
        assertTrue(runBlocking { checker.isReady() })
        ShadowLooper.idleMainLooper()
        assertEquals("high", registry.statusLiveData.value)
        // Passing 3 still yields exactly the registry's timeout.
        assertEquals(registry.timeoutMillis, checker.getDelay(3))
    }
}
