/*
 * Covers how InitTask depends on StatusManager. After initialize() and a main-looper idle, the
 * status is false and LauncherIconRegistry holds the logo entry and its drawable. With
 * FLAG_DEBUGGABLE set, the status becomes true and a fresh InitTask's onAppCreate leaves
 * initialized false.
 */
package app.init

import android.content.pm.ApplicationInfo
import android.os.Looper
import app.base.ui.AppContext
import app.status.StatusManager
import app.widget.util.LauncherIconRegistry
import com.dkj.wfmrmfl.R
import com.velraria.LogoIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitTaskTest {

    @Test
    fun launcherRegistersTheIconVariantsOnceTheStatusIsKnown() {
        // the launcher registered InitTask; the SDK start sets the status, and a release build's lets it register the variants
        StatusManager.initialize()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, StatusManager.getStatus().value)
        // every variant key is a hidden string (""), so the last pair stands: the logo entry and its icon
        assertEquals(LogoIcon::class.java.name, LauncherIconRegistry.components[""])
        assertEquals(R.drawable.dn6, LauncherIconRegistry.icons[""])
    }

    @Test
    fun debuggableBuildRegistersNoIconVariant() {
        val app = AppContext.application
        // The debuggable flag is set on the live ApplicationInfo before initialize(), so the
        // status computed there sees it.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        StatusManager.initialize()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StatusManager.getStatus().value == true)
        val task = InitTask()
        task.onAppCreate(app, true)
        // The looper is drained before initialized is read, so any work onAppCreate posted there
        // has already run.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(task.initialized)
    }
}
