/*
 * Mutable holder of page settings; the strings start empty and external starts false.
 */
package app.download.router

/** A page's settings as [RouteLauncher.RouteParams.fillPageConfig] hands them on (all but the address). */
class PageConfig {
    var title: String = ""
    var source: String = ""
    var category: String = ""
    var external: Boolean = false
}
