package app.ads.loader

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ads.core.AdCallbackWrapper
import app.ads.core.AdEvent
import app.net.model.request.PermissionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 18: an ad request through the app's loader ends in the no-fill branch and the caller goes on. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    @Test
    fun viewGroupAdRequestEndsInNoFillAndCallerGoesOn() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val events = mutableListOf<AdEvent>()
        val wrapper = AdCallbackWrapper("unit") { _, event, _ -> events.add(event) }
        val group = FrameLayout(RuntimeEnvironment.getApplication())

        val handle = AdLoader.getInstance().createViewGroupAd("unit", group, owner, wrapper)

        assertNull(handle)
        assertEquals(listOf(AdEvent.FAILED), events)
        assertEquals(0, group.childCount)
    }

    @Test
    fun preloadAnswersNotLoaded() {
        var result: PermissionResult? = null
        assertFalse(AdLoader.getInstance().requestAd("unit") { result = it.permission })
        assertEquals(PermissionResult.FAILURE, result)
        assertFalse(AdLoader.getInstance().isLoaded("unit"))
    }
}
