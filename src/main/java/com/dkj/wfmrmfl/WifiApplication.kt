/*
 * Hands all Application work to a WifiAppLauncher that is built with this Application.
 */
package com.dkj.wfmrmfl

import app.base.ui.BaseAppLauncher
import app.base.ui.BaseApplication

/** The app's Application: the work is done by its launcher. */
class WifiApplication : BaseApplication() {
    override fun createDelegate(): BaseAppLauncher = WifiAppLauncher(this)
}
