package app.service.lifecycle

/** An activity content is shown over: the app's activity host. */
typealias ActivityHolder = app.ui.host3.ActivityHost
