/*
 * Implements the launch-page hooks: the start code depends only on the platform level, the stop
 * code opens the launch screen carrying the incoming intent's data, and the host screen class is
 * reported as the activity.
 */
package app.main.launch.handler

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import app.databinding.LogBackend
import app.binding.callback.ItemConsumer
import app.databinding.generated.TaskScheduler
import app.sdk.analytics.launch.api.LaunchPageHandler
import com.ixtebex.zeb.HostActivity
import com.app.launch.LaunchActivity
import com.text.util.StringUtil

class LaunchHandler : LaunchPageHandler {

    override fun resolveStartCode(context: Context, intent: Intent?): Int {
        LogBackend.logWarnMessage(StringUtil.decode(byteArrayOf(), 29))

        // Returns 0 on Android O (API 26) and later, after calling TaskScheduler.canShow, whose
        // result is not used here; earlier releases get -1.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TaskScheduler.canShow(context)
            0
        } else -1
    }

    override fun resolveStopCode(context: Context, intent: Intent?): Int {
        val launchIntent = Intent(context, LaunchActivity::class.java)
        intent?.data?.let { launchIntent.setData(it) }
        // A non-activity context such as the Application has no task to join, so startActivity
        // needs FLAG_ACTIVITY_NEW_TASK there.
        if (context is Application) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(launchIntent)
        return 0
    }

    override fun shouldSkipLaunch(): Boolean {
        return true
    }

    override fun getActivityClass(): Class<*> {
        return HostActivity::class.java
    }

    override fun notifyResult(context: Context, callback: ItemConsumer<Boolean>) {

    }
}
