/*
 * Holds the process-wide Application and a debug flag and runs startup in a fixed order: the
 * application is stored first, then each AppInitializer that ServiceLocator returns, then
 * SharedStore and ActivityTracker, all given the same Application.
 */
package app.fragment.support

import android.app.Application
import ext.init.AppInitializer
import app.service.locator.ServiceLocator
import app.storage2.SharedStore
import app.window.ActivityTracker

object AppContext {
    /**
     * Reading this before init throws UninitializedPropertyAccessException, which also affects
     * every helper that reads it.
     */
    lateinit var application: Application
    /**
     * Every DebugGatedLog method checks this flag.
     */
    var isDebugEnabled: Boolean = false

    fun init(application: Application) {
        this.application = application
        initializeModules(application)
        SharedStore.initialize(application)
        ActivityTracker.register(application)
    }

    fun initializeModules(application: Application) =
        ServiceLocator.getAllServices(AppInitializer::class.java).forEach { it.initialize(application) }
}
