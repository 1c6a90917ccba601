/*
 * Builds file paths inside a cache subdirectory of the app's private files directory, extracts zip
 * archives into a destination folder, creates a fixed cache file, and pulls a file name or one
 * query parameter out of a URL. Every path builder first calls getWebViewCacheDir, which resolves
 * the root through getFilesRootDir and creates the subdirectory on demand, so even a path lookup
 * can create directories. The path builders only join strings and never check that the resulting
 * file exists. The URL helpers catch every Throwable and return a fallback value instead of
 * throwing.
 */
package com.kwad.sdk.core.webview.cache2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class WebViewCacheFiles {

    /**
     * The result of mkdirs is ignored, so the path string is returned even when the directory
     * could not be created.
     */
    private static String getWebViewCacheDir(Context context) {
        String dirPath = getFilesRootDir(context)
                + File.separator + lerq.oOOOoOOO(new byte[]{}, 168);
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * Produces cacheDir/fileName/<fixed leaf>, a file inside a per-name subdirectory, whereas
     * getCacheFilePath returns cacheDir/fileName itself.
     */
    public static String getNestedFilePath(Context context, String fileName) {
        String cacheDir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        final String ps = File.separator;
        return cacheDir + ps + fileName + ps + lerq.oOOOoOOO(new byte[]{}, 19);
    }

    public static String getCacheFilePath(Context context, String fileName) {
        String cacheDir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + fileName;
    }

    /**
     * offlineKey is joined verbatim as a path segment, so a key that contains separators points
     * into nested folders.
     */
    public static String getResourceFilePath(Context context, String offlineKey) {
        String webViewCacheDir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(webViewCacheDir)) {
            return null;
        }
        return webViewCacheDir + File.separator + offlineKey;
    }

    /**
     * The fixed suffix is appended directly to fileName with no separator, so it acts as an
     * extension on the same name.
     */
    public static String getCacheFileWithSuffix(Context context, String fileName) {
        String cacheDir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + fileName + lerq.oOOOoOOO(new byte[]{}, 227);
    }

    /**
     * Reads entries one after another from a single ZipInputStream, making folders for directory
     * entries and copying the bytes of file entries under destPath; an existing file is
     * overwritten because FileOutputStream truncates it.
     */
    public static void unzipArchive(Context context, String zipFilePath, String destPath) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry zipEntry = zipInputStream.getNextEntry();

        while (zipEntry != null) {
            String entryName = zipEntry.getName();
            File targetFile = new File(destPath + File.separator + entryName);
            // The canonical form resolves ".." segments, so an entry named "../x" extracted into
            // /d becomes /x and fails the prefix test below.
            String path = targetFile.getCanonicalPath();

            // Stop on entries that resolve outside the destination directory
            if (!path.startsWith(new File(destPath).getCanonicalPath() + File.separator)) {
                // Breaking ends the whole extraction without an exception, so later entries, even
                // valid ones, are not written and files already extracted stay in place.
                break;
            }

            if (zipEntry.isDirectory()) {
                // Zip directory names end in "/", which the substring drops; entries whose name
                // contains the fixed marker are not created here.
                if (!entryName.contains(oOOOoOOO.oOOOoOOO(new byte[]{}, 74))) {
                    entryName = entryName.substring(0, entryName.length() - 1);
                    File outDir = new File((destPath + File.separator) + entryName);
                    outDir.mkdirs();
                }
            } else {
                File outputFile = new File(destPath + File.separator + entryName);
                // Parents are created first because an archive may list a file before, or without,
                // its directory entry.
                if (!outputFile.exists()) {
                    outputFile.getParentFile().mkdirs();
                    outputFile.createNewFile();
                }

                FileOutputStream outputStream = new FileOutputStream(outputFile);
                byte[] buffer = new byte[1024];
                int bytesRead;

                // Copies in 1024-byte chunks until read returns -1, which marks the end of the
                // current entry rather than of the whole archive.
                while ((bytesRead = zipInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    outputStream.flush();
                }
                IoUtils.closeQuietly(outputStream);
            }
            zipEntry = zipInputStream.getNextEntry();
        }
        IoUtils.closeQuietly(zipInputStream);
    }

    /**
     * Returns the same fixed-name file on every call, creating it empty only when absent, so
     * existing content is kept; null only when the cache path string is empty.
     */
    public static File getOrCreateCacheFile(Context context) throws IOException {
        String cacheDir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        ensureDirExists(cacheDir);
        File file = new File(cacheDir, oOOOoOOO.oOOOoOOO(new byte[]{}, 28));
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    private static boolean ensureDirExists(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * Takes the last URL path segment and, when it contains the first marker, keeps the text
     * before the first occurrence of the second marker; no segments, an empty segment or a missing
     * marker give "", and any exception, including substring on a missing cut marker, is logged
     * and also gives "".
     */
    public static String getUrlFileName(String url) {
        String result = "";
        try {
            Uri uri = Uri.parse(url);
            List<String> pathSegments = uri.getPathSegments();
            String lastSegment = null;
            if (pathSegments != null && pathSegments.size() > 0) {
                lastSegment = pathSegments.get(pathSegments.size() - 1);
            }
            if (!TextUtils.isEmpty(lastSegment) && lastSegment.contains(oOOOoOOO.oOOOoOOO(new byte[]{}, 112))) {
                result = lastSegment.substring(0, lastSegment.indexOf(oOOOoOOO.oOOOoOOO(new byte[]{}, 230)));
            }
        } catch (Throwable e) {
            LogManager.e(lerq.oOOOoOOO(new byte[]{}, 122), lerq.oOOOoOOO(new byte[]{}, 140) + url);
        }
        return result;
    }

    /**
     * Uri.getQueryParameter returns null when the parameter is absent, so callers can receive
     * null; only a thrown exception, such as the one for an opaque URI, gives "".
     */
    public static String getQueryParam(String url) {
        String queryParam;
        try {
            Uri uri = Uri.parse(url);
            queryParam = uri.getQueryParameter(oOOOoOOO.oOOOoOOO(new byte[]{}, 190));
        } catch (Throwable e) {
            LogManager.e(lerq.oOOOoOOO(new byte[]{}, 248), oOOOoOOO.oOOOoOOO(new byte[]{}, 61) + url);
            queryParam = "";
        }
        return queryParam;
    }

    /**
     * When getFilesDir returns null, a root path is built from fixed text around the package name
     * instead.
     */
    private static File getFilesRootDir(Context context) {
        File rootDir = context.getFilesDir();
        if (rootDir == null) {
            String path = lerq.oOOOoOOO(new byte[]{}, 179) + context.getPackageName() + oOOOoOOO.oOOOoOOO(new byte[]{}, 24);
            rootDir = new File(path);
        }
        return rootDir;
    }
}
