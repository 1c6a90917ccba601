/*
 * Finds the name of the current process and derives facts from it. getProcessName tries three
 * sources in turn and takes the first non-empty answer: a hidden method found by reflection, then
 * readProcessNameFromProc, then ActivityManager's list of running processes. Each source turns its
 * errors into an empty string. isMainProcess compares the name with the package name, and
 * extractProcessSuffix returns the part after a colon.
 */
package app.common.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.security.strings.codec.impl.StringDecoder
import com.strings.codec.Decoder
import java.io.FileInputStream

object ProcessUtils {

    private val TAG = Decoder.decode(byteArrayOf(),4)

    // Asks a hidden framework method, looked up by reflection, for the process name.
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun readProcessNameReflection(): String {
        // The class is loaded without running its static initialiser, and the method is invoked
        // with a null receiver, so it must be static. A non-String result or any Throwable gives
        // an empty string.
        return try {
            val clazz = Class.forName(StringDecoder.decode(byteArrayOf(),178),
                false,
                Application::class.java.classLoader
            )
            val method = clazz.getDeclaredMethod(Decoder.decode(byteArrayOf(),217))
            method.isAccessible = true
            val value = method.invoke(null)
            (value as? String) ?: ""
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }
    }

    private fun readProcessNameFromActivityManager(): String {
        var processName: String? = ""
        val pid = Process.myPid()
        val manager = AppContextHolder.getContext().getSystemService(ActivityManager::class.java) as ActivityManager
        val activityManager = manager
        // A null list yields an empty name. If several entries share this pid, the last one wins.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return ""
        for (info in runningAppProcesses) {
            if (info.pid == pid) {
                processName = info.processName
            }
        }
        return processName ?: ""
    }

    // Reads the file byte by byte up to the first zero byte.
    private fun readProcessNameFromProc(): String {
        var pid = ""
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(Decoder.decode(byteArrayOf(),178))
            val buf = ByteArray(256)
            var iNextChar: Int
            var nIdx = 0
            // The loop stops at end of stream (-1) and at a zero byte. More than 256 bytes before
            // either of these overruns buf, and the resulting exception gives an empty result.
            while (fis.read().also { iNextChar = it } > 0) {
                buf[nIdx++] = iNextChar.toByte()
            }
            pid = String(buf, 0, nIdx)
            pid
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        } finally {
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Under the Android convention, a secondary process is named as the package plus a colon and a
     * suffix, so only the default process matches exactly.
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        return getProcessName() == context.packageName
    }

    fun getProcessName(): String {
        var processName = readProcessNameReflection()
        if (processName.isEmpty()) {
            processName = readProcessNameFromProc()
            if (processName.isEmpty()) {
                processName = readProcessNameFromActivityManager()
            }
        }

        return processName
    }

    fun extractProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""

        val columnIndex = processName.indexOf(':')
        // For "com.example.app:push" the colon is at index 15 and the result is "push". No colon,
        // or a colon at index 0, gives an empty string.
        return if (columnIndex > 0) processName.substring(columnIndex + 1) else ""
    }

}
