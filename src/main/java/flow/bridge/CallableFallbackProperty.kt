/*
 * A read/write property delegate that builds its value from two Callable factories on first read
 * and caches it, while setValue replaces the cache.
 */
package flow.bridge

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class CallableFallbackProperty<T>(
    private val primaryFactory: Callable<T>,
    private val fallbackFactory: Callable<T>,
) : ReadWriteProperty<Any?, T> {

    /**
     * Null counts as not cached, so a stored null makes the next read call the factories again.
     */
    private var cachedValue: T? = null

    // Tries fallbackFactory first, then primaryFactory; the result is cached and must not be null.
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val fallbackValue = cachedValue ?: fallbackFactory.call().also { cachedValue = it }
        return (fallbackValue ?: primaryFactory.call().also { cachedValue = it })!!
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
