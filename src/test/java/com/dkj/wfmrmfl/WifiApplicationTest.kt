/*
 * Checks that the manifest application is WifiApplication and that its WifiAppLauncher delegate
 * has run the main-process set-up. The set-up leaves the app context set, a data source built,
 * MMKV initialised and a first launch time recorded. AppConfig and push collection stay
 * uninitialised, since no agreement has been given. The package must also have exactly one
 * launcher activity, HostActivity.
 */
package com.dkj.wfmrmfl

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.analytics.scenarios.PushManager
import app.base.ui.AppContext
import app.startup.LaunchTimeStore
import com.tencent.mmkv.MMKV
import app.core.framework.common.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiApplicationTest {

    @Test
    fun manifestApplicationStartsThroughItsLauncher() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WifiApplication)
        // The application hands its start-up to this delegate, which holds the state checked
        // below.
        val launcher = (app as WifiApplication).delegate
        assertTrue(launcher is WifiAppLauncher)
        // attachContext built the app component; onPostInit set the components up
        assertTrue(AppContext.application is WifiApplication)
        assertFalse(AppConfig.isInitialized())
        assertTrue((launcher as WifiAppLauncher).dataSource != null)
        // no agreement yet: push data collection stays off
        assertFalse(PushManager.isInitialized())
        // main process: its set-up ran (MMKV ready, first launch recorded)
        assertTrue(!MMKV.getRootDir().isNullOrEmpty())
        // A positive value shows a launch time was written during this start-up.
        assertTrue(LaunchTimeStore.getInstance().firstLaunchTime > 0)

        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val resolved = app.packageManager.queryIntentActivities(main, 0)
        // single() fails when no activity or more than one activity answers the launcher intent.
        assertEquals("com.ixtebex.zeb.HostActivity", resolved.single().activityInfo.name)
    }
}
