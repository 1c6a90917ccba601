/*
 * Loads bundled assets and files on disk as whole strings, and writes a string over a file.
 * readAsset and readText each open their own stream and pass it to readStream, which buffers all
 * of it in memory. They close the stream in a finally block. Most failures are printed and
 * returned as null or false rather than thrown, but writeText lets errors from creating a missing
 * file reach the caller.
 */
package app.common.util

import app.sdk.core.common.base.logbackend.LogHelper
import app.security.strings.codec.impl.StringDecoder
import com.strings.codec.Decoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    @JvmField
    val DEFAULT_DIR = StringDecoder.decode(byteArrayOf(),226)

    /**
     * Returns null when the asset cannot be opened or readStream fails, and the stream is closed
     * in either case.
     */
    fun readAsset(fileName: String): String? {
        var inputStream: InputStream? = null
        var output: String? = null

        try {
            val iStream = AppContextHolder.getContext().assets.open(fileName)
            inputStream = iStream
            output = readStream(iStream)

        } catch (e : Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        return output
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, so a 2500-byte stream typically
     * takes reads of 1024, 1024 and 452 bytes. The caller keeps ownership of the stream and must
     * close it.
     */
    fun readStream(stream: InputStream): String? {
        return try {
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val length = stream.read(buffer)
                    if (length == -1) {
                        break
                    }
                    byteArrayOutputStream.write(buffer, 0, length)
                }
                // Decodes the bytes with the platform default charset; any exception while reading
                // discards the partial data and gives null.
                byteArrayOutputStream.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An empty path is logged and gives false. A missing file has its parent folders and the file
     * itself created here, outside the try, so an IOException from that step reaches the caller.
     */
    @Throws(IOException::class)
    fun writeText(filePath: String, text: String) : Boolean {
        LogHelper.logWarning(Decoder.decode(byteArrayOf(),89), StringDecoder.decode(byteArrayOf(),142) + filePath)
        if(filePath.isEmpty()) {
            LogHelper.logTagged(StringDecoder.decode(byteArrayOf(),108), Decoder.decode(byteArrayOf(),49))
            return false
        }

        val fileWrite = File(filePath)

        if(!fileWrite.exists())
        {
            fileWrite.parentFile?.mkdirs()
            fileWrite.createNewFile()
        }

        var outputStream: FileOutputStream? = null
        try {
            // Opening with append set to false truncates any old content, and Kotlin's toByteArray
            // encodes the text as UTF-8.
            outputStream = FileOutputStream(fileWrite, false)
            outputStream.write(text.toByteArray())
        } catch (e : Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                outputStream?.close()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        return true
    }

    fun readText(filePath: String) : String? {
        LogHelper.logWarning(Decoder.decode(byteArrayOf(),207), Decoder.decode(byteArrayOf(),131) + filePath)
        if(filePath.isEmpty()) {
            LogHelper.logTagged(Decoder.decode(byteArrayOf(),253), Decoder.decode(byteArrayOf(),104))
            return null
        }

        val fileRead = File(filePath)

        // Existence is checked through FileUtils2 with the app context before opening, so a
        // missing file returns null without throwing.
        if(!FileUtils2.fileExists(AppContextHolder.getContext(),fileRead)) {
            LogHelper.logTagged(StringDecoder.decode(byteArrayOf(),64), Decoder.decode(byteArrayOf(),161))
            return null
        }

        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(fileRead)
            return readStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
