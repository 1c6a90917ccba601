package app.glide.zip

import android.content.res.Resources
import android.util.Log
import app.databinding.LogBackend.LogHelper
import com.util.text.ByteCipher
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o00O0ooo_2
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o0oOOoo0.o00oo0O_2
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o0oOOoo0.oOO0o0OO
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o0oOOoo0.oOooOOO_2
import strings.runtime.StringDecoder

class ZipEntryLoader : oOooOOO_2<AppIconModel, InputStream> {

    override fun oooOo000(model: AppIconModel, width: Int, height: Int, options: o00O0ooo_2): oOooOOO_2.oOOOoOOO<InputStream> {
        return oOooOOO_2.oOOOoOOO(ooO0Oo0o.oO00O.oOOOoOOO.o00oOOoO.ooO0Oo0o_2(model), ZipEntryFetcher(model))
    }

    override fun oOOOoOOO(model: AppIconModel): Boolean {
        return true
    }

    class ZipEntryFetcher(private val model: AppIconModel) : ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o00oo0O.ooO0Oo0o_2<InputStream> {
        private var zipFile: ZipFile? = null
        private var inputStream: InputStream? = null
        override fun cancel() {
        }

        override fun oooOo000() {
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

        override fun oOOOoOOO(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.oOOOoOOO {
            return ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.oOOOoOOO.oooOo000
        }

        override fun ooO0Oo0o(
            priority: ooO0Oo0o.oO00O.oOOOoOOO.o00O0ooo_2,
            callback: ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o00oo0O.ooO0Oo0o_2.oOOOoOOO<in InputStream>
        ) {
            val localZipFile: ZipFile
            try {
                localZipFile = ZipFile(File(model.packageName))
            } catch (e: Exception) {
                if (LogHelper.isLoggable(ByteCipher.decode(byteArrayOf(), 195), Log.DEBUG)) {
                    LogHelper.logFatal(
                        StringDecoder.decode(byteArrayOf(), 157),
                        StringDecoder.decode(byteArrayOf(), 94), e
                    )
                }
                callback.o0o0OO0o(e)
                return
            }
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
                callback.o0o0OO0o(e)
                return
            }
            if (zipEntry == null) {
                val message = ByteCipher.decode(byteArrayOf(), 198) + model.path + ByteCipher.decode(byteArrayOf(), 242)
                if (LogHelper.isLoggable(ByteCipher.decode(byteArrayOf(), 140), Log.DEBUG)) {
                    LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 198), message)
                }
                callback.o0o0OO0o(Resources.NotFoundException(message))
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
                callback.o0o0OO0o(e)
                return
            }
            inputStream = localInputStream
            callback.oOOOoooO(localInputStream)
        }
    }

    class Factory : o00oo0O_2<AppIconModel, InputStream> {
        override fun oOOOoOOO() {
            // Do nothing.
        }

        override fun o0o0OO0o(hasher: oOO0o0OO): oOooOOO_2<AppIconModel, InputStream> {
            return ZipEntryLoader()
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 23)
    }
}
