/*
 * Walks the ContextWrapper chain from the given context until it reaches a context that is a
 * LifecycleOwner. For example, a view's ContextThemeWrapper unwraps to its activity. A null
 * context, or a chain with no owner, gives null.
 */
package app.core.ui.base.util

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** Finds the lifecycle owner (activity) behind a view's context. */
object LifecycleOwnerFinder {

    @JvmStatic
    fun asLifecycleOwner(context: Context?): LifecycleOwner? {
        var current = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
