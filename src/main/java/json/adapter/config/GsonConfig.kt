/*
 * configure returns the same Gson instance it receives, with nothing added.
 */
package json.adapter.config

import com.google.gson.Gson

/** Shared Gson set-up; the app registers no extra adapters on the default instance. */
object GsonConfig {
    @JvmStatic
    fun configure(gson: Gson): Gson = gson
}
