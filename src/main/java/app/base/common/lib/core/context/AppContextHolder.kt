/*
 * Each call reads the application anew from AppContext.getApplication; nothing is cached here.
 */
package app.base.common.lib.core.context

import android.content.Context
import app.base.ui.AppContext

/** The application context, as SdkManager reads it. */
object AppContextHolder {
    @JvmStatic
    fun context(): Context = AppContext.getApplication()
}
