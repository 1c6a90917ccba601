/*
 * Each of the base launcher's init hooks runs the base step first, then this class's own steps.
 * onPreInit adds checkDataSuffix, and onPostInit adds registerPreferences and then initComponents.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.base.ui.BaseAppLauncher
import app.core.framework.component.registry.DataSourceDescriptor

/**
 * The launcher's component step, between [BaseAppLauncher] and [StartupApplication]:
 * before the modules, the data suffix is checked; then preferences and components are set up;
 * the config (the data source) is loaded when the app is created.
 */
abstract class ComponentAppLauncher(application: Application) : BaseAppLauncher(application) {

    /** The settings name this run uses. */
    abstract val settings: String

    /**
     * Null until onConfigLoaded runs. With the default onConfigLoaded it is never null afterwards,
     * because a null load falls back to createDataSource.
     */
    var dataSource: DataSourceDescriptor? = null
        private set

    /** Loads the config: the data source the components read from. */
    open val configLoader: () -> DataSourceDescriptor? = { createDataSource() }

    abstract fun createDataSource(): DataSourceDescriptor

    fun runtimeContext(): Context = getApplication()

    open fun checkDataSuffix() {}

    open fun registerPreferences() {}

    open fun initComponents() {}

    /**
     * Runs the loader and hands its result to onConfigLoaded. Passing configLoader uses the
     * default, which calls createDataSource.
     */
    fun initConfig(loader: () -> DataSourceDescriptor?) {
        onConfigLoaded(loader())
    }

    open fun onConfigLoaded(source: DataSourceDescriptor?) {
        dataSource = source ?: createDataSource()
    }

    /**
     * The base step runs before the suffix check, so the check sees whatever the base launcher set
     * up.
     */
    override fun onPreInit() {
        super.onPreInit()
        checkDataSuffix()
    }

    override fun onPostInit() {
        super.onPostInit()
        // Preferences are registered before the components are initialized, so components set up
        // here can already read them.
        registerPreferences()
        initComponents()
    }
}
