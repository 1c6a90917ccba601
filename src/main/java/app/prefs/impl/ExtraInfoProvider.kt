package app.prefs.impl

// Listener that PrefsEditor holds for extra values.
interface ExtraInfoProvider
