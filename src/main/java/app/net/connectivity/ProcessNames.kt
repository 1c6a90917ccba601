/*
 * Finds the running process's name by reading the per-pid file built in readProcessName, falling
 * back to Application.getProcessName on API 28 and above when that read yields nothing. It also
 * offers helpers that take the part of a name after its first colon and compare a package name
 * with the context's own.
 */
package app.net.connectivity

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.File
import okio.buffer
import okio.source
import com.common.util.Decoder

object ProcessNames {
    // /proc/<pid>/cmdline may be unreadable; then the platform's own answer (API 28+) is used
    val currentProcessName: String
        get() = readProcessName(Process.myPid()).ifEmpty {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() ?: "" else ""
        }

    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) {
            return ""
        }

        // A colon at index 0, or no colon at all, gives ""; for example "pkg:push" gives "push".
        val colonIndex = processName.indexOf(':')
        return if (colonIndex > 0) processName.substring(colonIndex + 1) else ""
    }

    fun isDifferentPackage(context: Context, packageName: String): Boolean =
        context.packageName != packageName

    fun readProcessName(pid: Int): String {
        val path = Decoder.decode(byteArrayOf(), 249) + pid + Decoder.decode(byteArrayOf(), 185)
        val file = File(path)

        // Any read failure is printed and turned into null, so callers get "" instead of an
        // exception.
        val processName = try {
            file.source().use { fileSource ->
                fileSource.buffer().use { source ->
                    source.readUtf8()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Strip ignorable control characters (such as NUL padding) from both ends
        return processName?.trim { Character.isIdentifierIgnorable(it) } ?: ""
    }
}
