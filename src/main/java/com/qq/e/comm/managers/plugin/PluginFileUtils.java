/*
 * Finds and handles files for a plugin in the app's private storage: a plugin directory and a
 * backup directory, both named per process through ProcessNameUtils, plus several fixed file names
 * inside the plugin directory. Files are moved by rename, with a copy fallback, and can be made
 * read-only when both the device and the app's target SDK are Android 14 or higher.
 * updatePluginVersion compares a stored version text file with SDKStatus.getSDKVersion. On a
 * mismatch it rewrites the file and calls cleanupStaleFiles, which deletes through
 * deleteRecursively.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.codec.text.ByteDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import codec.runtime.strings.text.decode.StringDecoder;

public class PluginFileUtils {
    /**
     * Computed once when the class is initialized, so the process suffix appears only if
     * ProcessNameUtils.processName is already set by then; later changes to processName do not
     * rename either directory.
     */
    public static String pluginDirName = ProcessNameUtils.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 191));
    public static String backupDirName = ProcessNameUtils.appendProcessSuffix(ByteDecoder.decode(new byte[]{}, 10));

    public static String getMarkerName() {
        return ByteDecoder.decode(new byte[]{}, 235);
    }

    public static File getPluginDir(Context context) {
        // Context.getDir creates the directory if it does not exist, so callers can rely on it
        // being present.
        return context.getDir(pluginDirName, Context.MODE_PRIVATE);
    }

    public static File getTempFile(Context context) {
        // These getters only build a File under the plugin directory; the file itself is not
        // created.
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 242));
    }

    public static File getDataFile(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 9));
    }

    public static File getSettingsFile(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 81));
    }

    public static File getCacheFile(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 35));
    }

    public static File getBackupDir(Context context) {
        return context.getDir(backupDirName, Context.MODE_PRIVATE);
    }

    public static File getInfoFile(Context context) {
        return new File(getPluginDir(context), ByteDecoder.decode(new byte[]{}, 179));
    }

    public static String getStorageTag() {
        return StringDecoder.decode(new byte[]{}, 62);
    }

    /**
     * Returns true without touching the file unless SDK_INT and the app's targetSdkVersion are
     * both at least UPSIDE_DOWN_CAKE (34). For example, SDK_INT 34 with target 33 leaves the file
     * writable and returns true; a null context also returns true.
     */
    public static boolean setReadOnlyIfNeeded(File file, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return file.setReadOnly();
        }
        return true;
    }

    /**
     * Returns false if either file is null or the source is missing. If rename fails, the contents
     * are copied instead, and the source file is left in place. Any exception from the copy is
     * swallowed and reported as false.
     */
    public static boolean moveFile(File file, File outFile, Context context, boolean setReadOnly) {
        if (file == null || outFile == null || !file.exists()) {
            return false;
        }
        if (file.renameTo(outFile)) {
            return setReadOnly ? setReadOnlyIfNeeded(outFile, context) : true;
        }
        // Rename failed, fall back to copying the contents
        try {
            FileInputStream inputStream = new FileInputStream(file);
            boolean retValue = writeStreamToFile(inputStream, outFile);
            if (setReadOnly) {
                return retValue && setReadOnlyIfNeeded(outFile, context);
            }
            return retValue;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Copies in 16 KiB chunks and closes both streams on every path past the null check. It
     * returns false for null arguments or when the parent directories cannot be created. Any other
     * failure is logged and rethrown after closing.
     */
    public static boolean writeStreamToFile(InputStream inputStream, File outFile) throws Throwable {
        if (inputStream == null || outFile == null) {
            return false;
        }
        FileOutputStream outputStream = null;
        try {
            File file = outFile.getParentFile();
            if (file != null && !file.exists() && !file.mkdirs()) {
                GDTLogger.e(StringDecoder.decode(new byte[]{}, 125) + file.getAbsolutePath());
                closeQuietly(inputStream);
                closeQuietly(null);
                return false;
            }
            // A target left read-only by setReadOnlyIfNeeded would make FileOutputStream fail. For
            // a file that does not exist yet, canWrite is false and setWritable has no effect, and
            // the stream then creates it.
            if (!outFile.canWrite()) {
                outFile.setWritable(true);
            }
            outputStream = new FileOutputStream(outFile);
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                // A read of -1 marks end of stream, and 0 also stops the copy.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            return true;
        } catch (Throwable th) {
            try {
                GDTLogger.e(ByteDecoder.decode(new byte[]{}, 40), th);
                throw th;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * If the version file is missing, readTextFile returns null, which differs from any non-null
     * SDK version, so the file is written and cleanup runs. For example, stored "1.0" and current
     * "1.1" writes "1.1" and then cleans up. Failures are only logged as warnings.
     */
    public static void updatePluginVersion(Context context) {
        try {
            File file = new File(getPluginDir(context), ByteDecoder.decode(new byte[]{}, 130));
            String pluginVersion = readTextFile(file);
            String currentVesrion = SDKStatus.getSDKVersion();
            if (TextUtils.equals(pluginVersion, currentVesrion)) {
                return;
            }
            writeTextToFile(currentVesrion, file);
            // The version is written before cleanup, so a later call with the same version returns
            // early even if this cleanup threw.
            cleanupStaleFiles(context);
        } catch (Throwable t3) {
            GDTLogger.w(t3.getMessage(), t3);
        }
    }

    /**
     * If the flag file exists in the plugin directory, nothing is deleted. Otherwise the contents
     * of the backup directory and of one named subdirectory are removed, while both directories
     * themselves are kept because delRoot is false.
     */
    public static void cleanupStaleFiles(Context context) {
        try {
            File runDir = getPluginDir(context);
            File flagFile = new File(runDir, StringDecoder.decode(new byte[]{}, 207));
            if (flagFile.exists()) {
                return;
            }
            File backupDir = getBackupDir(context);
            deleteRecursively(backupDir, false);
            deleteRecursively(new File(runDir, StringDecoder.decode(new byte[]{}, 118)), false);
        } catch (Throwable t4) {
            GDTLogger.w(t4.getMessage(), t4);
        }
    }

    /**
     * Deletes depth-first, so each subdirectory is emptied before its own delete. A null root or a
     * non-directory is ignored, and a null listFiles result stops without deleting anything.
     * Individual delete failures are ignored.
     */
    public static void deleteRecursively(File root, boolean delRoot) {
        if (root == null || !root.isDirectory()) {
            return;
        }
        File[] subFiles = root.listFiles();
        if (subFiles == null) {
            return;
        }
        for (File sf : subFiles) {
            if (sf.isDirectory()) {
                deleteRecursively(sf, true);
            } else {
                sf.delete();
            }
        }
        if (delRoot) {
            root.delete();
        }
    }

    /**
     * Returns null for a null or missing file. Lines are concatenated without separators, so a
     * file holding "a\nb" reads as "ab". Read errors propagate, while close errors are ignored.
     */
    public static String readTextFile(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file), StringDecoder.decode(new byte[]{}, 224));
            reader = new BufferedReader(streamReader);
            StringBuilder builder = new StringBuilder();
            while (true) {
                String s2 = reader.readLine();
                if (s2 == null) {
                    break;
                }
                builder.append(s2);
            }
            return builder.toString();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e3) {
                }
            }
        }
    }

    public static void writeTextToFile(String text, File file) throws IOException {
        if (file == null) {
            // A null file is reported as IOException rather than left to fail inside
            // FileOutputStream.
            throw new IOException(StringDecoder.decode(new byte[]{}, 10));
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, opening the stream below throws
            // instead.
            parent.mkdirs();
        }
        OutputStreamWriter writer = null;
        try {
            // FileOutputStream truncates any existing content, so the file holds only the new
            // text.
            writer = new OutputStreamWriter(new FileOutputStream(file), ByteDecoder.decode(new byte[]{}, 11));
            writer.write(text);
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * Ignores null and swallows any Exception thrown by close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e2) {
            }
        }
    }
}
