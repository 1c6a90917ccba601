package app.feature.config

/** The display policy a [DisplayConfig] carries; its users read nothing of it. */
interface DisplayPolicy
