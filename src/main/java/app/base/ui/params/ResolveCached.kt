package app.base.ui.params

import app.base.ui.core.host.tasks.StartupLog

/** The value a page was handed through the run's shared store under [key], if it is a [T]. */
inline fun <reified T> resolveCached(store: StartupLog, key: String): T? = store.get(key) as? T
