/*
 * Each method mirrors an Application callback, and isMainProcess lets a module skip work outside
 * the main process. getPriority is read each time a module registers, to re-sort the list.
 */
package app.plugin.loader

import android.app.Application
import android.content.Context

/** One start-up module; [PluginManager2] hands it the application's lifecycle, by priority. */
interface ModuleInitializer {
    fun attachBaseContext(application: Application, baseContext: Context, isMainProcess: Boolean)
    fun onAppCreate(application: Application, isMainProcess: Boolean)
    fun onTerminate(application: Application)
    fun onLowMemory(application: Application)
    fun onTrimMemory(application: Application, level: Int)
    fun getPriority(): Int
}
