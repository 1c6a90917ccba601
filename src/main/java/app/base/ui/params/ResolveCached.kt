package app.base.ui.params

import app.base.ui.core.host.tasks.SharedDataStore

/** The value a page was handed through the run's shared store under [key], if it is a [T]. */
inline fun <reified T> resolveCached(store: SharedDataStore, key: String): T? = store.get(key) as? T
