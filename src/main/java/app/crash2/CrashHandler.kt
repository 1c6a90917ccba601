/*
 * Installs a process-wide uncaught-exception handler. On a crash it appends device and app details
 * plus the stack trace to a time-stamped file, passes the throwable to LogHelper and to whichever
 * default handler was in place before, then ends the process. install records the earlier handler
 * once; handleUncaught calls saveCrashLog, which calls buildDeviceInfo. The saved handler is the
 * only link back to earlier crash handling, so install must run before any crash it should catch.
 */
package app.crash2

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.sdk.core.common.base.logbackend.LogHelper
import app.base.ui.AppContext
import app.core.text.strings.codec.StringDecoder
import com.secure.text.StringCipher
import java.io.File
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Global crash handler.
 * Captures uncaught exceptions and writes crash info to local file.
 */
object CrashHandler {

    private val tag = StringCipher.decode(byteArrayOf(), 167)
    /**
     * Guards install so a second call does not set defaultHandler to uncaughtHandler itself, which
     * would make forwarding call back into handleUncaught.
     */
    private var initialized = false
    /**
     * The default handler from before install. It is null if none was set, in which case
     * forwarding is skipped.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, ex ->
        handleUncaught(thread, ex)
    }

    /** Installs the crash handler; later calls do nothing. */
    fun install() {
        if (initialized) return
        initialized = true

        // Must be read before the set call below, otherwise it would capture this object's own
        // handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    private fun handleUncaught(thread: Thread, ex: Throwable) {
        // Any Exception thrown while saving, logging or forwarding is caught and printed, so
        // execution still reaches the process kill below. Errors are not caught here.
        try {
            saveCrashLog(thread, ex)

            // Also pass the throwable to the log helper
            try {
                // Wrapped in its own try so that a failure while logging does not skip the forward
                // to defaultHandler.
                LogHelper.logFormatThrowable(ex, StringCipher.decode(byteArrayOf(), 196))
            } catch (e: Exception) {
            }

            // Pass on to the previously installed default handler
            defaultHandler?.uncaughtException(thread, ex)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        // Kill app immediately
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 250))
    }

    /**
     * Returns true once device info, the stack trace and the trailing text are written. Returns
     * false, after printing the exception, if opening or writing throws.
     */
    private fun saveCrashLog(thread: Thread, ex: Throwable): Boolean {
        // Internal storage when external storage is not in the expected state and is removable
        val logDir = if (StringCipher.decode(byteArrayOf(), 205) != Environment.getExternalStorageState() &&
            Environment.isExternalStorageRemovable()
        ) {
            // Internal app storage is used only when the external state differs from the decoded
            // string and the external storage is removable; otherwise the external app files
            // directory is used.
            File(
                AppContext.getApplication().getFilesDir(),
                StringDecoder.decode(byteArrayOf(), 102)
            )
        } else {
            File(
                AppContext.getApplication().getExternalFilesDir(""),
                StringDecoder.decode(byteArrayOf(), 135)
            )
        }

        // The result of mkdirs is not checked; if the directory is still missing, the FileWriter
        // below throws and the method returns false.
        if (!logDir.exists()) logDir.mkdirs()

        val df = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 60),
            Locale.getDefault()
        )
        val time = df.format(java.util.Date())
        // The file name is a decoded prefix, the current time in the decoded pattern, and a
        // decoded suffix. Crashes that format to the same time write to one file.
        val crashFile = File(logDir, StringCipher.decode(byteArrayOf(), 223) + time + StringDecoder.decode(byteArrayOf(), 115))

        AppLog2.logError(StringDecoder.decode(byteArrayOf(), 156), StringCipher.decode(byteArrayOf(), 48) + crashFile)

        var bw: java.io.BufferedWriter? = null
        var pw: PrintWriter? = null

        try {
            // Opened with append set to true, so an existing file keeps its earlier contents.
            bw = java.io.BufferedWriter(java.io.FileWriter(crashFile, true))
            pw = PrintWriter(bw)

            // Write device info
            pw.print(buildDeviceInfo())

            // Write stack trace
            ex.printStackTrace(pw)

            pw.write(StringCipher.decode(byteArrayOf(), 111))

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Runs on both the success path and the failure path; the return value is already
            // fixed before this block runs.
            bw?.close()
            pw?.close()
        }
    }

    /**
     * Joins decoded labels with the Build model, manufacturer, release and SDK level, the
     * package's versionCode and versionName, and the current date formatted by DateUtil. If
     * getPackageInfo throws, saveCrashLog's catch turns that into a false result.
     */
    private fun buildDeviceInfo(): String {
        val pm = AppContext.getApplication().getPackageManager()
        val pi = pm.getPackageInfo(AppContext.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES)

        return StringCipher.decode(byteArrayOf(), 174) +
                Build.MODEL + StringCipher.decode(byteArrayOf(), 34) +
                StringDecoder.decode(byteArrayOf(), 158) +
                Build.MANUFACTURER +
                StringCipher.decode(byteArrayOf(), 18) +
                StringDecoder.decode(byteArrayOf(), 89) +
                Build.VERSION.RELEASE +
                StringCipher.decode(byteArrayOf(), 124) +
                Build.VERSION.SDK_INT +
                StringCipher.decode(byteArrayOf(), 132) +
                StringCipher.decode(byteArrayOf(), 183) +
                pi.versionCode +
                StringDecoder.decode(byteArrayOf(), 169) +
                StringCipher.decode(byteArrayOf(), 212) +
                pi.versionName +
                StringCipher.decode(byteArrayOf(), 185) +
                StringDecoder.decode(byteArrayOf(), 34) +
                DateUtil.formatDate(java.util.Date(), StringCipher.decode(byteArrayOf(), 132)) +
                StringDecoder.decode(byteArrayOf(), 43)
    }
}
