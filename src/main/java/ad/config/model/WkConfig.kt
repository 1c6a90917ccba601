package ad.config.model

/**
 * The app config's "wkControl" block ([app.config.store.AppConfig]).
 * Written by P1 with what its callers in the build use so far; P5 owns it.
 */
class WkConfig
