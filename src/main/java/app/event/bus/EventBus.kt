/*
 * Keeps a set of subscriber objects and delivers events to them by reflection. postEventAsync runs
 * on the IO dispatcher and walks each registered subscriber. For each method declared with
 * @Subscribe whose first parameter type name equals the event's class name, it invokes that method
 * on the Main dispatcher. Register and unregister are synchronized, but posting iterates the
 * copy-on-write set without locking, so changes made during a post are not seen by that pass. One
 * shared instance is reached through getInstance.
 */
package app.event.bus

import app.sdk.core.common.base.logbackend.LogHelper
import app.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.StringCodec
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArraySet

class EventBus {
    /**
     * A set, so registering the same object twice keeps one entry; its iterators walk a snapshot
     * taken when iteration starts.
     */
    private val subscribers = CopyOnWriteArraySet<Any>()

    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
        LogHelper.logWarning(
            StringCodec.decode(byteArrayOf(), 61),
            StringCodec.decode(byteArrayOf(), 71) + subscriber + StringDecoder.decode(byteArrayOf(), 68) + subscribers.size
        )
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    /**
     * Both catches sit outside the loop, so a failing delivery also stops delivery to every later
     * subscriber of this event.
     */
    suspend fun postEventAsync(event: Any) = withContext(Dispatchers.IO) {
        try {
            for (subscriber in subscribers) {
                LogHelper.logWarning(
                    StringCodec.decode(byteArrayOf(), 62),
                    StringDecoder.decode(
                        byteArrayOf(
                            67, 109, 77, 83, 98, 119, 90, 77, 80, 102, 55, 43, 52, 97, 90, 100, 90,
                            107, 57, 102, 111, 85, 79, 43, 98, 105, 118, 79, 53, 103, 61, 61, 10
                        ),
                        167
                    ) + subscriber
                )
                deliverToSubscribers(subscriber, event)
            }
        } catch (e: IllegalAccessException) {
            LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 209), StringCodec.decode(byteArrayOf(), 63) + e.message)
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            LogHelper.logWarning(StringCodec.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 35) + e.message)
            e.printStackTrace()
        }
    }

    private suspend fun deliverToSubscribers(subscriber: Any, event: Any) {
        // declaredMethods lists only methods declared on the subscriber's own class, not inherited
        // ones.
        val methods = subscriber.javaClass.declaredMethods
        for (method in methods) {
            if (method.isAnnotationPresent(Subscribe::class.java)) {
                // Only the first parameter's type is used for matching.
                val parameterType = method.parameterTypes[0]
                LogHelper.logWarning(
                    StringCodec.decode(byteArrayOf(), 215),
                    StringDecoder.decode(byteArrayOf(), 10) + event::class.java.name +
                        StringCodec.decode(byteArrayOf(), 214) + parameterType.name
                )

                // Names must match exactly, so a handler taking Any does not receive a String
                // event.
                if (event::class.java.name == parameterType.name) {
                    // 直接在 Main 线程上调用方法
                    withContext(Dispatchers.Main) {
                        method.invoke(subscriber, event)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 96)
        @get:JvmName("instanceValue")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventBus() }
        fun getInstance(): EventBus = instance
    }
}
