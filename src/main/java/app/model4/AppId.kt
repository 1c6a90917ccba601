package app.model4

/** Pangle (tt) app settings inside the ad config. */
class AppId
