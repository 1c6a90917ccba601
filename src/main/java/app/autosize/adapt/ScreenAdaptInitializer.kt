/*
 * Sets up AutoSize screen adaptation on the shared AutoSizeConfig by installing a
 * ScreenAdaptListener and then excluding activities from adaptation by class name.
 */
package app.autosize.adapt

import me.jessyan.autosize.AutoSizeConfig

object ScreenAdaptInitializer {

    fun start() {
        installAdaptListener()
        registerCancelAdaptActivities()
    }

    private fun installAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(ScreenAdaptListener())
    }

    private fun registerCancelAdaptActivities() {
        loadCancelActivityClasses().forEach(::registerCancelAdaptActivity)
    }

    /**
     * Yields one entry per name, in order, with null for each name whose class cannot be loaded.
     */
    private fun loadCancelActivityClasses(): List<Class<*>?> {
        return getCancelActivityNames().map(::castOrNull)
    }

    private fun registerCancelAdaptActivity(activityClass: Class<*>?) {
        // Null entries are skipped, so a name that failed to load is silently dropped.
        if (activityClass != null) {
            AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(activityClass)
        }
    }

    private fun getCancelActivityNames(): List<String> {
        // With this empty list, start registers no excluded activities.
        return emptyList()
    }

    private fun castOrNull(activityName: String): Class<*>? {
        // Any exception from Class.forName, such as ClassNotFoundException, becomes null instead
        // of aborting start.
        return try {
            Class.forName(activityName)
        } catch (ignored: Exception) {
            null
        }
    }
}
