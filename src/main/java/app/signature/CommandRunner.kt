/*
 * Runs a command line through Runtime.exec and returns its standard output with the line breaks
 * removed, or an empty string on IOException.
 */
package app.signature

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CommandRunner {
    fun runCommand(cmdLine: String): String {
        val stringBuffer = StringBuffer()

        try {
            val process = Runtime.getRuntime().exec(cmdLine)
            val reader = BufferedReader(InputStreamReader(process.inputStream))

            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                stringBuffer.append(line)
            }
            return stringBuffer.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }
}
