package app.model4

/** Baidu app settings inside the ad config. */
class AppCredentials
