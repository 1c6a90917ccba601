/*
 * Checks how FragmentHostActivity picks the fragment it shows. With no route and no meta-data it
 * must finish with an empty fragment manager. The second test rewrites the activity's manifest
 * entry through Robolectric's package manager so its meta-data names a fragment class. The host
 * must then place that class in the content view. The meta-data is installed before the activity
 * is built because the host reads it during setup().
 */
package com.app.screen

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentHostActivityTest {

    @Test
    fun hostWithNoFragmentToShowCloses() {
        // the route table has no fragment under the (hidden) key and the manifest entry names none
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        assertNull(host.fragment)
        assertTrue(host.isFinishing)
        // No fragment transaction was committed, not even one that was later removed.
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun hostShowsTheFragmentItsManifestEntryNames() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        // GET_META_DATA is passed so the returned info carries the entry's meta-data, which is
        // then replaced.
        val info = pm.getActivityInfo(ComponentName(app, FragmentHostActivity::class.java), PackageManager.GET_META_DATA)
        // the meta-data key is a hidden string ("")
        info.metaData = Bundle().apply { putString("", Fragment::class.java.name) }
        // Writes the changed entry back, so the host's own lookup of its activity info during
        // setup sees the new meta-data.
        shadowOf(pm).addOrUpdateActivity(info)

        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        assertFalse(host.isFinishing)
        // The host is expected to add the fragment into the window's content view,
        // android.R.id.content.
        val shown = host.supportFragmentManager.findFragmentById(android.R.id.content)
        // The exact class is compared, so a subclass or wrapper fragment would fail the check.
        assertEquals(Fragment::class.java, shown!!.javaClass)
    }
}
