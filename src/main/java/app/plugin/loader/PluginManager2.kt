/*
 * A lazy singleton keeps its modules sorted by descending priority. initPlugins decides once
 * whether this is the main process, and every later dispatch reuses that flag while walking a copy
 * of the list.
 */
package app.plugin.loader

import android.app.Application
import android.content.Context
import app.net.connectivity.ProcessNames

/** Holds the start-up modules and hands each the application's lifecycle, highest priority first. */
class PluginManager2 private constructor() {

    private val modules = mutableListOf<ModuleInitializer>()
    private var mainProcess = true

    fun register(module: ModuleInitializer) {
        synchronized(modules) {
            modules.add(module)
            // Re-sorting on each add keeps the order. The sort is stable, so modules with equal
            // priority run in registration order.
            modules.sortByDescending { it.getPriority() }
        }
    }

    private fun each(action: (ModuleInitializer) -> Unit) {
        // Walking a copy lets a module register another one during a dispatch without a
        // ConcurrentModificationException; the newcomer misses that round.
        val snapshot = synchronized(modules) { modules.toList() }
        snapshot.forEach(action)
    }

    /** Attach step: the modules get the base context; [appName] is the main process name. */
    fun initPlugins(application: Application, context: Context, appName: String) {
        // An empty process name counts as main; a process named appName plus ":push" does not.
        mainProcess = ProcessNames.currentProcessName.let { it.isEmpty() || it == appName }
        each { it.attachBaseContext(application, context, mainProcess) }
    }

    /**
     * Before initPlugins has run, mainProcess still holds its default of true.
     */
    fun dispatchCreate(application: Application) = each { it.onAppCreate(application, mainProcess) }

    fun dispatchBaseAttach(application: Application) = each { it.onTerminate(application) }

    fun dispatchPostCreate(application: Application) = each { it.onLowMemory(application) }

    fun dispatchInit(application: Application, level: Int) = each { it.onTrimMemory(application, level) }

    companion object {
        @JvmStatic
        val instance: PluginManager2 by lazy { PluginManager2() }
    }
}
