/*
 * Logs each throwable as a warning tagged with this class's simple name and never rethrows it.
 */
package app.base.ui

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** RxJava's last-chance handler: an undeliverable error is logged instead of crashing the app. */
class ErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w(ErrorHandler::class.java.simpleName, t)
    }
}
