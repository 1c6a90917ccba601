/*
 * Gives ToolbarActivity's manifest entry a meta-data bundle naming the plain Fragment class, then
 * starts the activity. It checks that the container holds a fragment of exactly that class and
 * that a title set on the activity shows on the toolbar.
 */
package com.talmetec

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.widget.Toolbar

/** The fragment host with a toolbar: shows the fragment its manifest entry names under its own toolbar. */
@RunWith(RobolectricTestRunner::class)
class ToolbarActivityTest {

    @Test
    fun hostShowsItsFragmentUnderItsToolbarWhichCarriesTheTitle() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        // GET_META_DATA is what makes metaData part of the returned info. The bundle is then
        // replaced, and the entry is re-registered so that later lookups of this activity return
        // the new bundle.
        val info = pm.getActivityInfo(ComponentName(app, ToolbarActivity::class.java), PackageManager.GET_META_DATA)
        // the meta-data key is a hidden string ("")
        info.metaData = Bundle().apply { putString("", Fragment::class.java.name) }
        shadowOf(pm).addOrUpdateActivity(info)

        val activity = Robolectric.buildActivity(ToolbarActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(Fragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)

        activity.title = "Tools"
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Tools", toolbar.title)
    }
}
