package app.core.framework.component

import java.util.concurrent.ConcurrentHashMap

/** Named services that modules provide to each other. */
object ServiceLocator {
    private val services = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun register(name: String, service: Any) {
        services[name] = service
    }

    @JvmStatic
    fun lookup(name: String): Any? = services[name]
}
