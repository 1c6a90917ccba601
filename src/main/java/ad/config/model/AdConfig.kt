package ad.config.model

/**
 * Ad settings block of the app config ("b" in [app.config.store.AppConfig]).
 * Written by P1 with what its callers in the build use so far; P5 owns it.
 */
class AdConfig
