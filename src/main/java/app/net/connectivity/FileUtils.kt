/*
 * Builds storage paths under external storage, measures, deletes, copies and hashes files, and
 * turns byte counts into display strings. Path getters start from getExternalStoragePath and
 * return an empty string when that is unavailable. The String-path overloads turn the path into a
 * File through asFile, so null or empty paths fall back to the null handling of the File versions.
 * Deletion goes through deleteFiltered or delete, which both recurse through deleteRecursively.
 * The two FileFilter classes decide which children deleteFiltered removes.
 */
package app.net.connectivity

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.databinding.LogBackend
import app.text.encoded.strings.decoder.StringDecoder
import com.strings.bytes.ByteStringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils {

    @JvmField
    val cacheDirName = StringDecoder.decode(byteArrayOf(),189)

    // On API 29+ the path may be a content URI that only the content resolver can open.
    private fun canOpenUri(context: Context, resourcePath: String): Boolean {
        // Below API 29 this always reports false, so fileExists then relies only on File.exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var assetFileDescriptor: AssetFileDescriptor? = null
            try {
                // Only FileNotFoundException is caught here; any other exception from the resolver
                // reaches the caller. A descriptor that opens is closed at once, because the check
                // needs only to know it can be opened.
                assetFileDescriptor = context.contentResolver.openAssetFileDescriptor(Uri.parse(resourcePath), ByteStringDecoder.decode(byteArrayOf(),250))
            } catch (e: FileNotFoundException) {
            }
            if (assetFileDescriptor == null) {
                return false
            }
            try {
                assetFileDescriptor.close()
            } catch (e: IOException) {
            }
            return true
        }
        return false
    }

    private fun getFileLength(file: File?): Long {
        // A missing path or a directory counts as 0 bytes rather than throwing.
        if (file == null || !isFile(file)) {
            return 0
        }
        return file.length()
    }

    private fun getDirectorySize(directory: File): Long {
        if (!isExistingDirectory(directory)) {
            return 0
        }
        var totalSize: Long = 0
        // listFiles returns null when the directory cannot be read, and that directory then counts
        // as 0.
        val directoryContents = directory.listFiles() ?: return 0
        if (directoryContents.isEmpty()) {
            return 0
        }
        val length = directoryContents.size
        for (i in 0 until length) {
            val file = directoryContents[i]
            // Recurses into subdirectories and sums plain lengths. For example, a.txt of 100 bytes
            // plus sub/b.txt of 50 bytes gives 150.
            totalSize += if (file.isDirectory) {
                getDirectorySize(file)
            } else {
                file.length()
            }
        }
        return totalSize
    }

    private fun deleteFile(file: File?): Boolean {
        // A path that does not exist counts as deleted, returning true. A directory returns false
        // because only plain files are removed here.
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }

    // Deletes everything inside the directory but keeps the directory itself.
    fun clearDirectory(directory: File?): Boolean {
        return deleteFiltered(directory, AcceptAllFilter())
    }

    // Deletes only the plain files directly inside the directory.
    fun clearFiles(directory: File?): Boolean {
        return deleteFiltered(directory, FilesOnlyFilter())
    }

    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return false
        } else if (!file.exists()) {
            return true
        } else {
            // Anything that exists but is not a directory returns false, so delete() routes plain
            // files to deleteFile instead.
            if (!file.isDirectory) {
                return false
            }
            val childFiles = file.listFiles()
            // Deletes depth-first and stops at the first failure. Children removed before that
            // failure stay removed, so a false result can leave a partly emptied tree.
            if (!(childFiles == null || childFiles.isEmpty())) {
                val length = childFiles.size
                for (i in 0 until length) {
                    val child = childFiles[i]
                    if (child.isFile) {
                        if (!child.delete()) {
                            return false
                        }
                    } else if (child.isDirectory) {
                        if (!deleteRecursively(child)) {
                            return false
                        }
                    }
                }
            }
            // The directory itself is removed last, after its contents, because File.delete fails
            // on a non-empty directory.
            return file.delete()
        }
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun getAppCacheRoot(): String {
        val externalStoragePath = getExternalStoragePath()
        // Returns storagePath/<segment>/<segment>, or an empty string when external storage is not
        // in the expected state. Callers such as getSubDirPath test for that empty string.
        return if (externalStoragePath.isNotEmpty()) externalStoragePath + File.separatorChar + StringDecoder.decode(byteArrayOf(),62) + File.separatorChar + ByteStringDecoder.decode(
            byteArrayOf(),
            251
        ) else ""
    }

    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun getExternalStoragePath(): String {
        // The path is returned only when the storage state equals one decoded state string; every
        // other state yields an empty string.
        return if (Environment.getExternalStorageState() == ByteStringDecoder.decode(byteArrayOf(),72)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    fun getSizeUnit(size: Long): String {
        // Picks one of five unit strings by threshold. For example, 500 takes the first branch and
        // 2,000 takes the second.
        return if (size < 1000) {
            ByteStringDecoder.decode(byteArrayOf(),151)
        } else if (size < 1024000) {
            ByteStringDecoder.decode(byteArrayOf(),34)
        } else if (size < 1048576000) {
            ByteStringDecoder.decode(byteArrayOf(),143)
        } else {
            if (size < 1073741824000L) {
                ByteStringDecoder.decode(byteArrayOf(),238)
            } else StringDecoder.decode(byteArrayOf(),144)
        }
    }

    class FilesOnlyFilter : FileFilter {

        override fun accept(file: File): Boolean {
            // Directories are rejected, so deleteFiltered with this filter leaves every
            // subdirectory and its contents in place.
            return file.isFile
        }
    }

    fun formatSize(size: Long): String {
        return if (size < 1000) {
            // Each branch divides by 1024 per unit step and passes the result to a decoded format
            // string. For example, 5,000 falls in the second branch as 5000/1024 = 4.8828125. The
            // range 1000–1023 also reaches that branch, so it formats values below 1, such as 1000
            // giving 0.9765625.
            String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(),200), *arrayOf<Any>(size))
        } else if (size < 10240) {
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),17),
                *arrayOf<Any>(size.toFloat() / 1024.0f)
            )
        } else if (size < 102400) {
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),29),
                *arrayOf<Any>(size.toFloat() / 1024.0f)
            )
        } else if (size < 1024000) {
            // From 102,400 up to 1,024,000 the value is truncated to an Int. For example,
            // 500,000/1024 = 488.28 becomes 488.
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),115),
                *arrayOf<Any>((size / 1024.0f).toInt())
            )
        } else if (size < 10485760) {
            // For example, 2,000,000 gives 2000000/1024/1024 ≈ 1.907.
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),22),
                *arrayOf<Any>((size / 1024.0f) / 1024)
            )
        } else if (size < 104857600) {
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),80),
                *arrayOf<Any>((size / 1024.0f) / 1024)
            )
        } else if (size < 1048576000) {
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),56),
                *arrayOf<Any>(((size / 1024.0f) / 1024).toInt())
            )
        } else if (size < 10737418240L) {
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),18),
                *arrayOf<Any>(((size / 1024.0f) / 1024.0f) / 1024.0f)
            )
        } else if (size < 107374182400L) {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),253),
                *arrayOf<Any>(((size / 1024.0f) / 1024.0f) / 1024.0f)
            )
        } else if (size < 1073741824000L) {
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),132),
                *arrayOf<Any>((((size / 1024.0f) / 1024.0f) / 1024.0f).toInt())
            )
        } else {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),212),
                *arrayOf<Any>((((size / 1024.0f) / 1024.0f) / 1024.0f) / 1024.0f)
            )
        }
    }

    fun asFile(path: String?): File? {
        // Maps null and empty strings to null, which every File overload treats as a failure or as
        // zero.
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    fun getSubDirPath(subDirName: String): String {
        val appCacheRoot = getAppCacheRoot()
        if (appCacheRoot.isNotEmpty()) {
            // Returns root/subDirName/<segment>, or an empty string when getAppCacheRoot is empty.
            return appCacheRoot + File.separatorChar + subDirName + File.separatorChar + StringDecoder.decode(byteArrayOf(),36)
        }
        return ""
    }

    fun getRootedPath(fileName: String): String {
        val appCacheRoot = getAppCacheRoot()
        return if (appCacheRoot.isNotEmpty()) appCacheRoot + File.separatorChar + fileName else ""
    }

    fun clearDirectory(directoryPath: String?): Boolean {
        return clearDirectory(asFile(directoryPath))
    }

    fun deleteFilteredPath(path: String?, fileFilter: FileFilter?): Boolean {
        return deleteFiltered(asFile(path), fileFilter)
    }

    fun getPathSize(path: String?): Long {
        return getSize(asFile(path))
    }

    fun delete(path: String?): Boolean {
        return delete(asFile(path))
    }

    fun clearFilesPath(directoryPath: String?): Boolean {
        return clearFiles(asFile(directoryPath))
    }

    fun isDirectoryPath(directoryPath: String?): Boolean {
        return isExistingDirectory(asFile(directoryPath))
    }

    fun getFileMd5(path: String): String {
        val sBuilder = StringBuilder()
        try {
            FileInputStream(File(path)).use { fis ->
                val instance = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(55, 89, 109, 43, 10),76))
                // Reads in 10,240-byte blocks so that large files are hashed without being loaded
                // whole. use closes the stream even when a read fails.
                val buffer = ByteArray(10240)
                while (true) {
                    val num = fis.read(buffer)
                    if (num == -1) {
                        break
                    }
                    instance.update(buffer, 0, num)
                }
                for (b in instance.digest()) {
                    // Masking with 255 turns signed bytes into the range 0–255. Single hex digits
                    // are padded, so byte -1 gives "ff" and byte 10 gives "0a".
                    var hexString = Integer.toHexString(b.toInt() and 255)
                    if (hexString.length == 1) {
                        hexString = "0$hexString"
                    }
                    sBuilder.append(hexString)
                }
            }
        } catch (e: FileNotFoundException) {
            // On failure the stack trace is printed and whatever hex was appended so far is
            // returned, which is empty unless the failure came after the digest was written.
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sBuilder.toString()
    }

    fun formatSizeCompact(size: Long): String {
        // Uses the same thresholds and arithmetic as formatSize, only with different decoded
        // format strings.
        return if (size < 1000) {
            String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(),207), *arrayOf<Any>(size))
        } else if (size < 10240) {
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),225),
                *arrayOf<Any>(size.toFloat() / 1024.0f)
            )
        } else if (size < 102400) {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),190),
                *arrayOf<Any>(size.toFloat() / 1024.0f)
            )
        } else if (size < 1024000) {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),77),
                *arrayOf<Any>((size / 1024.0f).toInt())
            )
        } else if (size < 10485760) {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),253),
                *arrayOf<Any>((size / 1024.0f) / 1024)
            )
        } else if (size < 104857600) {
            String.format(
                Locale.getDefault(),
                ByteStringDecoder.decode(byteArrayOf(),73),
                *arrayOf<Any>((size / 1024.0f) / 1024)
            )
        } else if (size < 1048576000) {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),185),
                *arrayOf<Any>(((size / 1024.0f) / 1024).toInt())
            )
        } else if (size < 10737418240L) {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),251),
                *arrayOf<Any>(((size / 1024.0f) / 1024.0f) / 1024.0f)
            )
        } else if (size < 107374182400L) {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),101),
                *arrayOf<Any>(((size / 1024.0f) / 1024.0f) / 1024.0f)
            )
        } else if (size < 1073741824000L) {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),15),
                *arrayOf<Any>((((size / 1024.0f) / 1024.0f) / 1024.0f).toInt())
            )
        } else {
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(),62),
                *arrayOf<Any>((((size / 1024.0f) / 1024.0f) / 1024.0f) / 1024.0f)
            )
        }
    }

    class AcceptAllFilter : FileFilter {

        /**
         * Accepts every entry, so deleteFiltered removes both files and whole subdirectories.
         */
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    fun getNamedCachePath(fileName: String): String {
        // Unlike getAppCacheRoot, this does not check external storage. It always builds the path
        // from a decoded prefix, with fileName as a middle segment.
        return StringDecoder.decode(byteArrayOf(),198) + File.separatorChar + StringDecoder.decode(byteArrayOf(),62) + File.separatorChar + fileName + File.separatorChar + ByteStringDecoder.decode(
            byteArrayOf(),
            88
        )
    }

    fun getSize(file: File?): Long {
        // A missing path is not a directory, so it reaches getFileLength and yields 0.
        return if (file == null) 0 else if (file.isDirectory) getDirectorySize(file) else getFileLength(
            file
        )
    }

    fun deleteFiltered(directory: File?, fileFilter: FileFilter?): Boolean {
        if (directory == null || fileFilter == null) {
            return false
        } else if (!directory.exists()) {
            return true
        } else {
            if (!directory.isDirectory) {
                return false
            }
            val childFiles = directory.listFiles()
            if (!(childFiles == null || childFiles.isEmpty())) {
                val length = childFiles.size
                for (i in 0 until length) {
                    val child = childFiles[i]
                    // Only children accepted by the filter are removed. The directory itself is
                    // never deleted, and the first failed deletion aborts with false.
                    if (fileFilter.accept(child)) {
                        if (child.isFile) {
                            if (!child.delete()) {
                                return false
                            }
                        } else if (child.isDirectory) {
                            if (!deleteRecursively(child)) {
                                return false
                            }
                        }
                    }
                }
            }
            return true
        }
    }

    fun delete(file: File?): Boolean {
        return if (file == null) {
            false
        } else if (file.isDirectory) {
            deleteRecursively(file)
        } else {
            deleteFile(file)
        }
    }

    fun fileExists(context: Context, fileName: String): Boolean {
        val file = asFile(fileName) ?: return false
        return if (file.exists()) {
            true
        } else {
            // Used when the name is not an existing file path, for example a content URI string on
            // API 29+.
            canOpenUri(context, fileName)
        }
    }

    fun copyFile(oldPath: String, newPath: String): Boolean {
        try {
            val file = File(oldPath)
            if (!file.exists()) {
                return false
            } else if (!file.isFile || !file.canRead()) {
                return false
            } else {
                // Copies in 1,024-byte chunks. FileOutputStream truncates any existing file at
                // newPath before writing.
                val fileInputStream = FileInputStream(oldPath)
                val fileOutputStream = FileOutputStream(newPath)
                val buffer = ByteArray(1024)
                while (true) {
                    val byteCount = fileInputStream.read(buffer)
                    if (-1 != byteCount) {
                        fileOutputStream.write(buffer, 0, byteCount)
                    } else {
                        fileInputStream.close()
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception during the check or copy is logged with its message and reported as
            // false.
            LogBackend.LogHelper.logTagged(StringDecoder.decode(byteArrayOf(),212), StringDecoder.decode(byteArrayOf(),16) + e.message)
            return false
        }
    }

    fun fileExistsAnywhere(context: Context, file: File): Boolean {
        // Checks the file directly, then retries through fileExists with the absolute path, which
        // can still succeed through the content resolver.
        return file.exists() || fileExists(context, file.absolutePath)
    }

    fun isFilePath(path: String?): Boolean {
        return isFile(asFile(path))
    }
}
