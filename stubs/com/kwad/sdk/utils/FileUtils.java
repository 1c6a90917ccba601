// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.FileUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class FileUtils {
    public static void delete(Object p0) {  }
    public static void ensureDir(Object p0) {  }
    public static void ensureDirectory(Object p0) {  }
    public static boolean isFileExist(Object p0) { return false; }
    public static void deleteRecursively(Object p0) {  }
    public static void copyFile(Object p0, Object p1) {  }
    public static void copyAsset(Object p0, Object p1, Object p2) {  }
    public static boolean isValidFile(Object p0) { return false; }
    public static boolean pathExists(Object p0) { return false; }
    public static void deleteFile(Object p0) {  }
    public static boolean fileExists(Object p0) { return false; }
    public static java.io.BufferedInputStream openBufferedStream(Object p0) { return null; }
    public static String getString(Object p0, Object p1) { return null; }
}
