/*
 * Turns the preload settings on one at a time and checks that the cache hands out a preload task
 * for slot1 only when a rule set lists it, preloading is on and the rule's name is strict; no
 * earlier step is enough on its own. The shared settings instance is reset after the test.
 */
package app.ads.cache

import app.ads.loader.Settings2
import app.binding.callback.Resource
import app.net.model.request.Rule
import app.net.model.request.RuleSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preload rule: a slot gets a preload task only with preloading on and its rule listed. */
@RunWith(RobolectricTestRunner::class)
class AdCacheTest {

    private val settings = Settings2.instance
    private val cache = AdCache.getInstance()

    @After
    fun reset() {
        settings.ruleSetLiveData.value = null
        settings.setPreload(false)
        settings.strictNames.clear()
    }

    @Test
    fun preloadTaskOnlyForAListedRuleWithPreloadingOn() {
        assertNull(cache.acquire("slot1"))

        settings.ruleSetLiveData.value = Resource.success(RuleSet(listOf(Rule("feed", "", "slot1"))))
        assertNull(cache.acquire("slot1"))

        settings.setPreload(true)
        assertNull(cache.acquire("slot1"))

        settings.addStrictName("feed")
        val task = cache.acquire("slot1")
        assertTrue(task is StatusTask)
        // The task's ad data carries the rule's name, feed, which shows that the task came from
        // that rule.
        assertEquals("feed", task!!.adData.name)
        // A slot with no rule still gets nothing.
        assertNull(cache.acquire("other"))
    }
}
