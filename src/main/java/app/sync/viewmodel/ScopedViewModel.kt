/*
 * Launches suspend blocks in viewModelScope, which is cancelled when the view model is cleared,
 * and catches any throwable so it only prints a stack trace; launchCatching also passes it to a
 * callback.
 */
package app.sync.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ScopedViewModel : ViewModel() {
    fun <T> launch(block: suspend () -> T): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun <T> launchCatching(block: suspend () -> T, onError: (Throwable) -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // The callback runs after the trace is printed, inside the same coroutine.
                onError(throwable)
            }
        }
    }
}
