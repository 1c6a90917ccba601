/*
 * Reads AppContext.application on every call instead of keeping its own copy.
 */
package app.common.lib.base.env.context

import android.content.Context
import app.base.ui.AppContext

/** The application context, as SdkManager reads it. */
object ContextHolder {
    @JvmStatic
    fun getContext(): Context = AppContext.application
}
