package com.webview

/** A web page's arguments as app.download.router.RouteLauncher.RouteParams.fillPageArgs hands them on. */
class WebPageArgs {
    var title: String = ""
    var url: String = ""
    var source: String = ""
    var category: String = ""
    var external: Boolean = false
}
