/*
 * Writes a one-entry zip into a temporary folder and reads entries from it through
 * ZipEntryLoader's fetcher, collecting the streamed bytes or the failure. An existing entry gives
 * back its three bytes. An absent entry fails with Resources.NotFoundException, and an absent
 * archive fails with some exception.
 */
package app.glide.zip

import android.content.res.Resources
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ZipEntryLoaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    private class Result : DataFetcher.DataCallback<InputStream> {
        var bytes: ByteArray? = null
        var failure: Exception? = null
        // The stream is read inside the callback, before load calls cleanup, which may close it.
        override fun onDataReady(data: InputStream?) { bytes = data?.readBytes() }
        override fun onLoadFailed(e: Exception) { failure = e }
    }

    private fun load(archive: String, entry: String): Result {
        val fetcher = ZipEntryLoader().buildLoadData(AppIconModel.build(archive, entry), 0, 0, Options()).fetcher
        return Result().also { fetcher.loadData(Priority.NORMAL, it); fetcher.cleanup() }
    }

    // The icon of an archive is read from its entry; a missing entry or archive fails the load
    @Test
    fun entryOfTheArchiveIsStreamedAndMissingOnesFail() {
        val archive = folder.newFile("app.apk")
        // use closes the ZipOutputStream, which writes the archive's central directory, so the
        // file is a complete zip when the loader opens it.
        ZipOutputStream(archive.outputStream()).use {
            it.putNextEntry(ZipEntry("res/icon.png")); it.write(byteArrayOf(1, 2, 3)); it.closeEntry()
        }
        assertArrayEquals(byteArrayOf(1, 2, 3), load(archive.path, "res/icon.png").bytes)
        assertTrue(load(archive.path, "res/none.png").failure is Resources.NotFoundException)
        assertTrue(load(folder.root.path + "/missing.apk", "res/icon.png").failure != null)
    }
}
