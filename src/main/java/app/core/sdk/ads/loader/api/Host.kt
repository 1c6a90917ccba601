package app.core.sdk.ads.loader.api

/** The host an ad is shown in: the same thing as app.ui.host2.ActivityHost. */
typealias Host = app.ui.host2.ActivityHost
