package app.dialog.options

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdLoader
import app.ads.loader.SdkBridge
import app.binding.callback.ItemConsumer
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DialogLauncherTest {

    // The options sheet for a unit with no id loads nothing: it closes at once and tells its caller
    // it closed, for that unit.
    @Test
    fun sheetWithoutUnitClosesAndReportsClosed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val results = mutableListOf<Tagged<LoadRequest>>()
        DialogLauncher.showSheet("", activity.supportFragmentManager, callback = ItemConsumer { results.add(it) })
        ShadowLooper.idleMainLooper()

        assertEquals(1, results.size)
        assertEquals(PermissionResult.CLOSED, results[0].permission)
        assertEquals("", results[0].value.url)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is OptionsDialog })
    }

    // Rotating the screen while a sheet waits for its ad recreates the sheet without its arguments or its caller's
    // callback: it closes instead of crashing the recreated screen.
    @Test
    fun sheetRecreatedWithItsScreenClosesInsteadOfCrashing() {
        val loader = AdLoader.getInstance()
        val served = loader.peekValue()
        // An ad network still loading: it answers nothing yet.
        loader.setTransferService(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SdkBridge::class.java)) { _, m, _ ->
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as SdkBridge)
        try {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            DialogLauncher.showSheet("unit", controller.get().supportFragmentManager, callback = ItemConsumer { })
            ShadowLooper.idleMainLooper()
            assertNotNull(controller.get().supportFragmentManager.fragments.firstOrNull { it is OptionsDialog })

            controller.recreate()
            ShadowLooper.idleMainLooper()

            assertNull(controller.get().supportFragmentManager.fragments.firstOrNull { it is OptionsDialog })
        } finally {
            loader.setValue(served)
        }
    }
}
