package app.binding.callback

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Skips the first value and forwards every later one to the wrapped observer.
class OneTimeObserver<T>(private val observer: Observer<T>) : Observer<T> {

    // Starts as true and is set to false by the first onChanged() call.
    private val pending = AtomicBoolean(true)

    override fun onChanged(t: T) {
        if (!pending.getAndSet(false)) {
            observer.onChanged(t)
        }
    }
}
