package app.autosize.adapt

import android.app.Application
import android.content.Context
import app.plugin.loader.ModuleInitializer
import app.autosize.adapt.plugin.loader.priority.PriorityHolder
import app.usage.timing.UsageTracker
import app.common.util.AppContextHolder

class TrackerInitializer  : ModuleInitializer {

    override fun getPriority() = PriorityHolder.priority

    override fun attach(application: Application, context: Context, isMainProcess: Boolean) {
        AppContextHolder.init(application)
    }

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AppLifecycleTracker.instance.register(AppContextHolder.getApplication())
        UsageTracker.getInstance().init()
    }

    override fun onCreate(application: Application) {
    }

    override fun onPostCreate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
