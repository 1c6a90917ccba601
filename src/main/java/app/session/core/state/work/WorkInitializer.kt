package app.session.core.state.work

import androidx.work.Configuration
import androidx.work.WorkManager
import app.base.common.lib.core.context.AppContextHolder

/** Makes sure WorkManager is set up before SdkManager schedules its workers. */
object WorkInitializer {
    @JvmStatic
    fun init() {
        val context = AppContextHolder.context()
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
    }
}
