/*
 * Starts the app from its launcher intent and checks the SDK start-up path. SdkModules must end up
 * holding the expected implementations, the ad core must count one started screen, and the native
 * ad library's init must run exactly once. A Robolectric shadow replaces AdNative.initAd with a
 * counter, so the test observes the init without the native library. The loading page's route is
 * named first so the start-up reaches the loading screen's steps. The main looper is then advanced
 * until the counter moves or the time runs out.
 */
package com.dkj.wfmrmfl

import ad.core.common.base.manager.SdkModules
import ad.core.slot.AdController
import android.content.Intent
import android.os.Looper
import app.ad.lifecycle.AdLifecycleService
import app.sdk.analytics.AnalyticsServiceImpl
import app.sdk.module.PluginManagerLifecycleAdapter
import app.sdk.platform.PlatformLifecycleAdapter
import com.app.host.bridge.AdNative
import com.ixtebex.zeb.HostActivity
import com.ixtebex.zeb.HostActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** The start puts the SDK modules in their slots, hands them the app's lifecycle, and the loading screen's SDK step inits them. */
// The start-up's attach, create and init run once per process; instrumenting SdkBootstrap's package too gives
// this test a sandbox of its own, so they run here whatever tests ran before.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SdkStartTest.NativeAdLibrary::class], instrumentedPackages = ["com.app.host.bridge", "analytics.report.net.config"])
class SdkStartTest {

    /** The app's native ad library is not in this build: here it only counts its inits. */
    @Implements(AdNative::class)
    class NativeAdLibrary {
        companion object {
            /**
             * Counts calls to the shadowed initAd; the assertion expects exactly one.
             */
            var inits = 0

            @JvmStatic
            @Implementation
            fun initAd() {
                // Replaces the library's initAd with only this count, so no native code runs.
                inits++
            }
        }
    }

    @Test
    fun startFillsTheSlotsAndTheSdkStepInitsTheAdCore() {
        // the loading page's hidden route, named as HostActivityTest does, so the start reaches its steps
        HostActivityTest.nameLoadingPageRoute()

        val app = RuntimeEnvironment.getApplication()
        // The intent is explicit, so no package-manager resolution is needed to build
        // HostActivity.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, HostActivity::class.java.name)
        Robolectric.buildActivity(HostActivity::class.java, launch).setup()
        // Allows up to 120 steps of 250 ms, that is 30 s of simulated time. Once an init has been
        // counted, the remaining iterations return at once without advancing the clock, so no
        // later work runs before the checks.
        repeat(120) {
            if (NativeAdLibrary.inits > 0) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }

        // Each slot is checked by type only: the start must have put these implementations in
        // place.
        assertTrue(SdkModules.hostModule is AdLifecycleService)
        assertTrue(SdkModules.sdkListener is PluginManagerLifecycleAdapter)
        assertTrue(SdkModules.lifecycleCallbacks is PlatformLifecycleAdapter)
        assertTrue(SdkModules.actionModule is AnalyticsServiceImpl)
        // the ad core heard the application's create (it counts the started screens) and was initialised once
        assertEquals(1, AdController.getActivityCount(AdController.getInstance()))
        assertEquals(1, NativeAdLibrary.inits)
    }
}
