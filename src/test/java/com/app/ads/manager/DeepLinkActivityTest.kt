/*
 * Checks that DeepLinkActivity, opened by a VIEW intent, finishes itself when its link names no
 * page it can show.
 */
package com.app.ads.manager

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private fun open(link: String): DeepLinkActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // setup() drives the activity through create, start and resume, so any finish() it calls
        // while handling the link has run before isFinishing is read.
        return Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
    }

    @Test
    fun linkWithoutPathClosesTheScreen() {
        assertTrue(open("wfmrmfl://open").isFinishing)
    }

    @Test
    fun linkNamingAnUnknownPageClosesTheScreen() {
        // the path separator is a hidden string, so any path is cut into page parts; none names a known page
        assertTrue(open("wfmrmfl://open/page/unknown/42").isFinishing)
    }
}
