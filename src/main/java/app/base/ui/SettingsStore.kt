package app.base.ui

/** The app-wide state handed to the DI module ([ForegroundState] is the one the launcher gives). */
interface SettingsStore
