/*
 * Looks up the platform DownloadManager from a context; JvmStatic lets Java call it without
 * INSTANCE.
 */
package core.system.services

import android.app.DownloadManager
import android.content.Context

/** System services the download helper asks for. */
object SystemServices {
    @JvmStatic
    fun downloadManagerOf(context: Context): DownloadManager =
        context.getSystemService(DownloadManager::class.java)
}
