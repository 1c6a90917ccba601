/*
 * Reads string resources through the Application that AppContext holds.
 */
package app.resource

import android.content.res.Resources
import androidx.annotation.StringRes
import app.fragment.support.AppContext

object ResourceHelper {
   fun getString6(@StringRes id: Int): String {
        return resources2.getString(id)
    }

    /**
     * Fetched again on each access, so AppContext.init must run first.
     */
    val resources2: Resources
        get() = AppContext.application.resources
}
