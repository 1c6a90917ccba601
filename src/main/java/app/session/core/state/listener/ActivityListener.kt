/*
 * Single callback receiving an Activity and a boolean flag from its caller.
 */
package app.session.core.state.listener

import android.app.Activity

/** Told of the current activity when SdkManager.notifyCurrentActivity is called. */
interface ActivityListener {
    fun onActivityChanged(activity: Activity, flag: Boolean)
}
