package app.net.model

import android.view.View
import app.binding.callback.ItemConsumer
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.net.model.request.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** BaseView's dispatch on its own release(): a failed load hides the view and still tells the listener. */
@RunWith(RobolectricTestRunner::class)
class BaseViewTest {

    @Test
    fun failedEventReachesTheAttachedListenerAfterRelease() {
        val context = RuntimeEnvironment.getApplication()
        val shown = View(context)
        val loader = object : BaseView(context) {
            override fun onDetach() {}
        }
        loader.bind(Rule("unit", "", ""), CardItem(1, "", "", shown, 0, null, "", "", null))
        val events = mutableListOf<Tagged<LoadRequest>>()
        loader.attach(shown, ItemConsumer { events.add(it) })

        loader.dispatch(PermissionResult.FAILED, "no fill")

        assertEquals(listOf(PermissionResult.FAILED), events.map { it.permission })
        assertEquals(View.GONE, shown.visibility)
    }
}
