package com.renbezo.su

import app.net.model.request.PermissionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad page's hand-back of its result to the caller that started it. */
@RunWith(RobolectricTestRunner::class)
class PageActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pageClosedBeforeItsLoadAnswersAndFreesTheSlot() {
        val results = mutableListOf<PermissionResult>()
        PageActivity.launcher.startActivity(app, PageActivity.PageParams("closed_early")) { results.add(it.permission) }
        // closed within the one-second delay, before the load starts
        Robolectric.buildActivity(PageActivity::class.java, shadowOf(app).nextStartedActivity).setup().destroy()
        assertEquals(listOf(PermissionResult.FAILED), results)

        PageActivity.launcher.startActivity(app, PageActivity.PageParams("closed_early")) { results.add(it.permission) }

        assertEquals(listOf(PermissionResult.FAILED), results)
        assertNotNull(shadowOf(app).nextStartedActivity)
    }
}
