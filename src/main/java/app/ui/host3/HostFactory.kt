/*
 * Factory functions that wrap an Activity or a ViewGroup in its Host implementation.
 */
package app.ui.host3

import android.app.Activity
import android.view.ViewGroup

fun createActivityHost(activity: Activity): ActivityHost = ActivityHost(activity)

fun createViewGroupHost(group: ViewGroup): ViewGroupHost = ViewGroupHost(group)
