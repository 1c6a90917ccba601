/*
 * Both functions return a constant empty string, the same on every call.
 */
package app.base.ui.route.core.paths

/**
 * Route paths of the pages shown when a permission the launch screen asks for is refused.
 * They are hidden strings in this build, so each reads as "".
 */
object RouteConstants {
    @JvmStatic
    fun deniedRoute(): String = ""

    @JvmStatic
    fun blockedRoute(): String = ""
}
