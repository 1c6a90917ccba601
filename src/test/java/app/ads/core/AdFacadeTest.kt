/*
 * Checks two start rules. A checked start of a reward slot that has not loaded answers DENIED and
 * opens no page. Starting the inter slot while it already waits for its page opens PageActivity
 * once, and the second call fails.
 */
package app.ads.core

import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import com.renbezo.su.PageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AdFacade's start rules: a checked start of an unloaded slot is denied; a slot already waiting for its page is not started twice. */
@RunWith(RobolectricTestRunner::class)
class AdFacadeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun checkedStartOfUnloadedSlotIsDeniedWithoutAPage() {
        var seen: Tagged<LoadRequest>? = null
        // With skipLoadedCheck false the facade checks the loaded state first, which denies this
        // unloaded slot.
        val started = AdFacade.launchRequest(app, PageActivity.PageParams("reward"), skipLoadedCheck = false) { seen = it }

        assertFalse(started)
        assertEquals(PermissionResult.DENIED, seen!!.permission)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun secondStartOfAWaitingSlotFails() {
        val results = mutableListOf<PermissionResult>()
        assertTrue(AdFacade.launchByKeyAsync(app, "inter") { results.add(it) })
        // The first call returns true and opens PageActivity, but its callback has not fired yet.
        assertEquals(PageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        AdFacade.launchByKeyAsync(app, "inter") { results.add(it) }

        // Only the second call's FAILED is heard; the first call is still waiting for its page.
        assertEquals(listOf(PermissionResult.FAILED), results)
        // The first start was already taken off the queue above, so null shows that the second
        // call opened no page.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
