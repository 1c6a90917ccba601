package app.util.lazy

import com.k.y.lerq

/**
 * Base lazy container.
 *
 * Only `create()` must be implemented by subclasses. `getOrCreate()` reads the value and
 * performs the lazy initialization.
 *
 * Use [getOrCreate] for safe lazy init. Use [setValue] with caution:
 * it replaces the cached value directly and is not synchronized.
 */
abstract class LazyValue<T> {

    companion object {
        @JvmField
        val LOOKUP_KEY: String = lerq.oOOOoOOO(byteArrayOf(), 142)
    }

    @Volatile
    private var value: T? = null
    private val lock = Any()

    fun getOrCreate(): T {
        value?.let { return it }
        return synchronized(lock) {
            value ?: create().also { value = it }
        }
    }

    fun peekValue(): T? = value

    // Direct write without lock, may break lazy safety.
    fun setValue(value: T?) {
        this.value = value
    }

    // Direct cache write without lock, may break lazy safety.
    fun setCachedValue(value: T?) {
        this.value = value
    }

    abstract fun create(): T
}
