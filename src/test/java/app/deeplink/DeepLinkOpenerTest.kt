/*
 * Checks DeepLinkOpener's two outcomes. An empty address answers RESULT_FALLBACK. An address
 * opened with an activity answers RESULT_STARTED and never calls the Consumer given to the
 * constructor, which would otherwise add each Uri to handed.
 */
package app.deeplink

import android.app.Activity
import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkOpenerTest {

    @Test
    fun linkIsOpenedThroughAnIntentAndEmptyLinkFallsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handed = mutableListOf<Uri>()
        val opener = DeepLinkOpener(Consumer { handed.add(it) })

        assertEquals(DeepLinkOpener.RESULT_FALLBACK, opener.openUri(""))

        // started through an intent: the consumer is skipped
        assertEquals(DeepLinkOpener.RESULT_STARTED, opener.openUri("https://example.org/page", activity))
        // Robolectric records the started intent without resolving it, so its data can be compared
        // with the parsed address.
        assertEquals(Uri.parse("https://example.org/page"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(handed.isEmpty())
    }
}
