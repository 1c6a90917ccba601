/*
 * Mutable holder of one address; url stays empty until it is filled.
 */
package app.download.router

/** A page's address as [RouteLauncher.RouteParams.fillLinkConfig] hands it on. */
class LinkConfig {
    var url: String = ""
}
