/*
 * Covers the loader singleton and the lifecycle hub. A view-group ad for a slot with no rule
 * returns no handle, reports one FAILED result naming the slot, and adds nothing to the group. A
 * timed request carries its timeout and fails. The hub finds rules only in the rule set the
 * settings currently hold.
 */
package app.ads.loader

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.callback.Resource
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.net.model.request.Rule
import app.net.model.request.RuleSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A screen hands an ad slot to the loader (the app's start hands it TransferServiceImpl); with no rule for the slot, the screen hears a failure and goes on. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    /**
     * A minimal lifecycle owner built with createUnsafe, which skips main-thread checks, stands in
     * for a screen.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun slotWithNoFillReportsFailureToTheScreen() {
        val results = mutableListOf<Tagged<LoadRequest>>()
        val group = FrameLayout(RuntimeEnvironment.getApplication())

        val handle = AdLoader.getInstance().createViewGroupAd("home_banner", group, owner) { results.add(it) }

        // The failure is reported before createViewGroupAd returns null.
        assertNull(handle)
        assertEquals(1, results.size)
        assertEquals(PermissionResult.FAILED, results[0].permission)
        // The slot key travels in the request's url field.
        assertEquals("home_banner", results[0].value.url)
        assertEquals(0, group.childCount)
        assertFalse(AdLoader.getInstance().isLoaded("home_banner"))
    }

    @Test
    fun requestWithTimeoutCarriesTheTimeoutAndFails() {
        var seen: Tagged<LoadRequest>? = null
        val started = AdLoader.getInstance().requestAdWithTimeout("splash", 3000L) { seen = it }

        // false means the request did not start; the callback still ran, carrying the 3000 ms
        // timeout.
        assertFalse(started)
        assertEquals(3000L, seen!!.value.timeout)
        assertEquals(PermissionResult.FAILED, seen!!.permission)
    }

    @Test
    fun hubReadsRulesOfTheCurrentRuleSet() {
        val settings = Settings2.instance
        val hub = AppLifecycleHub.getInstance()
        // With the rule set cleared first, no rule is found and the slot is not blocked.
        settings.ruleSetLiveData.value = null
        assertNull(hub.findRule("feed"))
        assertFalse(settings.isBlocked("feed"))

        val strict = Rule("feed", "", "1")
        settings.ruleSetLiveData.value = Resource.success(RuleSet(listOf(strict)))

        assertEquals(strict, hub.findRule("feed"))
        assertNull(hub.findRule("other"))
        // Hidden type names decode to "": a rule of that type counts as strict, so the slot is blocked.
        assertTrue(settings.isBlocked("feed"))
        assertTrue(hub.getConfig()!!.isStrictType(strict.type))
        // Cleared again so the shared settings do not carry this rule into other tests.
        settings.ruleSetLiveData.value = null
    }
}
