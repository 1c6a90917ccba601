package app.plugin.loader

/** Start-up order of modules (PluginManager2 runs the highest first): storage opens before the modules that read it. */
enum class ModulePriorityConstants(val value: Int) {
    STORAGE_MMKV(1000)
}
