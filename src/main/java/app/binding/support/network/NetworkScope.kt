/*
 * MainScope uses the main dispatcher and a SupervisorJob; nothing here ever cancels it.
 */
package app.binding.support.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** App-wide coroutine scope on the main thread for timed jobs (TimedJobBase). */
object NetworkScope {
    @JvmField
    val scope: CoroutineScope = MainScope()
}
