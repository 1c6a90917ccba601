/*
 * Looks up route targets through DRouter, using one lazily created shared registry.
 */
package app.core.framework.common.ui.registry

import app.route.core.Router
import com.didi.drouter.api.DRouter

/** Components by route: [find] answers the fragment the app's route table (DRouter) has for a route, or null. */
class ComponentRegistry private constructor() {

    fun find(route: String): Any? {
        var component: Any? = null
        // The result is read right after start, so find returns only a fragment delivered during
        // that call; otherwise it gives null.
        DRouter.build(route).start(Router.getContext()) { result -> component = result.fragment }
        return component
    }

    companion object {
        private val shared by lazy { ComponentRegistry() }

        @JvmStatic
        fun getInstance(): ComponentRegistry = shared
    }
}
