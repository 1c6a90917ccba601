/*
 * Checks that the default native render moves the card's media view out of its old parent into the
 * view it creates and registers it for clicks through the card's binder. It also checks that the
 * render reports the slot as shown once the slot is laid out.
 */
package androidx.appcompat.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.net.model.CardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultNativeRenderTest {

    @Test
    fun mediaViewMovesIntoTheSlotAndRegistersForClicks() {
        val ctx = RuntimeEnvironment.getApplication()
        val media = View(ctx)
        // The media starts inside another parent, so the test can see it detached when the render
        // takes it.
        val oldParent = FrameLayout(ctx).apply { addView(media) }
        val item = CardItem(1, "t", "s", media, 0, null, "l", "d", null)
        var registered: List<View>? = null
        // The binder keeps the list of views handed over on registration.
        item.binder = app.binding.callback.PairConsumer<ViewGroup, List<View>> { _, views -> registered = views }
        val slot = FrameLayout(ctx)
        val render = DefaultNativeRender()

        val root = render.createView(ctx, slot, item) as ViewGroup
        render.registerView(ctx, slot, item)

        // An Android view can have only one parent, so the old parent must be empty after the
        // move.
        assertEquals(0, oldParent.childCount)
        assertSame(media, root.getChildAt(0))
        assertEquals(listOf(media), registered)
    }

    @Test
    fun showIsReportedAfterTheSlotIsLaidOut() {
        val slot = FrameLayout(RuntimeEnvironment.getApplication())
        var shown = false
        // Nothing lays the slot out in this test, so measure and layout are called by hand to
        // trigger the report.
        DefaultNativeRender().showConsumer(slot) { shown = it }
        slot.measure(0, 0)
        slot.layout(0, 0, 100, 50)
        assertTrue(shown)
    }
}
