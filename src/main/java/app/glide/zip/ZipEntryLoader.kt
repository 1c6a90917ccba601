/*
 * Gives Glide an InputStream for one entry inside a ZIP archive. The factory builds a
 * ZipEntryLoader, which pairs each AppIconModel with an ObjectKey cache key and a ZipEntryFetcher.
 * The fetcher opens the archive named by model.packageName, looks up the entry named by
 * model.path, and passes the entry's stream to the callback. Any failure is logged when LogHelper
 * allows DEBUG and is then reported through onLoadFailed. Glide calls cleanup afterwards, which
 * closes the stream and the archive that the fetcher kept in its fields.
 */
package app.glide.zip

import android.content.res.Resources
import android.util.Log
import app.databinding.LogBackend.LogHelper
import com.util.text.ByteCipher
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import strings.runtime.StringDecoder

class ZipEntryLoader : ModelLoader<AppIconModel, InputStream> {

    override fun buildLoadData(model: AppIconModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        // The model itself is the cache key, so models that compare equal share cached results.
        return ModelLoader.LoadData(ObjectKey(model), ZipEntryFetcher(model))
    }

    override fun handles(model: AppIconModel): Boolean {
        // Every AppIconModel is accepted; a missing archive or entry shows up only later, as a
        // load failure.
        return true
    }

    class ZipEntryFetcher(private val model: AppIconModel) : DataFetcher<InputStream> {
        /**
         * Set only after each open succeeds, so cleanup closes exactly what loadData managed to
         * open.
         */
        private var zipFile: ZipFile? = null
        private var inputStream: InputStream? = null
        /**
         * The empty body means a load that has started runs to the end even if Glide cancels it.
         */
        override fun cancel() {
        }

        override fun cleanup() {
            // The stream and the archive close in separate try blocks, so an error while closing
            // the stream still lets the archive close.
            try {
                if (inputStream != null) {
                    inputStream!!.close()
                }
            } catch (e: Exception) {
                // Ignored.
            }
            try {
                if (zipFile != null) {
                    zipFile!!.close()
                }
            } catch (e: Exception) {
                // Ignored.
            }
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>
        ) {
            val localZipFile: ZipFile
            try {
                // packageName is used as the file path of the archive; a missing or unreadable
                // file ends the load here.
                localZipFile = ZipFile(File(model.packageName))
            } catch (e: Exception) {
                if (LogHelper.isLoggable(ByteCipher.decode(byteArrayOf(), 195), Log.DEBUG)) {
                    LogHelper.logFatal(
                        StringDecoder.decode(byteArrayOf(), 157),
                        StringDecoder.decode(byteArrayOf(), 94), e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // Stored before the later steps, so cleanup still closes the archive if the entry
            // lookup or the read fails.
            zipFile = localZipFile
            val zipEntry: ZipEntry?
            try {
                zipEntry = localZipFile.getEntry(model.path)
            } catch (e: Exception) {
                if (LogHelper.isLoggable(ByteCipher.decode(byteArrayOf(), 104), Log.DEBUG)) {
                    LogHelper.logFatal(
                        StringDecoder.decode(byteArrayOf(), 78),
                        StringDecoder.decode(byteArrayOf(), 191) + model.path + StringDecoder.decode(byteArrayOf(), 152), e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // ZipFile.getEntry returns null for an unknown name, which becomes a
            // Resources.NotFoundException naming the path.
            if (zipEntry == null) {
                val message = ByteCipher.decode(byteArrayOf(), 198) + model.path + ByteCipher.decode(byteArrayOf(), 242)
                if (LogHelper.isLoggable(ByteCipher.decode(byteArrayOf(), 140), Log.DEBUG)) {
                    LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 198), message, null)
                }
                callback.onLoadFailed(Resources.NotFoundException(message))
                return
            }
            val localInputStream: InputStream
            try {
                localInputStream = localZipFile.getInputStream(zipEntry)
            } catch (e: Exception) {
                if (LogHelper.isLoggable(ByteCipher.decode(byteArrayOf(), 152), Log.DEBUG)) {
                    LogHelper.logFatal(
                        StringDecoder.decode(byteArrayOf(), 86),
                        ByteCipher.decode(byteArrayOf(), 25) + model.path + ByteCipher.decode(byteArrayOf(), 173), e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // Stored before it is handed over, so cleanup can close it after Glide has consumed
            // the data.
            inputStream = localInputStream
            callback.onDataReady(localInputStream)
        }
    }

    class Factory : ModelLoaderFactory<AppIconModel, InputStream> {
        override fun teardown() {
            // Do nothing.
        }

        override fun build(hasher: MultiModelLoaderFactory): ModelLoader<AppIconModel, InputStream> {
            // Each build returns a new loader, which holds no state of its own.
            return ZipEntryLoader()
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 23)
    }
}
