package app.sdk.cache.marker.listener

/** A listener SdkManager hands to its recents controller (addInitCallback / removeInitCallback). */
interface AppListener
