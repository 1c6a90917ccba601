package app.analytics.tracking

import android.app.Application
import android.content.Context
import app.cache.marker.AnalyticsTracker
import app.common.util.AppContextHolder
import app.sdk.analytics.EventDispatcher
import com.talmetec.SolarEngineTracker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The app's event reports (the capped ones once the day's count allows) reach the listeners of the analytics dispatcher. */
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    /** An analytics listener that keeps the events it hears. */
    class Recorder : SolarEngineTracker() {
        override fun init(context: Context) = true
        override fun event(context: Context, eventId: String, eventMap: HashMap<String, String>) { events += eventMap }
        companion object { val events = CopyOnWriteArrayList<Map<String, String>>() }
    }

    /** An analytics listener that keeps the sending thread inside its send of the event valued "first" until let go. */
    class SlowRecorder : SolarEngineTracker() {
        override fun init(context: Context) = true
        override fun event(context: Context, eventId: String, eventMap: HashMap<String, String>) {
            events += eventMap
            if ("first" in eventMap.values) letGo.await(5, TimeUnit.SECONDS)
        }
        companion object {
            val events = CopyOnWriteArrayList<Map<String, String>>()
            val letGo = CountDownLatch(1)
        }
    }

    // The dispatcher loads its listeners by the class names its asset XMLs hold under a hidden (empty) tag, which names
    // none here; it is handed one by name as it loads those, then started as the analytics module's init starts it.
    private fun startDispatcherWith(listener: Class<*>) {
        val app = RuntimeEnvironment.getApplication() as Application
        AppContextHolder.init(app)
        EventDispatcher::class.java.getDeclaredMethod("loadListenerClass", String::class.java, Context::class.java)
            .apply { isAccessible = true }.invoke(EventDispatcher.getInstance(), listener.name, app)
        EventDispatcher.getInstance().init(app)
        Thread.sleep(500) // its sending thread now waits for events
    }

    @Test
    fun eventPostedWhileTheThreadSendsIsSentAfterIt() {
        startDispatcherWith(SlowRecorder::class.java)

        AnalyticsTracker.trackEvent("wifi_scan", mapOf("step" to "first"))
        val sending = System.currentTimeMillis() + 5000
        while (SlowRecorder.events.none { "first" in it.values } && System.currentTimeMillis() < sending) Thread.sleep(20)
        // The sending thread is inside its send now; this event is queued and its wake-up comes before the thread waits.
        AnalyticsTracker.trackEvent("wifi_scan", mapOf("step" to "second"))
        SlowRecorder.letGo.countDown()
        val end = System.currentTimeMillis() + 5000
        while (SlowRecorder.events.none { "second" in it.values } && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(SlowRecorder.events.toString(), SlowRecorder.events.any { "second" in it.values })
    }

    @Test
    fun keyedEventReachesTheDispatchersListeners() {
        startDispatcherWith(Recorder::class.java)

        EventTracker.sendKeyedEvent("wifi_scan", "42")
        val end = System.currentTimeMillis() + 5000
        while (Recorder.events.none { "42" in it.values } && System.currentTimeMillis() < end) Thread.sleep(50)
        // The event's name and parameter keys are hidden strings (""), so the value stands under the one key "".
        assertTrue(Recorder.events.toString(), Recorder.events.any { "42" in it.values })
    }
}
