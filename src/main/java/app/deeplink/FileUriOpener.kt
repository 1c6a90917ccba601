/*
 * Opens a local file in another app: init logs the request, reduces a file URI or plain path to an
 * absolute path, and wraps it in a shareable URI through getFileUri before starting an activity
 * with read access granted.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.sdk.core.common.base.logbackend.LogHelper
import app.text.StringDecoder
import util.ByteDecoder
import java.io.File

class FileUriOpener : AnalyticsFactory {
    private fun getFileUri(context: Context, uri: String): Uri {
        // From Android N on, file URIs may not be handed to other apps, so a FileProvider content
        // URI is built; its authority is the package name plus a decoded suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val file = File(uri)
            val s = StringDecoder.decode(byteArrayOf(), 124)
            val buffer = StringBuffer()
            buffer.append(context.packageName)
            buffer.append(s)
            return FileProvider.getUriForFile(context, buffer.toString(), file)
        } else {
            return Uri.fromFile(File(uri))
        }
    }

    override fun init(context: Context, uri: String) {
        val s = StringDecoder.decode(byteArrayOf(), 181)
        val buffer = StringBuffer(s)
        buffer.append(uri)
        LogHelper.logWarnMessage(buffer.toString())

        var file: File? = null
        try {
            // toFile throws for any URI whose scheme is not file, which leaves file null.
            file = Uri.parse(uri).toFile()
        } catch (ex: Exception) {
            // Not a file URI; the string is used as a path.
        }
        val uri_fl =  if (file != null) file.absolutePath else uri
        val intent = Intent(ByteDecoder.decode(byteArrayOf(), 204))
        intent.setDataAndType(getFileUri(context, uri_fl), ByteDecoder.decode(byteArrayOf(), 13))
        // setFlags replaces every flag, so it has to come before addFlags.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Throws ActivityNotFoundException when no installed app handles this action and type.
        context.startActivity(intent)
    }
}
