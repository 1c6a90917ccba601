/*
 * Helpers for process names: reading a process's name from a file whose path is built around its
 * pid, taking the part after the first colon, and comparing a package name with the context's own.
 */
package app.util.process

import android.content.Context
import android.os.Process
import com.s.g.StringDecoder
import java.io.File
import okio.buffer
import okio.source

object ProcessNameUtil {

    fun substringAfterColon(name: String): String {
        if (name.isEmpty()) return ""
        val colonIndex = name.indexOf(':')
        // "app:remote" gives "remote"; "app" or ":x" give "", since a colon at index 0 is ignored.
        return if (colonIndex > 0) name.substring(colonIndex + 1) else ""
    }

    val processName: String
        get() = readProcessName(Process.myPid())

    fun isOtherPackage(context: Context, packageName: String): Boolean {
        return context.packageName != packageName
    }

    fun readProcessName(pid: Int): String {
        val processName: String? = try {
            // The whole file is read as UTF-8; any failure prints the stack trace and ends as "".
            val file = File(StringDecoder.decode(byteArrayOf(), 89) + pid + StringDecoder.decode(byteArrayOf(), 84))
            file.source().use { source ->
                source.buffer().use { bufferedSource ->
                    bufferedSource.readUtf8()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (processName != null) {
            // Strips identifier-ignorable characters such as NUL from both ends.
            return processName.trim { Character.isIdentifierIgnorable(it) }
        }

        return ""
    }
}
