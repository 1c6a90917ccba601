/*
 * Wraps a route request so the caller's argument block can only add Serializable extras. All four
 * methods end in the same request.putExtra call.
 */
package app.dialog.base.intent

import com.didi.drouter.router.Request
import java.io.Serializable

/** The arguments handed to the page a DialogLauncher opens (extras of its route request). */
class DialogIntent(private val request: Request) {

    fun putArgument(key: String, value: Serializable) {
        request.putExtra(key, value)
    }

    fun put(key: String, value: Serializable) = putArgument(key, value)

    fun putString(key: String, value: String) = putArgument(key, value)

    fun putSerializable(key: String, value: Serializable) = putArgument(key, value)
}
