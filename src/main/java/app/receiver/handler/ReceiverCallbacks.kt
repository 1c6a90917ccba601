/*
 * Contract for receiver handlers. initialize and registerReceiver default to no-ops, while
 * implementers must match actions, fill the filter and map an intent to a ThrottledEvent or null.
 */
package app.receiver.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.receiver.ThrottledEvent

interface ReceiverCallbacks {
    fun initialize(context: Context) = Unit
    fun registerReceiver(context: Context, receiver: BroadcastReceiver) = Unit
    fun matchesAction(action: String): Boolean
    fun configureFilter(filter: IntentFilter)
    fun handleIntent(intent: Intent): ThrottledEvent?
}
