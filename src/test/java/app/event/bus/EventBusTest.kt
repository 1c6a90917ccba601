package app.event.bus

import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    class FailingSubscriber {
        var calls = 0

        @Subscribe
        fun onEvent(event: String) {
            calls++
            throw IllegalStateException(event)
        }
    }

    // A subscriber's handler that throws is caught and logged by the bus; nothing reaches the main thread's
    // uncaught-exception handler, which on a device ends the app.
    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun throwingHandlerDoesNotReachTheMainThread() {
        val main = Looper.getMainLooper().thread
        val uncaught = mutableListOf<Throwable>()
        val previous = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught.add(e) }
        val bus = EventBus()
        val subscriber = FailingSubscriber()
        bus.register(subscriber)
        try {
            val post = GlobalScope.launch(Dispatchers.Main) { bus.postEventAsync("event") }
            val deadline = System.currentTimeMillis() + 10_000
            while ((!post.isCompleted || subscriber.calls == 0) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            ShadowLooper.idleMainLooper()

            assertTrue(post.isCompleted)
            assertEquals(1, subscriber.calls)
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            main.uncaughtExceptionHandler = previous
        }
    }
}
