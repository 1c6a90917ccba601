/*
 * A single hook: install receives the StartupApplication to act on.
 */
package app.core.framework.component.plugin

import app.startup.StartupApplication

/** Takes over start-up before the user has agreed to the privacy policy. */
interface StartupPlugin {
    fun install(application: StartupApplication)
}
