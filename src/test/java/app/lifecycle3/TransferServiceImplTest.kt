package app.lifecycle3

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.host3.ViewGroupHost
import app.binding.callback.ItemConsumer
import com.app.host.bridge.AdNative
import app.binding.callback.Resource
import app.ads.loader.Settings2
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.net.model.request.Rule
import app.net.model.request.RuleSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The dispatch layer: a load request goes through the ad service (StatusTask, the
 * dispatch queue, the per-slot loader, the SDK store) and, with no network filling it, the
 * caller hears a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TransferServiceImplTest.NoAdNative::class], instrumentedPackages = ["com.app.host.bridge"])
class TransferServiceImplTest {

    /** The app's native ad library is not in this build: here it knows no ad for any key. */
    @Implements(AdNative::class)
    class NoAdNative {
        companion object {
            @JvmStatic
            @Implementation
            fun hasAd(adKey: String?): Boolean = false
        }
    }

    private val service = TransferServiceImpl()
    private val results = mutableListOf<Tagged<LoadRequest>>()
    private val callback = object : ItemConsumer<Tagged<LoadRequest>> {
        override fun accept(item: Tagged<LoadRequest>) {
            results.add(item)
        }
    }

    @After
    fun clearRules() {
        Settings2.instance.ruleSetLiveData.value = null
    }

    @Test
    fun loadThroughTheDispatchQueueEndsInNoFill() {
        Settings2.instance.ruleSetLiveData.value = Resource.success(RuleSet(listOf(Rule("home_banner", "", "1"))))

        val started = service.checkSession(LoadRequest("home_banner"), callback)

        assertTrue(started)
        assertEquals(1, results.size)
        assertEquals(PermissionResult.FAILED, results[0].permission)
        assertEquals("home_banner", results[0].value.url)
        assertEquals(0, service.parseStatus("home_banner"))
    }

    @Test
    fun requestFailsAtOnceWithoutRulesOrWithAnUnknownSlot() {
        assertFalse(service.checkSession(LoadRequest("home_banner"), callback))

        Settings2.instance.ruleSetLiveData.value = Resource.success(RuleSet(listOf(Rule("feed", "", "1"))))
        assertFalse(service.checkSession(LoadRequest("home_banner"), callback))

        assertEquals(listOf(PermissionResult.FAILED, PermissionResult.FAILED), results.map { it.permission })
    }

    // A screen's slot request starts its load when the screen is created: with no network filling it, the screen hears a failure.
    @Test
    fun screenRequestLoadsOnCreateAndEndsInNoFill() {
        Settings2.instance.ruleSetLiveData.value = Resource.success(RuleSet(listOf(Rule("home_banner", "", "1"))))
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.CREATED

        service.fetchSession(LoadRequest("home_banner", owner), ViewGroupHost(FrameLayout(RuntimeEnvironment.getApplication())), callback)

        assertTrue(results.isNotEmpty())
        assertTrue(results.all { it.permission == PermissionResult.FAILED && it.value.url == "home_banner" })
    }
}
