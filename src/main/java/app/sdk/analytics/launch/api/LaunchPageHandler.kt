/*
 * Adds to LaunchHandler what an implementer answers: start and stop codes from a context and a
 * possibly null intent, a skip flag, the activity class, and a Boolean result sent to an
 * ItemConsumer.
 */
package app.sdk.analytics.launch.api

import android.content.Context
import android.content.Intent
import app.binding.callback.ItemConsumer
import app.feature.launch.LaunchHandler

/** The launcher's second component (app.main.launch.handler.LaunchHandler): how a launch page is started, stopped and reported. */
interface LaunchPageHandler : LaunchHandler {
    fun resolveStartCode(context: Context, intent: Intent?): Int
    fun resolveStopCode(context: Context, intent: Intent?): Int
    fun shouldSkipLaunch(): Boolean
    fun getActivityClass(): Class<*>
    fun notifyResult(context: Context, callback: ItemConsumer<Boolean>)
}
