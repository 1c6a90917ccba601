/*
 * Reports whether the user currently allows this app's notifications, reading the system setting
 * through NotificationManagerCompat on each call.
 */
package app.databinding.generated

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may show its notifications now (the launch handler asks on Android O and later). */
object TaskScheduler {
    @JvmStatic
    fun canShow(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
