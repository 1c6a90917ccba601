package app.ads.loader

/** The hub read by the loaders and the overlay; it lives in Settings2. */
typealias AppLifecycleHub = Settings2.AppLifecycleHub
