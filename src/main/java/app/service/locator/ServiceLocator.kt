package app.service.locator

import com.didi.drouter.api.DRouter

/** Finds the implementations registered for a service interface (DRouter's service table). */
object ServiceLocator {
    fun <T> getAllServices(service: Class<T>): List<T> = DRouter.build(service).getAllService()
}
