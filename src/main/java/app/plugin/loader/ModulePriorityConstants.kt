/*
 * The value is what a module returns from getPriority. A module with a value in between, such as
 * 1020, runs after MESSAGE_MONITOR and before STORAGE_MMKV.
 */
package app.plugin.loader

/** Start-up order of modules (PluginManager2 runs the highest first): storage opens before the modules that read it. */
enum class ModulePriorityConstants(val value: Int) {
    // The app context holder (TrackerInitializer) is set before the storage that reads it
    APP_CONTEXT(1100),
    // The xlog file logger (XlogInitializer): its log directory needs the app context
    MESSAGE_MONITOR(1050),
    STORAGE_MMKV(1000),
    // The ads start (StartupModule): after the stores it reads
    DEFAULT(0)
}
