/*
 * Sends each log call to Android's Log unless PrefixLogger is disabled, appending the throwable's
 * stack trace after a separator when one is given.
 */
package app.log

import android.util.Log
import com.guard.strings.StringGuard

class AndroidLogger : LogSink {
    
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!PrefixLogger.getInstance().enabled)
            return
        Log.println(priority, tag, if (throwable != null) message + StringGuard.decode(byteArrayOf(), 143) + Log.getStackTraceString(throwable) else message)
    }

}
