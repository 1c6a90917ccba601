package app.sdk.cache.service

import java.util.concurrent.ConcurrentHashMap

/** Services by name; SdkManager looks up the primary, secondary and extra services here (none registered: null). */
object ServiceLocator {
    private val services = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun getService(name: String): Any? = services[name]
}
