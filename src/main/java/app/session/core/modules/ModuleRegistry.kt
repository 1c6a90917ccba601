/*
 * Looks a module up through ServiceLocator.getService; the result is untyped and may be null.
 */
package app.session.core.modules

import app.sdk.cache.service.ServiceLocator

/** Finds an optional SDK module by name among the registered services. */
object ModuleRegistry {
    @JvmStatic
    fun find(name: String): Any? = ServiceLocator.getService(name)
}
