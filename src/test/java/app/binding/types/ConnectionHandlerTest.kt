package app.binding.types

import ad.core.slot.AdItem
import ad.core.slot.AuthStore
import app.ads.loader.Settings2
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.lifecycle3.TransferServiceImpl
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.net.model.request.Rule
import app.net.model.request.RuleSet
import com.app.host.bridge.AdNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The per-slot load (ConnectionHandler): a fill the ad library reports is kept as cached,
 * so the end of the load that follows it is no failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConnectionHandlerTest.FillingAdNative::class], instrumentedPackages = ["com.app.host.bridge"])
class ConnectionHandlerTest {

    /** The app's native ad library is not in this build: here it accepts every request. */
    @Implements(AdNative::class)
    class FillingAdNative {
        companion object {
            @JvmStatic
            @Implementation
            fun hasAd(adKey: String?): Boolean = true

            @JvmStatic
            @Implementation
            fun requestAd(adKey: String?): Int = 0
        }
    }

    private val results = mutableListOf<PermissionResult>()
    private val callback = object : ItemConsumer<Tagged<LoadRequest>> {
        override fun accept(item: Tagged<LoadRequest>) {
            results.add(item.permission)
        }
    }

    @After
    fun clearRules() {
        Settings2.instance.ruleSetLiveData.value = null
    }

    private fun startLoad() {
        Settings2.instance.ruleSetLiveData.value = Resource.success(RuleSet(listOf(Rule("home_banner", "", "1"))))
        TransferServiceImpl().checkSession(LoadRequest("home_banner"), callback)
    }

    @Test
    fun aFillIsCachedSoTheLoadsEndIsNoFailure() {
        startLoad()
        assertEquals(emptyList<PermissionResult>(), results)

        // The ad library reports the fill, then the end of the load.
        val item = AdItem().apply { placement = "home_banner" }
        AuthStore.getInstance().notifyClosed(item)
        AuthStore.getInstance().finishCallback("home_banner")

        assertEquals(listOf(PermissionResult.LOADED), results)
    }

    @Test
    fun aLoadEndingWithoutFillFails() {
        startLoad()

        AuthStore.getInstance().finishCallback("home_banner")

        assertEquals(listOf(PermissionResult.FAILED), results)
    }

    @Test
    fun anAdShownUnderItsKeyWithBlanksReachesTheLoad() {
        Settings2.instance.ruleSetLiveData.value = Resource.success(RuleSet(listOf(Rule("feed_banner", "", "2"))))
        TransferServiceImpl().checkSession(LoadRequest("feed_banner"), callback)

        val item = AdItem()
        AuthStore.getInstance().showAd("feed_banner ", item, null, null)
        AuthStore.getInstance().notifyClosed(item)
        AuthStore.getInstance().finishCallback("feed_banner")

        assertEquals(listOf(PermissionResult.LOADED), results)
    }
}
