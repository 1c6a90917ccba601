/*
 * Wraps java.io.File checks, size totals and deletion so that null or empty paths give false or
 * zero instead of throwing. Each String overload goes through toFile, which maps null or empty
 * text to null, and then calls the File overload. Size totals and deletion walk directories
 * depth-first through listFiles. Deletion stops at the first delete that fails and returns false,
 * so entries after it stay on disk. On Android 10 and later, the existence checks also try to open
 * the path as a content URI through the ContentResolver.
 */
package app.common.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.k.y.lerq
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils2 {
    // 辅助类
    private class AcceptAllFilter : FileFilter {
        /**
         * Matches every entry, so deleteFiltered removes files and whole subdirectories alike.
         */
        override fun accept(pathname: File?): Boolean { return true }
    }

    private class FileOnlyFilter : FileFilter {
        /**
         * Matches regular files only, so subdirectories and everything below them survive.
         */
        override fun accept(pathname: File?): Boolean { return pathname!!.isFile }
    }

    // ==================== 基础校验 ====================
    fun isFilePath(spath: String?): Boolean { return isFile(toFile(spath)) }
    fun isDirectoryPath(spath: String?): Boolean { return isDirectory(toFile(spath)) }

    fun isDirectory(file: File?): Boolean { return file != null && file.exists() && file.isDirectory }
    fun isFile(file: File?): Boolean { return file != null && file.exists() && file.isFile }

    fun fileExists(context: Context, file: File): Boolean {
        if (file.exists()) return true
        // The URI check runs only when no plain file exists at that path.
        return fileOrUriExists(context, file.absolutePath)
    }

    fun fileOrUriExists(context: Context, path: String): Boolean {
        val file = toFile(path)
        // A non-empty path that is not an existing file is retried as a content URI, so URI
        // strings can count as present.
        if (file != null) return if (file.exists()) true else canOpenUri(context, path)
        return false
    }

    fun getExternalStoragePath(): String {
        // Returns the external storage directory only when the storage state equals the string
        // this call returns; otherwise returns the empty string.
        return if (Environment.getExternalStorageState() == ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 24))
            Environment.getExternalStorageDirectory().absolutePath else ""
    }

    fun toFile(spath: String?): File? {
        // Empty text maps to null, so callers treat it the same as a missing path.
        return if (spath != null && spath.length > 0) File(spath) else null
    }

    // ==================== Size / Stat ====================
    fun getSize(file: File?): Long {
        if (file == null) return 0
        // Directories are summed recursively; null gives 0, and a missing path also ends up as 0
        // through getFileSize.
        return if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
    }

    fun getSizeOfPath(spath: String?): Long { return getSize(toFile(spath)) }

    // ==================== 删除 ====================

    fun delete(spath: String?): Boolean { return delete(toFile(spath)) }

    fun delete(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) {
            // For a directory this removes all its contents and then the directory itself.
            deleteDirectoryContents(file)
        } else deleteFileIfExists(file)
    }

    fun deleteFiles(spath: String?): Boolean { return deleteFiles(toFile(spath)) }

    fun deleteFiles(dir: File?): Boolean { return deleteFiltered(dir, FileOnlyFilter()) }

    fun clearDirectory(spath: String?): Boolean { return clearDirectory(toFile(spath)) }

    fun clearDirectory(dir: File?): Boolean { return deleteFiltered(dir, AcceptAllFilter()) }

    /**
     * A missing file counts as deleted; an existing directory makes this return false.
     */
    private fun deleteFileIfExists(file: File?): Boolean { return file != null && (!file.exists() || (file.isFile && file.delete())) }

    fun deleteFiltered(dir: File?, filter: FileFilter?): Boolean {
        if (dir == null || filter == null) return false
        // A missing directory counts as already cleared, while an existing regular file gives
        // false.
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        val children: Array<File?>? = dir.listFiles()
        // A null result from listFiles is treated the same as an empty directory.
        if (children == null || children.size == 0) return true
        for (child: File? in children) {
            // The filter only judges direct children; an accepted subdirectory is removed in full,
            // without filtering what lies below it.
            if (filter.accept(child)) {
                if (child!!.isFile) {
                    // Returning on the first failure leaves the remaining children untouched.
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteDirectoryContents(child)) return false
                }
            }
        }
        return true
    }

    private fun deleteDirectoryContents(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        val children: Array<File?>? = dir.listFiles()
        if (children != null && children.size != 0) {
            for (child: File? in children) {
                if (child!!.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteDirectoryContents(child)) return false
                }
            }
        }
        // Children are removed first because File.delete fails on a non-empty directory.
        return dir.delete()
    }

    // ==================== 特定目录 ====================
    fun getExternalCacheDirectory(context: Context): File {
        val cache: File? = context.externalCacheDir
        // Falls back to the internal cache directory when externalCacheDir is null.
        return cache ?: context.cacheDir
    }

    fun getCacheDirectory(context: Context): File {
        // Builds a child path named by this call inside the cache directory; nothing is created on
        // disk here.
        return File(getExternalCacheDirectory(context), lerq.oOOOoOOO(byteArrayOf(), 226))
    }

    // ==================== 工具方法 ====================
    fun deleteFiltered(spath: String?, filter: FileFilter?): Boolean { return deleteFiltered(toFile(spath), filter) }

    private fun getFileSize(file: File?): Long {
        if (file != null && isFile(file)) {
            return file.length()
        }
        return 0
    }

    private fun getDirectorySize(dir: File?): Long {
        if (!isDirectory(dir)) return 0
        var total: Long = 0
        val files: Array<File?>? = dir!!.listFiles()
        if (files != null && files.size != 0) {
            for (f: File? in files) {
                // Nested directories add their recursive total, and every other entry adds its own
                // length.
                total += if (f!!.isDirectory) getDirectorySize(f) else f.length()
            }
        }
        return total
    }

    private fun canOpenUri(context: Context, path: String): Boolean {
        // Android 10 及以上尝试以内容 URI 的方式打开
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val afd: AssetFileDescriptor? =
                    context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), lerq.oOOOoOOO(byteArrayOf(), 211))
                if (afd != null) {
                    try { afd.close() } catch (ignore: IOException) { }
                    return true
                }
            } catch (e: FileNotFoundException) {
                return false
            }
        }
        // Below Android 10, or when the resolver returns null, the result is false.
        return false
    }
}
