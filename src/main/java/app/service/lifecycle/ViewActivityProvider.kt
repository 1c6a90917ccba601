package app.service.lifecycle

/** A container view content is shown in (and the activity behind it): the app's view-group host. */
typealias ViewActivityProvider = app.ui.host3.ViewGroupHost
