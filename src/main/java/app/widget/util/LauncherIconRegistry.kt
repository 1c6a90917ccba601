/*
 * Keeps two insertion-ordered maps that register fills and that the components and icons
 * properties read. Both maps are shared for the whole process.
 */
package app.widget.util

import java.util.Collections

/**
 * Launcher icon variants: the launcher entries (component class names) and the icon each shows,
 * both by variant key, as [app.init.InitTask] registers them once per run.
 */
object LauncherIconRegistry {

    private val componentsByKey = LinkedHashMap<String, String>()
    private val iconsByKey = LinkedHashMap<String, Int>()

    /** The registered launcher entries by key. */
    @JvmStatic
    val components: Map<String, String>
        get() = Collections.unmodifiableMap(componentsByKey)

    /** The registered icons by key. */
    @JvmStatic
    val icons: Map<String, Int>
        get() = Collections.unmodifiableMap(iconsByKey)

    /**
     * putAll merges the new entries in. A key passed again replaces its old value but keeps its
     * place, and because the getters return read-only views rather than copies, they show the
     * change.
     */
    @JvmStatic
    @Synchronized
    fun register(components: Map<String, String>, icons: Map<String, Int>) {
        componentsByKey.putAll(components)
        iconsByKey.putAll(icons)
    }
}
