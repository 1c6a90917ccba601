/*
 * StateItem.create builds a Resource whose status defaults to success, with no message and no
 * data.
 */
package app.system

import app.binding.callback.Resource

/** Builds the state items the app posts to its live state holders. */
object ResourceFactory {
    object StateItem {
        fun create(status: Int = Resource.SUCCESS_STATUS, message: String? = null, data: Any? = null): Resource<Any?> =
            Resource(status, message, data)
    }
}
