/*
 * Hooks the tracker into module startup. attachBaseContext stores the Application in
 * AppContextHolder. Later, onAppCreate starts lifecycle tracking and secondary usage recording,
 * but only in the main process. The remaining hooks do nothing.
 */
package app.autosize.adapt

import android.app.Application
import android.content.Context
import app.plugin.loader.ModuleInitializer
import app.plugin.loader.ModulePriorityConstants
import app.usage.timing.UsageTracker
import app.common.util.AppContextHolder

class TrackerInitializer  : ModuleInitializer {

    override fun getPriority() = ModulePriorityConstants.APP_CONTEXT.value

    override fun attachBaseContext(application: Application, baseContext: Context, isMainProcess: Boolean) {
        AppContextHolder.init(application)
    }

    override fun onAppCreate(application: Application, isMainProcess: Boolean) {
        // Other processes skip tracking entirely, so their tracker stays unregistered.
        if (!isMainProcess) return
        // This depends on AppContextHolder.init having already run in attachBaseContext.
        AppLifecycleTracker.instance.register(AppContextHolder.getApplication())
        UsageTracker.instance.initSecondaryRecord()
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
